/*
 * Drives a product add-or-edit form. onCreate inflates the subclass layout, binds the views, wires
 * adapters for the image grid, the category chips and the two-option has-models selector, and
 * hooks the submit button to onSubmit. loadProduct fetches an existing product by id and
 * bindProduct puts it into the views; loadDraftProduct only asks the server for a new product and
 * keeps it as editingProduct so its id becomes available. Before saving, isValid chains three
 * checks, and buildModelParams flattens the chosen variants into indexed form keys. saveProduct
 * sends the request built by createProductRequest and returns the product to the caller as the
 * activity result. State lives in public fields and in lists shared with the adapters, and
 * modelsListAdapter, which onCreate never creates, must be set before the validation, model and
 * bind methods run.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.callbacks.AddOrEditProductListener;
import app.callbacks.ProductCallbackTwo;
import app.callbacks.ProductFormViewCallback;
import app.callbacks.ProductImagesReceiver;
import app.callbacks.ProductTabCallback;
import app.callbacks.ScrollToYRunnable;

import app.adapters.ProductModelFormAdapter;
import app.adapters.SelectedCategoryAdapter;
import app.adapters.SelectedProductsAdapter;
import app.adapters.StringListAdapter;

import app.invoice.sheets.CategoryPickerSheet;
import app.invoice.sheets.DescriptionBottomSheet;

import app.model2.Attachment;
import app.model2.DialogInfo;
import app.model2.InvoiceItem;
import app.model2.Product;
import app.model2.ProductCategory;
import app.model2.ProductVariant;

import app.listeners.ProductCallback;

import app.ui2.AppUtils;
import app.ui2.CheckableToggleHolder;
import app.ui2.DialogHelper;
import app.ui2.JsonResponseReader;
import app.ui2.KeyboardVisibilityListener;
import app.ui2.ProductFormBase;


import api.model.ProductHolder;
import api.model.ProductResponse;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import app.network.NullableCallExecutor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base form that subclasses specialise: getLayoutId, onSubmit, onSaveComplete,
 * createProductRequest and the two error-message getters are empty or return 0 or null here.
 */
public class BaseAddOrEditProductActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Id used when no product is known. getProductId returns it when there is neither an
     * editingProduct nor a "productId" extra; loadProduct then finishes, and openUploadImages
     * passes a null intent.
     */
    public static final int NO_ID = 0;

    public NestedScrollView scrollView;
    /**
     * Points to this instance; it is set in onCreate and serves as the Context for adapters and
     * dialogs and as the subject of the instanceof check in saveProduct.
     */
    public BaseAddOrEditProductActivity activity;
    /**
     * Shared JsonResponseReader singleton. Its first slot is read as a list of InvoiceItem and its
     * second as a HashMap keyed by product id; hasLinkedModels reads both, and a successful save
     * removes this product's entries from them.
     */
    public JsonResponseReader modelCache;

    /**
     * Published toggle. It starts checked in onCreate; isProductChanged treats any non-zero
     * checked state as published, and hasUnsavedChanges treats any state other than 1 as a change.
     */
    public CheckableToggleHolder stateHelper;
    /**
     * Form used when the product has no models; getUnit supplies the one variant for
     * buildModelParams, and discountErrorShown and isValid drive validation.
     */
    public ProductFormBase singleModel;
    /**
     * Adapter for the multiple-model rows. Validation, focus clearing, parameter building and
     * bindProduct all dereference it, so it must be assigned first.
     */
    public ProductModelFormAdapter modelsListAdapter;

    public TextView descriptionText;// show description data
    public TextView haveModelErrorText;

    public LinearLayout uploadImagesLayout;
    public LinearLayout categoryLayout;
    public LinearLayout multipleModelLayout;
    public LinearLayout topContainer;
    public LinearLayout productDescDataParent;
    public LinearLayout productDescDataLayout;
    public LinearLayout addModelLayout;
    public ImageView editDescImage;
    public ImageView removeDescImage;
    public FrameLayout writeMoreDescFrame;

    public FrameLayout haveModelFrame;
    public FrameLayout singleModelFrame;

    public EditText productNameEdit;// name of product
    public RecyclerView haveModelRecycler;
    public RecyclerView modelsRecycler;
    public RecyclerView otherImagesRecycler; //show other attached images

    public StringListAdapter haveModelAdapter;
    public SelectedProductsAdapter productImagesAdapter;
    public SelectedCategoryAdapter selectedCategoryAdapter;

    //images that upload
    public ArrayList<Attachment> productImages = new ArrayList<>();

    /**
     * Receives the intent built in openUploadImages.
     */
    public ProductImagesReceiver uploadImagesLauncher;
    public TextView uploadMaxText;
    //product category list
    public RecyclerView selectedCategoryRecycler;
    public TextView emptyModelErrorText;
    /**
     * The same list instance backs selectedCategoryAdapter, is handed to the category picker and
     * is copied into the product compared in isProductChanged.
     */
    public ArrayList<ProductCategory> selectedCategories = new ArrayList<>();
    /**
     * Only appended to, in setModelsAdapter.
     */
    public ArrayList<ProductVariant> productModels = new ArrayList<>();

    /**
     * Set by bindProduct or loadDraftProduct. Once set, its id wins over the intent extra in
     * getProductId, and isProductChanged requires it to be non-null.
     */
    public Product editingProduct;
    /**
     * Read when finishing: a true value triggers a product refresh even without a returned
     * product, and it is sent back as "isProductImagesUpdated".
     */
    public boolean productImagesUpdated;
    public boolean hasPendingChange;
    public TextView haveModelTitleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before findViews runs; getLayoutId returns 0 here, so a
        // subclass has to supply a real layout.
        setContentView(getLayoutId());

        activity = this;
        modelCache = JsonResponseReader.getInstance();

        // Binds every view field and registers click handlers; the adapter setup below needs these
        // recyclers to be non-null.
        findViews();

        // The adapter shares the productImages list, so items that bindProduct adds show up
        // through this adapter.
        productImagesAdapter = new SelectedProductsAdapter(activity, productImages, new ProductCallbackTwo(this));
        otherImagesRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        otherImagesRecycler.setAdapter(productImagesAdapter);

        // The flexbox manager lets the selected category chips wrap across lines.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(activity);
        selectedCategoryAdapter = new SelectedCategoryAdapter(selectedCategories, activity);
        selectedCategoryRecycler.setLayoutManager(mFlexboxLayoutManager);
        selectedCategoryRecycler.setAdapter(selectedCategoryAdapter);

        // Two options, yes first and no second, shown as a two-column grid; the chosen text ends
        // up in haveModelAdapter.selectedValue.
        ArrayList<String> haveModelItem = new ArrayList<>();
        haveModelItem.add(AppUtils.getString(R.string.yes));
        haveModelItem.add(AppUtils.getString(R.string.no));

        ProductTabCallback tabCallback = new ProductTabCallback(this);
        haveModelAdapter = new StringListAdapter(activity, haveModelItem, tabCallback);
        haveModelRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        haveModelRecycler.setAdapter(haveModelAdapter);

        uploadImagesLauncher = new ProductImagesReceiver(this, activity);

        // Starting checked means a new product defaults to published, which is the baseline
        // hasUnsavedChanges compares against.
        stateHelper = new CheckableToggleHolder(getLoadingView(), activity);
        stateHelper.setChecked(true);

        // The submit button's only action is onSubmit, which does nothing unless a subclass
        // overrides it.
        AppUtils.bindActionButton(
                getLoadingView(),
                AppUtils.getString(R.string.submit),
                new AppUtils.ActionCallback() {
                    @Override
                    public final void onAction() {
                        onSubmit();
                    }
                });

        //Set Description For Upload Image
        String maxSize = AppUtils.formatMegabytes(
                AppDatabase.getInstance(MyApplication.appContext)
                        .getProductImageUploadSettingDao()
                        .get()
                        .volume
                        / 1000D) + " MB";

        String defaultSizeErrorMessage = AppUtils.getString(R.string.selectedFileIsBigFileErrorWithoutQotation);

        // The label joins the limit computed above with " :" and the size error text; the limit is
        // the stored volume divided by 1000, so 5000 gives 5.0 before formatting, followed by "
        // MB".
        uploadMaxText.setText(maxSize + " :" + defaultSizeErrorMessage);

        // replace any keyboard listener already registered for the same key
        ProductFormClickListener keyboardListener = new ProductFormClickListener(this);
        // The old listener's callback is cleared and its global layout listener removed before its
        // entry is dropped, so it stops reacting to layout changes once the new one is registered
        // under an equal key.
        if (KeyboardVisibilityListener.instances.containsKey(keyboardListener)) {
            KeyboardVisibilityListener oldListener = KeyboardVisibilityListener.instances.get(keyboardListener);
            oldListener.listener = null;
            oldListener.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
            KeyboardVisibilityListener.instances.remove(keyboardListener);
        }
        KeyboardVisibilityListener.instances.put(keyboardListener, new KeyboardVisibilityListener(activity, keyboardListener));

        AppUtils.bindHideKeyboard(getLoadingView(), this);
    }

    /**
     * Hook that runs when the submit button is pressed.
     */
    public void onSubmit(){

    }

    /**
     * Runs the shared checks in order; the first failing check shows its own message.
     */
    public boolean isValid() {
        // The && chain short-circuits, so after the first failure the later checks neither run nor
        // mark their fields. Because validateRequiredFields runs first, it also clears marks left
        // by an earlier attempt.
        return validateRequiredFields() && validateSingleOrModels() && validateModels();
    }

    /**
     * Nothing more to show: the failing check in isValid has already marked its field, shown its
     * message and scrolled to it.
     */
    public void showValidationError() {
    }

    /**
     * Hook whose result goes straight to setContentView.
     */
    public int getLayoutId(){
        return 0;
    }

    /**
     * Returns the trimmed description, so "  abc " gives "abc" and whitespace-only text gives "".
     */
    public final String getDescription() {
        if (descriptionText.getText().toString().trim().length() == 0)
            return "";
        else return descriptionText.getText().toString().trim();
    }

    public final int getProductId() {
        // editingProduct takes priority; otherwise the "productId" extra is used. With neither
        // present the result is NO_ID, for example when opening a new product before a draft is
        // loaded.
        return editingProduct != null ? editingProduct.getId() : getIntent().getIntExtra("productId", NO_ID);
    }

    /**
     * Keeps the order of selectedCategories, and any duplicates in it.
     */
    public final ArrayList<Integer> getSelectedCategoryIds() {
        ArrayList<Integer> categoryIds = new ArrayList<>();
        for (ProductCategory categoryItem : selectedCategories) categoryIds.add(categoryItem.id);
        return categoryIds;
    }

    /**
     * Builds form fields named models[i][key], one group per variant, with i starting at 0. In
     * multiple mode the variants come from the model rows; otherwise the list holds the single
     * unit and its title is the product name. For two models where the second has id 42, the
     * result holds models[0][sort_number]=1 and models[1][sort_number]=2 plus models[1][id]=42. It
     * returns null when the collected list is empty.
     */
    public final Map<String, String> buildModelParams() {
        Map<String, String> params = new HashMap<>();
        ArrayList<ProductVariant> models;
        if (isHaveModel()) {
            models = modelsListAdapter.collectModels();
        } else {
            models = new ArrayList<>();
            models.add(singleModel.getUnit());
        }

        if (!AppUtils.isNotEmpty(models))
            return null;

        for (int i = 0; i < models.size(); i++) {
            ProductVariant model = models.get(i);
            String title = isHaveModel() ? model.getTitle() : getProductName();
            params.put("models[" + i + "][title]", title);
            params.put("models[" + i + "][stock]", String.valueOf(model.getStock()));
            params.put("models[" + i + "][price]", String.valueOf(model.getPrice()));
            params.put("models[" + i + "][purchase_price]", String.valueOf(model.getPurchasePrice()));
            params.put("models[" + i + "][discount_price]", String.valueOf(model.getDiscountPrice()));
            // Limited stock is sent as "1" or "0" rather than as a boolean string.
            if (model.isLimited())
                params.put("models[" + i + "][is_limited]", "1");
            else
                params.put("models[" + i + "][is_limited]", "0");
            // The sort number is one-based and follows row order, not any stored order.
            params.put("models[" + i + "][sort_number]", String.valueOf(i + 1));

            // Blank descriptions are left out rather than sent empty.
            if (AppUtils.isNotBlank(model.getDescription())) {
                params.put("models[" + i + "][description]", model.getDescription());
            }

            // A zero id maps to "", which isNotBlank rejects, so variants that were never saved
            // send no id key.
            if (AppUtils.isNotBlank(model.getId() != 0 ? String.valueOf(model.getId()) : "")) {
                params.put("models[" + i + "][id]", model.getId() != 0 ? String.valueOf(model.getId()) : "");
            }
        }
        return params;
    }

    /**
     * Restores the normal frame background and hides the has-models error; every validation pass
     * calls this first.
     */
    public final void resetModelError() {
        haveModelFrame.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_r10));
        haveModelErrorText.setVisibility(View.GONE);
    }

    /**
     * True only when the stored selection equals the literal that applyHaveModel and
     * showMultipleModels write. Null, meaning nothing chosen, counts as single-model here;
     * validateRequiredFields rejects that case separately.
     */
    public final boolean isHaveModel() {
        return haveModelAdapter.selectedValue != null && haveModelAdapter.selectedValue.equals("بله");
    }

    /**
     * Only stores the selection; bindProduct calls notifyDataSetChanged afterwards. Subclasses may
     * override it to fill the model rows from the product.
     */
    public void applyHaveModel(Product product){
        haveModelAdapter.selectedValue = "بله";
    }

    /**
     * Counterpart of applyHaveModel that stores the single-model literal.
     */
    public void applySingleModel(Product product){
        haveModelAdapter.selectedValue = "خیر";
    }

    /**
     * With no product id, the launcher receives null instead of an intent. Otherwise the intent
     * carries the id and the current productImages list.
     */
    public final void openUploadImages() {
        int productId = getProductId();
        Intent intent;
        if (productId == NO_ID) {
            intent = null;
        } else {
            intent = new Intent(activity, UploadProductImagesActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("productImages", productImages);
        }
        uploadImagesLauncher.launch(intent);
    }

    public void onSaveComplete(){

    }

    /**
     * Fills the form from a fetched product. It is reached from a network callback, so it first
     * returns if the activity is no longer valid. A null product hides the loading state and
     * closes the screen.
     */
    public void bindProduct(Product product) {
        if (!AppUtils.isActivityValid(activity)) {
            return;
        }

        if (product == null) {
            // product not exists and finish activity
            AppUtils.setLoadingVisible(getLoadingView(), false);
            activity.finish();
            return;
        }

        // Storing the product first makes getProductId and isProductChanged refer to it.
        editingProduct = product;

        AppUtils.updateItems(selectedCategories, product.getProductCategories(), selectedCategoryAdapter);

        Attachment cover = product.getCover();
        // The cover goes first in the image list, and the gallery is applied only when a cover
        // exists.
        if (cover != null) {
            productImages.add(cover);
            AppUtils.updateItems(productImages, product.getGallery(), productImagesAdapter);
        }

        String description = product.getDescription();
        // A non-blank description shows the data panel and hides the "write more" frame; otherwise
        // the reverse.
        if (AppUtils.isNotBlank(description)) {
            writeMoreDescFrame.setVisibility(View.GONE);
            productDescDataParent.setVisibility(View.VISIBLE);
            descriptionText.setText(description);
        } else {
            writeMoreDescFrame.setVisibility(View.VISIBLE);
            productDescDataParent.setVisibility(View.GONE);
        }

        if (product.hasMultipleItem()) {
            applyHaveModel(product);
        } else {
            applySingleModel(product);
        }

        // One refresh covers the selection set by either apply method.
        haveModelAdapter.notifyDataSetChanged();

        AppUtils.setLoadingVisible(getLoadingView(), false);

        stateHelper.setChecked(product.isPublished());

        String productName = product.getTitle();
        productNameEdit.setText(productName);

        // Runs last, after the mode selection and name are in place.
        modelsListAdapter.refreshLabels();
    }

    /**
     * Opens the description sheet with lastDesc, which is null for a new description. The listener
     * only replaces the text of descriptionText and does not switch the "write more" and data
     * panels.
     */
    public final void showDescriptionDialog(String lastDesc) {
        DescriptionBottomSheet.DescriptionListener descriptionListener =
                new DescriptionBottomSheet.DescriptionListener() {
                    @Override
                    public void onDescriptionReceive(String description) {
                        descriptionText.setText(description);
                    }
                };
        Bundle bundle = new Bundle();
        bundle.putString("lastDesc", lastDesc);
        DescriptionBottomSheet descriptionSheet = new DescriptionBottomSheet();
        descriptionSheet.listener = descriptionListener;
        descriptionSheet.setArguments(bundle);
        descriptionSheet.show(activity.getSupportFragmentManager(), descriptionSheet.getTag());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_remove_desc:
                // Asks for confirmation; ProductFormViewCallback handles the answer.
                DialogHelper.showPartnerDialog(activity,
                        new DialogInfo(AppUtils.getString(R.string.didYouDeleteProductDesc), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete)),
                        new ProductFormViewCallback(this));
                break;
            case R.id.frm_writeMoreDesc:
                showDescriptionDialog(null);
                break;

            // The edit icon and the description panel both reopen the sheet with the current
            // trimmed text.
            case R.id.img_edit_desc:
                showDescriptionDialog(descriptionText.getText().toString().trim());
                break;
            case R.id.li_product_desc_data:
                showDescriptionDialog(descriptionText.getText().toString().trim());
                break;

            case R.id.li_select_category: {
                // The picker gets the current selection under "lastSelectedItems", and its result
                // comes back through AddOrEditProductListener.
                AddOrEditProductListener categoryListener = new AddOrEditProductListener(this);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lastSelectedItems", selectedCategories);
                CategoryPickerSheet categoryPicker = new CategoryPickerSheet();
                categoryPicker.listener = categoryListener;
                categoryPicker.setArguments(bundle);
                categoryPicker.show(activity.getSupportFragmentManager(), null);
                break;
            }
            case R.id.li_add_model:
                // Posts the add-model task with a 100 ms delay on a Handler bound to the calling
                // thread's looper, which is the main thread inside onClick.
                new Handler().postDelayed(
                        new ProductFormPostTask(this, new ProductFormListener(BaseAddOrEditProductActivity.this)),
                        100);
                break;
            case R.id.ll_uploadImages:
                openUploadImages();
                break;
            default:
                break;
        }
    }

    /**
     * Without a product id the screen closes at once. Otherwise it shows loading and fetches the
     * product; a non-null response goes to bindProduct, which also handles a null product, and any
     * error or failure hides loading and finishes.
     */
    public final void loadProduct() {
        if (getProductId() == NO_ID) {
            // product not exists and finish activity
            activity.finish();
        } else {
            AppUtils.setLoadingVisible(getLoadingView(), true);

            NullableCallExecutor.execute(
                    ShortTimeoutApiProvider.getApi().showProduct(getProductId()),
                    new ProductCallback() {
                        @Override
                        public final void onSuccess(Object result) {
                            ProductResponse response = (ProductResponse) result;
                            if (response != null) {
                                bindProduct(response.getProduct());
                            }
                        }

                        @Override
                        public final void onError(String message) {
                            // product not exists and finish activity
                            AppUtils.setLoadingVisible(getLoadingView(), false);
                            activity.finish();
                        }

                        @Override
                        public final void onFailure(String message) {
                            // product not exists and finish activity
                            AppUtils.setLoadingVisible(getLoadingView(), false);
                            activity.finish();
                        }
                    });
        }
    }

    /**
     * Requests a new server-side product and keeps it as editingProduct so getProductId returns
     * its id. It does not bind anything to the views, and a missing product, error or failure
     * closes the screen.
     */
    public final void loadDraftProduct() {
        AppUtils.setLoadingVisible(getLoadingView(), true);

        NullableCallExecutor.execute(
                ShortTimeoutApiProvider.getApi().generateRawProduct(),
                new ProductCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        ProductResponse response = (ProductResponse) result;
                        AppUtils.setLoadingVisible(getLoadingView(), false);
                        if (response != null && response.getProduct() != null) {
                            editingProduct = response.getProduct();
                        } else {
                            activity.finish();
                        }
                    }

                    @Override
                    public final void onError(String message) {
                        activity.finish();
                    }

                    @Override
                    public final void onFailure(String message) {
                        activity.finish();
                    }
                });
    }

    /**
     * Passes 1 and the recycler to b0_2.j, attaches the given adapter, seeds productModels with
     * two blank variants, then notifies modelsListAdapter.
     */
    public final void setModelsAdapter(RecyclerView.Adapter adapter){
        b0_2.j(1, modelsRecycler);
        modelsRecycler.setAdapter(adapter);

        productModels.add(new ProductVariant());
        productModels.add(new ProductVariant());
        modelsListAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to multiple-model mode: stores the selection literal that isHaveModel expects,
     * redraws the selector, hides the single form and shows the model list.
     */
    public final void showMultipleModels() {
        haveModelAdapter.selectedValue = "بله";
        haveModelAdapter.notifyDataSetChanged();
        singleModelFrame.setVisibility(View.GONE);
        multipleModelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showMultipleModels that shows the single-model form instead.
     */
    public final void showSingleModel() {
        haveModelAdapter.selectedValue = "خیر";
        haveModelAdapter.notifyDataSetChanged();
        singleModelFrame.setVisibility(View.VISIBLE);
        multipleModelLayout.setVisibility(View.GONE);
    }

    /**
     * Only confirming closes the screen; cancel and dismiss leave it open.
     */
    public final void showExitDialog() {
        DialogHelper.showConfirmDialog(
                activity,
                R.string.defaultExitDialogDescription,
                new AppUtils.ActionListener() {
                    @Override
                    public final void onCancel() {

                    }

                    @Override
                    public final void onDismiss() {

                    }

                    @Override
                    public final void onConfirm() {
                        finish();
                    }
                });
    }

    /**
     * Clears focus from the name field and from every model row's inputs. Any exception raised
     * while walking the rows is caught and ignored, which ends the loop at that row.
     */
    public final void commitModelEdits() {
        productNameEdit.clearFocus();

        try {
            ProductModelFormAdapter adapter = modelsListAdapter;

            for (int i = 0; i < adapter.recyclerView.getAdapter().getItemCount(); i++) {
                ProductModelFormAdapter.ModelViewHolder vh = adapter.getViewHolder(i);
                vh.modelView.clearAllFocus();
            }
        } catch (Exception e) {

        }
    }

    /**
     * validateSingleOrModels formats this text with the one-based number of the first flagged row,
     * so it must hold one integer placeholder.
     */
    public String getEmptyModelErrorMessage() {
        return null;
    }

    /**
     * Text shown as a toast when the single-model form has a discount error.
     */
    public String getSingleModelErrorMessage() {
        return null;
    }

    /**
     * Returns true at once when the model mode differs from the loaded product. Otherwise it
     * builds an edited copy with the current published state, name, categories and description.
     * Both sides pass through cloneProduct, so only those four fields are compared as JSON; images
     * and model rows are not.
     */
    public final boolean isProductChanged() {

        boolean t_haveModel = editingProduct.hasMultipleItem() != isHaveModel();
        if (t_haveModel) {
            return true;
        }

        Product product1 = cloneProduct(this.editingProduct);

        Product editedProduct = Product.deepCopy(this.editingProduct);
        editedProduct.setPublished(stateHelper.getCheckedState() != 0);
        editedProduct.setTitle(getProductName());
        editedProduct.setProductCategories(selectedCategories);
        editedProduct.setDescription(descriptionText.getText().toString().trim());

        Product product2 = cloneProduct(editedProduct);

        return AppUtils.notEqualAsJson(product1, product2);
    }

    /**
     * Hook for the save request; saveProduct does nothing when this returns null.
     */
    public Call<ApiResponse<ProductHolder>> createProductRequest() {
        return null;
    }

    /**
     * In multiple mode it finds the first row whose discount error is shown, skipping rows without
     * a holder. For three rows where only the second is flagged, the message is formatted with 2.
     * In single mode it checks the single form's flag.
     */
    public final boolean validateSingleOrModels() {

        if (isHaveModel()) {

            int firstInvalidIndex = -1;
            ProductModelFormAdapter adapter = modelsListAdapter;
            for (int i = 0; i < adapter.recyclerView.getAdapter().getItemCount(); i++) {
                ProductModelFormAdapter.ModelViewHolder vh = adapter.getViewHolder(i);
                if (vh != null && vh.modelView.discountErrorShown) {
                    firstInvalidIndex = i;
                    break;
                }
            }

            if (firstInvalidIndex != -1) {
                String message = String.format(getEmptyModelErrorMessage(), firstInvalidIndex + 1);
                AppUtils.showToast(message, activity);
                return false;
            }

            return true;

        } else {
            if (singleModel.discountErrorShown) {
                AppUtils.showToast(getSingleModelErrorMessage(), activity);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * True when the cache's item list is non-empty and its map has an entry for this product id
     * (the int is boxed as the key), or when any cached item's model belongs to this product. A
     * missing cache gives false.
     */
    public final boolean hasLinkedModels() {
        if (modelCache == null) {
            return false;
        }

        int productId = getProductId();
        if (AppUtils.isNotEmpty((ArrayList) modelCache.first)
                && ((HashMap) modelCache.second).get(productId) != null) {
            return true;
        }

        JsonResponseReader models = modelCache;

        int mProductId = getProductId();
        if (AppUtils.isNotEmpty((ArrayList) models.first)) {
            for (InvoiceItem item : (ArrayList<InvoiceItem>) models.first) {
                if (item.getModel() != null && item.getModel().getProductId() == mProductId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares the form with the state a new form starts in: empty name, checked toggle, no
     * images, no categories, no description and no has-models choice. Any one difference gives
     * true.
     */
    public final boolean hasUnsavedChanges() {
        return !productNameEdit.getText().toString().trim().isEmpty() ||
                stateHelper.getCheckedState() != 1 ||
                !productImages.isEmpty() ||
                selectedCategories.size() != 0 ||
                !descriptionText.getText().toString().trim().isEmpty() ||
                haveModelAdapter.selectedValue != null;
    }

    /**
     * Sends the subclass request and shows submit progress, which the error paths turn off again.
     * On success, forms that are AddStuffActivity or AddServicesActivity return the product with
     * request code 3. Any other form refreshes the main list if one exists, returns through
     * finishWithProduct, and then removes the product's cached entries.
     */
    public final void saveProduct() {

        Call<ApiResponse<ProductHolder>> call = createProductRequest();
        if (call == null) {
            return;
        }

        AppUtils.showSubmitProgress(getLoadingView(), true);

        call.enqueue(new BaseCallback<ApiResponse<ProductHolder>>() {
            @Override
            public final void showServerError(Call<ApiResponse<ProductHolder>> call, Response<ApiResponse<ProductHolder>> response) {
                super.showServerError(call, response);
                AppUtils.showSubmitProgress(getLoadingView(), false);
            }

            @Override
            public final void onErrorMessage(String message) {
                AppUtils.showSubmitProgress(getLoadingView(), false);
            }

            @Override
            public final void onSuccessResult(Response<ApiResponse<ProductHolder>> response) {
                ProductHolder result = ((ApiResponse<ProductHolder>) response.body()).getResult();
                Product addedProduct = result.getProduct();
                if (activity instanceof AddStuffActivity || activity instanceof AddServicesActivity) {
                    // finish activity and return product to parent activity
                    if (addedProduct != null || productImagesUpdated) {
                        MyApplication.mainActivity.refreshProducts();
                    }

                    Intent data = new Intent();
                    data.putExtra("requestCode", 3);
                    data.putExtra("product", (Parcelable) addedProduct);
                    activity.setResult(RESULT_OK, data);
                    activity.finish();
                } else {
                    MainActivity mainActivity = MyApplication.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.refreshProducts();
                    }

                    finishWithProduct(addedProduct);
                    if (addedProduct == null) {
                        return;
                    }
                    JsonResponseReader models = modelCache;
                    int productId = addedProduct.getId();

                    ((HashMap) models.second).remove(productId);
                    if (AppUtils.isNotEmpty((ArrayList) models.first)) {
                        // Walks the list backwards so that removing an item does not shift the
                        // indices still to be visited.
                        for (int i = ((ArrayList) models.first).size() - 1; i >= 0; i--) {
                            ProductVariant unit = ((InvoiceItem) ((ArrayList) models.first).get(i)).getModel();
                            if (unit != null && productId == unit.getProductId()) {
                                ((ArrayList) models.first).remove(i);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Refreshes the main product list when a product came back or images changed, then returns
     * both with request code 2 and closes.
     */
    public final void finishWithProduct(Product product) {
        if (product != null || productImagesUpdated) {
            MyApplication.mainActivity.refreshProducts();
        }

        Intent data = new Intent();
        data.putExtra("product", (Parcelable) product);
        data.putExtra("isProductImagesUpdated", productImagesUpdated);
        data.putExtra("requestCode", 2);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    /**
     * First clears earlier error marks on the has-models frame, on each row that has a holder and
     * on the empty-model text, so stale marks do not survive a new attempt. The product name must
     * then be filled, and a has-models choice must have been made.
     */
    public final boolean validateRequiredFields() {

        resetModelError();
        int itemCount = modelsListAdapter.recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ProductModelFormAdapter.ModelViewHolder modelView = modelsListAdapter.getViewHolder(i);
            if (modelView != null) {
                modelView.parentFrame.setBackground(
                        AppUtils.getDrawable(
                                R.drawable.container_shadow_r10));
            }
        }
        emptyModelErrorText.setVisibility(View.GONE);

        ArrayList<EditText> requiredFields = new ArrayList<>();
        requiredFields.add(productNameEdit);

        if (!AppUtils.allFilled(requiredFields)) {
            return false;
        }

        resetModelError();
        boolean isFilled = haveModelAdapter.selectedValue != null;
        if (!isFilled) {
            String message = AppUtils.getString(R.string.userHaveModelOrTypeInAddProductToastError);
            //does have model?
            resetModelError();
            int abc2 = topContainer.getHeight();
            // The scroll is posted so it runs after the current layout work. Its target y is
            // topContainer's height, the same offset the has-models frame is given as the error
            // location.
            scrollView.post(new ScrollToYRunnable(this, abc2));
            haveModelFrame.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_red_color_r10));
            haveModelErrorText.setText(message);
            haveModelErrorText.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    /**
     * In multiple mode the form fails when every row that has a holder reports an empty form; this
     * includes the case of no holders, since 0 equals 0. It also fails when validateFields returns
     * a view, which then gets focus. Otherwise it passes. For three rows that are all empty,
     * trueCount is 3 and equals the size, so the first row is marked red and the screen scrolls
     * past the selector frame.
     */
    public final boolean validateModels() {
        if (isHaveModel()) {
            ProductModelFormAdapter adapter = modelsListAdapter;
            ArrayList<Boolean> booleans = new ArrayList<>();
            boolean isItemValid = false;
            for (int i = 0; i < adapter.recyclerView.getAdapter().getItemCount(); i++) {
                ProductModelFormAdapter.ModelViewHolder rowHolder = adapter.getViewHolder(i);
                if (rowHolder != null) {
                    booleans.add(rowHolder.modelView.isFormEmpty());
                }
            }

            int trueCount = 0;
            for (boolean item : booleans) {
                if (item) trueCount++;
            }

            // every model form is empty
            if (trueCount == booleans.size()) {
                ProductModelFormAdapter.ModelViewHolder vh = modelsListAdapter.getViewHolder(0);
                if (vh != null) {
                    vh.parentFrame.setBackground(AppUtils.getDrawable(R.drawable.container_shadow_red_color_r10));
                }

                int abc2 = haveModelFrame.getHeight() + topContainer.getHeight();
                scrollView.post(new ScrollToYRunnable(this, abc2));
                emptyModelErrorText.setVisibility(View.VISIBLE);
            } else if (modelsListAdapter.validateFields() != null) {
                modelsListAdapter.validateFields().requestFocus();
            } else {
                isItemValid = true;
            }
            return isItemValid;
        }
        // Single mode defers entirely to the single form's own check.
        return singleModel.isValid();
    }

    /**
     * Trimmed product name, used as the single model's title and in change detection.
     */
    public final String getProductName() {
        return app.utils.AppUtils.getTextTrimmed(productNameEdit);
    }

    /**
     * Builds a bare Product holding only the published flag, the categories, and the title and
     * description passed through trimToNull, so that isProductChanged compares only those fields.
     */
    public final Product cloneProduct(Product originalProduct) {
        Product product = new Product();
        product.setPublished(originalProduct.isPublished());
        product.setTitle(app.utils.AppUtils.trimToNull(originalProduct.getTitle()));
        product.setProductCategories(originalProduct.getProductCategories());
        product.setDescription(app.utils.AppUtils.trimToNull(originalProduct.getDescription()));
        return product;
    }

    /**
     * The root view, used as the target for loading, submit progress and keyboard hiding.
     */
    public final View getLoadingView() {
        return AppUtils.getRootView(activity);
    }

    /**
     * Must run after setContentView. It registers this activity as the click listener on seven
     * views, matching the seven ids handled in onClick.
     */
    public void findViews() {
        emptyModelErrorText = findViewById(R.id.txt_emptyProductModelError);
        haveModelFrame = findViewById(R.id.frm_haveModelOrNot);
        haveModelErrorText = findViewById(R.id.txt_haveModelError);
        haveModelTitleText = findViewById(R.id.txt_haveModelOrNotTitle);
        uploadMaxText = findViewById(R.id.txt_uploadMaxValue);
        topContainer = findViewById(R.id.li_topContainer);
        scrollView = findViewById(R.id.nested_scroll_view);
        modelsRecycler = findViewById(R.id.rec_product_models);
        addModelLayout = findViewById(R.id.li_add_model);
        selectedCategoryRecycler = findViewById(R.id.rec_selected_product_category);
        uploadImagesLayout = findViewById(R.id.ll_uploadImages);
        productDescDataLayout = findViewById(R.id.li_product_desc_data);
        removeDescImage = findViewById(R.id.img_remove_desc);
        editDescImage = findViewById(R.id.img_edit_desc);
        categoryLayout = findViewById(R.id.li_select_category);
        descriptionText = findViewById(R.id.txt_description);
        writeMoreDescFrame = findViewById(R.id.frm_writeMoreDesc);
        otherImagesRecycler = findViewById(R.id.rec_other_product_image);
        productDescDataParent = findViewById(R.id.li_product_desc_data_parent);
        productNameEdit = findViewById(R.id.edt_product_name);
        multipleModelLayout = findViewById(R.id.li_multiple_model);
        haveModelRecycler = findViewById(R.id.recycler_have_model);
        singleModelFrame = findViewById(R.id.frm_singleModel);

        removeDescImage.setOnClickListener(this);
        addModelLayout.setOnClickListener(this);
        editDescImage.setOnClickListener(this);
        productDescDataLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        writeMoreDescFrame.setOnClickListener(this);
        uploadImagesLayout.setOnClickListener(this);
    }

    public interface Listener {}

    public interface ProductFormCallback {}

}
