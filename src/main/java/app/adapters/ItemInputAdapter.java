/*
 * Binds invoice items into editable rows, each with a title, image, row number and a quantity
 * editor driven by a StockInputController. Every bind builds a fresh controller and swaps in a new
 * ItemTextWatcher, and refreshPrice and setEditable check the entered count against the stock from
 * computeLineTotal. Variants flagged deleted or updated count as unavailable: their count editor
 * is locked and computeTotal leaves them out. The RecyclerView captured in
 * onAttachedToRecyclerView is needed by buildItems and holderAt, and settings must be set before
 * an available row is bound, since computeLineTotal reads it.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.model2.Attachment;
import app.model2.Invoice;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductVariant;
import app.ui2.ImageLoader;
import app.ui2.ItemBackgroundHelper;
import app.ui2.StockInputController;
import app.utils.AppUtils;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public final class ItemInputAdapter extends RecyclerView.Adapter {
    /**
     * Set in onAttachedToRecyclerView and null before that; buildItems and holderAt dereference
     * it.
     */
    public RecyclerView recyclerView;
    public final ArrayList<InvoiceItem> items;
    /**
     * Read by computeLineTotal, so it must be set before any available row is bound or refreshed.
     */
    public Invoice settings;
    public final Context context;
    /**
     * When true, the quantity input and value areas are hidden and refreshPrice skips stock
     * validation.
     */
    public boolean readOnly;

    public ItemInputAdapter(ArrayList<InvoiceItem> items, Context context) {
        this.items = items;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_invoice_item, parent, false);
        return new InvoiceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        InvoiceItem informantInvoiceItem = items.get(position);
        Product product = informantInvoiceItem.getModel().getProduct();
        ProductVariant variant = informantInvoiceItem.getModel();

        // A new controller on each bind replaces the one left on this holder; its callback
        // captures this row's item.
        viewHolder.productEditor = new StockInputController((FragmentActivity) context, viewHolder.itemView,
                new ModelPriceCallback(this, viewHolder, informantInvoiceItem));

        com.bumptech.glide.h_2.v(viewHolder.placeholderImage, product.isService());
        SpannableStringBuilder productName = new SpannableStringBuilder();
        Product product2 = items.get(position).getModel().getProduct();
        ProductVariant modelInformant = items.get(position).getModel();
        productName.append(product2.getTitle());

        // products with several models get the model title appended in a lighter color
        if (product2.hasMultipleItem()) {
            productName.append("  ");
            // For a model titled "Red" the appended text is two spaces, then "(Red)", with the
            // whole parenthesised part colored.
            String modelName = "(" + modelInformant.getTitle() + ")";
            SpannableString ss = new SpannableString(modelName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.appContext, R.color.colorPrimaryLight));
            ss.setSpan(colorSpan, 0, modelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            productName.append(ss);
        }

        viewHolder.titleText.setText(productName);
        setNumberLabel(viewHolder);
        // Both branches set every flag because holders are recycled; leaving one side out would
        // carry a locked or unlocked editor over to another row.
        if (isUnavailable(variant)) {
            viewHolder.deletedText.setVisibility(View.VISIBLE);
            viewHolder.productEditor.countEdit.setEnabled(false);
            viewHolder.productEditor.countEdit.setFocusable(false);
            viewHolder.productEditor.countEdit.setClickable(false);
        } else {
            viewHolder.deletedText.setVisibility(View.GONE);
            viewHolder.productEditor.countEdit.setEnabled(true);
            viewHolder.productEditor.countEdit.setFocusable(true);
            viewHolder.productEditor.countEdit.setClickable(true);
        }
        Attachment connector = product.getCover();
        if (connector != null) {
            ImageLoader.load((FragmentActivity) context, connector.getThumb250(), viewHolder.imageView, null);
        } else {
            viewHolder.imageView.setImageDrawable(null);
        }

        if (isUnavailable(variant)) {
            viewHolder.productEditor.disableChangeQuantityView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.productEditor.disableChangeQuantityView.setVisibility(View.GONE);
        }

        refreshPrice(viewHolder, informantInvoiceItem);

        // Stock is shown only for available variants, for example quantity 2 and stock 5 on an
        // active invoice show 7.
        if (!isUnavailable(informantInvoiceItem.getModel())) {
            boolean insufficientStock = informantInvoiceItem.getModel().isLimited();
            double currentStock = computeLineTotal(informantInvoiceItem);
            viewHolder.productEditor.showAvailableStock(currentStock, insufficientStock);
        }

        // The previous row's watcher must come off first; otherwise edits in this recycled holder
        // would also reach the item it was bound to before.
        if (viewHolder.textWatcher != null) {
            viewHolder.productEditor.countEdit.removeTextChangedListener(viewHolder.textWatcher);
        }
        viewHolder.textWatcher = new ItemTextWatcher(this, viewHolder, informantInvoiceItem);
        viewHolder.productEditor.countEdit.addTextChangedListener(viewHolder.textWatcher);

        // The text is set after the new watcher is attached, so that watcher also receives this
        // initial value.
        viewHolder.productEditor.countEdit.setText("" + informantInvoiceItem.getQuantity());

        if (readOnly) {
            viewHolder.productEditor.countInputParent.setVisibility(View.GONE);
            viewHolder.productEditor.valueParent.setVisibility(View.GONE);
        } else {
            viewHolder.productEditor.countInputParent.setVisibility(View.VISIBLE);
            viewHolder.productEditor.valueParent.setVisibility(View.VISIBLE);
        }
        StockInputController.bindUnit(viewHolder.productEditor.unitText, product.getUnit());

        ItemBackgroundHelper.applyBackground(items.size(), viewHolder);


    }

    /**
     * Builds new items from deep copies of the variants plus the text in each bound editor, or the
     * stored quantity for rows without one. Any
     * exception ends the loop, and the items built so far are returned.
     */
    public List<InvoiceItem> buildItems() {
        List<InvoiceItem> informantInvoiceItems = new ArrayList<>();
        try {
            for (int i = 0; i < items.size(); i++) {
                // Returns null for rows not currently laid out, and those fall through to the
                // stored quantity.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                InvoiceItem informantInvoiceItem = new InvoiceItem();
                ProductVariant productModel = (ProductVariant) app.ui2.AppUtils.deepCopy(items.get(i).getModel());
                if (holder instanceof InvoiceViewHolder) {
                    InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
                    informantInvoiceItem.setQuantity(AppUtils.parseLongOrZero(viewHolder.productEditor.countEdit.getTextWithoutDecimalFormats()));
                } else {
                    informantInvoiceItem.setQuantity(items.get(i).getQuantity());
                }
                informantInvoiceItem.setModel(productModel);
                informantInvoiceItems.add(informantInvoiceItem);
            }
        } catch (Exception ignored) {

        }
        return informantInvoiceItems;

    }


    // Sum of price * quantity over the items whose product was neither updated nor deleted
    public long computeTotal() {
        long totalPrice = 0;
        for (InvoiceItem item : items) {
            if (!item.getModel().isUpdated() && !item.getModel().isDeleted()) {
                double rowTotal = item.getQuantity();
                // The product is cast to long for each row, so any fraction is dropped before
                // summing; price 1500 and quantity 3 add 4500.
                totalPrice += (long) (item.getModel().getPrice() * rowTotal);
            }
        }
        return totalPrice;
    }

    /**
     * On an inactive invoice only the variant's stock is returned; otherwise the row's quantity is
     * added, for example quantity 2 and stock 5 give 7.
     */
    public double computeLineTotal(InvoiceItem item0) {
        ProductVariant v = item0.getModel();
        if (settings.isInactive()) {
            return v.getStock();
        }
        double rowTotal = item0.getQuantity();
        rowTotal += v.getStock();
        return rowTotal;
    }

    /**
     * Used by bind, setEditable and refreshPrice to skip such variants; computeTotal checks the
     * same two flags directly.
     */
    public boolean isUnavailable(ProductVariant model) {
        return model.isDeleted() || model.isUpdated();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Formats the 1-based position into the chooseProductNumberAdded string, so adapter position 0
     * shows 1.
     */
    public void setNumberLabel(InvoiceViewHolder viewHolder) {
        String productTitle = String.format(app.ui2.AppUtils.getString(R.string.chooseProductNumberAdded), viewHolder.getAdapterPosition() + 1);
        viewHolder.numberText.setText(productTitle);
    }


    /**
     * Does nothing for unavailable variants; otherwise toggles the count editor and validates the
     * row again.
     */
    public void setEditable(boolean editable, InvoiceViewHolder viewHolder, InvoiceItem item) {
        if (isUnavailable(item.getModel())) {
            return;
        }
        app.ui2.AppUtils.setInputEnabled((FragmentActivity) context,
                viewHolder.productEditor.countEdit, editable);
        refreshPrice(viewHolder, item);
    }


    public void refreshPrice(InvoiceViewHolder viewHolder, InvoiceItem informantInvoiceItem) {
        if (isUnavailable(informantInvoiceItem.getModel())) {
            return;
        }
        if (!readOnly) {
            // The editor's count is checked against computeLineTotal and the variant's limited
            // flag.
            double productCount = viewHolder.productEditor.getCount();
            double currentStock = computeLineTotal(informantInvoiceItem);
            boolean insufficientStock = informantInvoiceItem.getModel().isLimited();
            viewHolder.productEditor.validateStock(productCount, currentStock, insufficientStock);
        } else {
            // In read-only mode the increase section is hidden instead of validating.
            viewHolder.productEditor.increaseModelValueParent.setVisibility(View.GONE);
        }
    }

    /**
     * The index counts the RecyclerView's attached child views, not adapter positions.
     */
    public InvoiceViewHolder holderAt(int index) {
        return (InvoiceViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(index));

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    /**
     * Holds the views of one edit_invoice_item row; productEditor and textWatcher are filled in on
     * bind, not in the constructor.
     */
    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView deletedText;
        public ImageView imageView;
        public LinearLayout containerLayout;
        public LinearLayout shadowLayout;
        public TextView numberText;
        public TextView titleText;
        public StockInputController productEditor;
        public ItemTextWatcher textWatcher;
        public ImageView placeholderImage;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            deletedText = itemView.findViewById(R.id.txt_product_deleted_or_updated);
            imageView = itemView.findViewById(R.id.img_product_image);
            containerLayout = itemView.findViewById(R.id.li_container);
            shadowLayout = itemView.findViewById(R.id.li_shadow_container);
            numberText = itemView.findViewById(R.id.txt_product_number);
            titleText = itemView.findViewById(R.id.txt_product_title);
            placeholderImage = itemView.findViewById(R.id.img_product_image_placeholder);
        }


    }
}
