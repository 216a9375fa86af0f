/*
 * Lists product variants as tappable chips and tracks a single selected one. selectedIndex starts
 * at 0, so the first variant is highlighted before any tap. ProductModelClickListener updates
 * selectedIndex, rebinds all rows and notifies the ProductModelSelectListener. getSelectedModel
 * later returns the variant at selectedIndex, passed through AppUtils.deepCopy.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import app.model2.ProductVariant;
import app.ui2.AppUtils;

public final class ProductModelAdapter extends RecyclerView.Adapter {
    /**
     * When true, every row shows the plus icon. It is read only during binding, so a change needs
     * a rebind to appear.
     */
    public boolean showPlusIcon;
    public ProductModelSelectListener listener;
    /**
     * Index of the highlighted row, compared with each row's position during binding.
     */
    public Integer selectedIndex = 0;
    public ArrayList<ProductVariant> models;

    /**
     * Takes a raw ArrayList, so every element must be a ProductVariant when onBindViewHolder reads
     * it.
     */
    public ProductModelAdapter(ArrayList models, ProductModelSelectListener listener) {
        this.listener = listener;
        this.models = models;
    }

    public final class ProductModelViewHolder extends RecyclerView.ViewHolder {
        public ImageView plusIcon;
        public TextView title;
        public FlexboxLayout flexParent;
        public LinearLayout container;

        public ProductModelViewHolder(View itemView) {
            super(itemView);
            plusIcon = itemView.findViewById(R.id.img_plus);
            container = itemView.findViewById(R.id.li_title_parent);
            flexParent = itemView.findViewById(R.id.flex_parent);
            title = itemView.findViewById(R.id.txt_title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_product_model_item, parent, false);
        return new ProductModelViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductModelViewHolder modelHolder = (ProductModelViewHolder) holder;
        ProductVariant model = models.get(position);

        modelHolder.title.setText(model.getTitle());
        modelHolder.flexParent.setOnClickListener(new ProductModelClickListener(this, modelHolder, model));

        // The selected row gets the gray stroked background and every other row gets the white
        // one. Both branches set a background, so a recycled row never keeps an old highlight. For
        // example, with selectedIndex 2 only position 2 is gray.
        if (selectedIndex != null && position == selectedIndex) {
            modelHolder.container.setBackground(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ripple_gray9_with_stroke_r10));
        } else {
            modelHolder.container.setBackground(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ripple_white_r10));
        }

        // Visibility is set in both branches so recycled rows follow the current showPlusIcon.
        if (showPlusIcon) {
            modelHolder.plusIcon.setVisibility(View.VISIBLE);
        } else {
            modelHolder.plusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return models.size();
    }

    /**
     * Scans for the index equal to selectedIndex. It returns null when that index lies outside the
     * list, for example after the list shrinks or when the selection is -1.
     */
    public final ProductVariant getSelectedModel() {
        for (int i = 0; i < models.size(); i++) {
            if (selectedIndex == i) {
                // Returns the result of AppUtils.deepCopy, not the list element itself.
                return (ProductVariant) AppUtils.deepCopy(models.get(i));
            }
        }
        return null;
    }

    /**
     * Called after each tap with the tapped variant.
     */
    public interface ProductModelSelectListener {
        void onModelSelected(ProductVariant model);
    }
}
