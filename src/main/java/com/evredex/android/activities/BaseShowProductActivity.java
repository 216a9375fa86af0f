/*
 * Shows one product fetched from the server by the "productId" intent extra. onCreate inflates the
 * layout, binds views, shows the loading overlay, starts loadProduct and wires the adapters,
 * refresh listener and toggle holder. loadProduct passes a loaded product to showProduct2, which
 * fills every view and stops the refresh spinner. onClick handles delete, edit, expanding the
 * description and the link actions, and togglePublished sends the toggle's checked state back to
 * the server. The fields are public and shared with helper callbacks that receive this activity,
 * so they see the same views, lists and product.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.dialog.CustomDialog;

import app.listeners.ProductCallback;

import app.model2.Attachment;
import app.model2.CustomDialogData;
import app.model2.DialogInfo;
import app.model2.QuestionAndAnswer;
import app.model2.Product;
import app.model2.ProductCategory;
import app.model2.ProductVariant;

import api.model.ProductResponse;

import app.network.NullableCallExecutor;

import app.ui2.ImageLoader;
import app.ui2.ShopInfoRepository;
import app.ui2.DialogOptionListener;
import app.ui2.IntentFactory;
import app.ui2.DialogHelper;
import app.ui2.CheckableToggleHolder;
import app.ui2.AppUtils;

import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

import app.callbacks.ShowProductListener;
import app.callbacks.ProductDestroyCallback;
import app.callbacks.ExpandableTextListener;
import app.callbacks.ProductBehSiteToggleListener;
import app.callbacks.ShowProductCallback;
import app.callbacks.ShowProductImageClickListener;
import app.callbacks.ShowProductIntentHandler;

import app.adapters.CategoryAdapter;
import app.adapters.ProductImageAdapter;


public class BaseShowProductActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Equals the default getProductId passes to getIntExtra, so a missing extra reads as
     * DEFAULT_ID and the edit click then hands the navigator a null intent.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Set to this in onCreate before any view lookup, and used as the Context for dialogs, image
     * loading and the root view; it is null before onCreate runs.
     */
    public BaseShowProductActivity activity;
    /**
     * The adapter created in onCreate keeps this list instance, so showProduct2 clears and refills
     * it instead of replacing it.
     */
    public ArrayList<Attachment> imageItems;
    public ArrayList<ProductVariant> modelItems;
    public CategoryAdapter categoriesAdapter;
    public ArrayList<ProductCategory> categoryItems;
    public CheckableToggleHolder behLinkSheet;
    public FrameLayout deleteButton;
    public FrameLayout editButton;
    public FrameLayout behLinkFrame;
    public ImageView showAllDescImage;
    public ProductImageAdapter imagesAdapter;
    public RecyclerView categoriesRecycler;
    public RecyclerView imagesRecycler;
    public RecyclerView modelsRecycler;
    public SwipeRefreshLayout refreshLayout;
    public ShowProductIntentHandler navigator;
    /**
     * FAQ entry from the last loaded product's link info, used by the tooltip and the plan dialog;
     * it stays null until a load returns a product.
     */
    public QuestionAndAnswer plan;
    public ImageView serviceWithProductImage;
    public ImageView serviceWithoutProductImage;
    public TextView behLinkTooltipText;
    public TextView codeText;
    public TextView copyBehLinkText;
    public TextView productNameText;
    public TextView productBehLinkText;
    public TextView showAllDescText;
    public TextView withoutCategoryText;
    /**
     * Set by togglePublished; while it is true, toggleSwitch leaves the checked state alone.
     */
    public boolean isUpdating;
    public ExpandableTextView descriptionText;
    public LinearLayout descriptionContainer;
    public LinearLayout descriptionParent;
    public LinearLayout imagesLayout;
    public LinearLayout multipleModelLayout;
    public LinearLayout showAllDescLayout;
    public LinearLayout singleModelLayout;
    public CardView serviceWithoutProductCard;
    public Product product;

    /**
     * The lists are created here, before onCreate, so the adapters built there and showProduct2
     * share the same instances.
     */
    public BaseShowProductActivity() {
        super();
        imageItems = new ArrayList<>();
        categoryItems = new ArrayList<>();
        modelItems = new ArrayList<>();
    }

    /**
     * Requires onCreate to have run and a product to be loaded, since it reads the product id and
     * behLinkSheet's checked state; ShowProductCallback handles the server's reply.
     */
    public static void togglePublished(BaseShowProductActivity activity) {
        activity.isUpdating = true;
        AppUtils.setProgressVisible(activity.getRootView(), true);
        ShortTimeoutApiProvider.getApi().changeProductPublishedStatus(activity.product.getId(), activity.behLinkSheet.getCheckedState()).enqueue(new ShowProductCallback(activity));
    }

    // Subclasses supply the layout to inflate
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Used both at startup and on pull-to-refresh. A null response or product and a failure leave
     * the current content as it is and only clear the loading indicators. An error closes the
     * screen.
     */
    public final void loadProduct() {
        // After a product is shown, plan is read from its link info; because that happens after
        // showProduct2 returns, plan still holds the previous value while the views are being
        // filled.
        NullableCallExecutor.execute(ShortTimeoutApiProvider.getApi().showProduct(getProductId()), new ProductCallback() {

            @Override
            public void onSuccess(Object result) {
                ProductResponse response = (ProductResponse) result;
                if (response != null) {
                    BaseShowProductActivity.this.showProduct2(response.getProduct());
                    if (response.getProduct() != null) {
                        BaseShowProductActivity.this.plan = response.getProduct().getBehLinkInfo().getFaqBehSite();
                    } else {
                        BaseShowProductActivity.this.stopLoading();
                    }
                } else {
                    BaseShowProductActivity.this.stopLoading();
                }
            }

            @Override
            public void onError(String type) {
                BaseShowProductActivity.this.activity.finish();
            }

            @Override
            public void onFailure(String type) {
                BaseShowProductActivity.this.stopLoading();
            }
        });
    }

    /**
     * Both indicators are cleared because the same load serves the startup overlay and the
     * pull-to-refresh spinner.
     */
    private void stopLoading() {
        AppUtils.setLoadingVisible(getRootView(), false);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Flips behLinkSheet to the opposite of its check box's current state, for example checked
     * becomes unchecked.
     */
    public final void toggleSwitch() {
        if (!isUpdating) {
            if (behLinkSheet.toggleHelper.enableCheckBox.isChecked()) {
                behLinkSheet.setChecked(false);
            } else {
                behLinkSheet.setChecked(true);
            }
        }
    }

    public void showProduct2(Product product) {
        // The response arrives through a callback, so the screen may already be finishing; nothing
        // is touched then.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        // A null product changes nothing here; loadProduct clears the loading indicators itself on
        // that path.
        if (product != null) {
            this.product = product;
            String productDescription = product.getDescription();
            descriptionText.setAnimationDuration(400L);
            descriptionText.setInterpolator(new OvershootInterpolator());
            descriptionText.setExpandInterpolator(new OvershootInterpolator());
            descriptionText.setCollapseInterpolator(new OvershootInterpolator());

            productNameText.setText(product.getTitle());
            // Active feature with no link shows enableBehLink; active feature with a link, or an
            // inactive feature, shows copyBehlink. This mirrors the three branches of the copy
            // click.
            String copyBehLinkDesc = isBehLinkEnabled() && getBehLink() == null ? AppUtils.getString(R.string.enableBehLink) : AppUtils.getString(R.string.copyBehlink);
            copyBehLinkText.setText(copyBehLinkDesc);

            // With the feature active, the link is shown in the accent colour on the normal
            // background; otherwise the link info's title is shown in orange on the orange
            // background.
            String behLinkDescription = isBehLinkEnabled() ? getBehLink() : product.getBehLinkInfo().getTitle();
            int textColor = isBehLinkEnabled() ? R.color.colorAccent : R.color.colorOrange;
            productBehLinkText.setTextColor(AppUtils.getColor(textColor));
            productBehLinkText.setText(behLinkDescription);

            int backgroundDrawable = isBehLinkEnabled() ? R.drawable.container_shadow_r10 : R.drawable.container_shadow_orange_color_r10;
            behLinkFrame.setBackground(AppUtils.getDrawable(backgroundDrawable));

            ArrayList<ProductCategory> productCategories = product.getProductCategories();
            if (AppUtils.isNotEmpty(productCategories)) {
                withoutCategoryText.setVisibility(View.GONE);
                categoriesRecycler.setVisibility(View.VISIBLE);
            } else {
                withoutCategoryText.setVisibility(View.VISIBLE);
                categoriesRecycler.setVisibility(View.GONE);
            }
            // Clearing first keeps categories from a previous load from piling up on refresh.
            categoryItems.clear();
            AppUtils.addAllAndNotify(categoryItems, product.getProductCategories(), categoriesAdapter);
            descriptionText.setText(productDescription);

            if (AppUtils.hasText(productDescription)) {
                descriptionParent.setVisibility(View.VISIBLE);
            } else {
                descriptionParent.setVisibility(View.GONE);
            }

            // Only offer "show all" when the description is cut off
            if (descriptionText.getLayout() != null && !descriptionText.getLayout().getText().toString().equalsIgnoreCase(productDescription)) {
                showAllDescLayout.setVisibility(View.VISIBLE);
            } else {
                // A null layout, as before the text view has been measured, also lands here and
                // hides the control.
                showAllDescLayout.setVisibility(View.GONE);
            }

            // With no models, neither layout's visibility is changed. One item shows the single
            // layout and multiple items show the multiple layout.
            if (AppUtils.isNotEmpty(product.getModels())) {
                if (isProductHidden()) {
                    singleModelLayout.setVisibility(View.VISIBLE);
                    multipleModelLayout.setVisibility(View.GONE);
                } else {
                    multipleModelLayout.setVisibility(View.VISIBLE);
                    singleModelLayout.setVisibility(View.GONE);
                }
            }

            String codeText = AppUtils.getString(R.string.productCodeWithColon) + " " + product.getCode();
            this.codeText.setText(codeText);

            AppUtils.setLoadingVisible(getRootView(), false);

            // The list is rebuilt as the cover, then the gallery, then empty Attachment entries.
            // The size check runs before any insert. With a cover and 2 gallery images, size 3
            // gives [cover, blank, g1, g2]. With a cover and 5 images, size 6 gives [cover, blank,
            // g1, g2, g3, blank, g4, g5].
            if (product.getCover() != null) {
                imageItems.clear();
                imageItems.add(product.getCover());
                imageItems.addAll(product.getGallery());
                if (imageItems.size() < 5) {
                    imageItems.add(1, new Attachment());
                } else {
                    imageItems.add(1, new Attachment());
                    imageItems.add(5, new Attachment());
                }
                imagesAdapter.notifyDataSetChanged();
                imagesLayout.setVisibility(View.VISIBLE);
            } else {
                imagesLayout.setVisibility(View.GONE);
            }

            // The refresh spinner is stopped here after a non-null product has been shown.
            // loadProduct stops it on the other paths.
            refreshLayout.setRefreshing(false);
            // The same image URL goes into both views, and hasCover below decides which one is
            // visible.
            String serviceImage = AppUtils.getServiceImageUrl(true, product.isService());
            ImageLoader.load(activity, serviceImage, serviceWithoutProductImage, null);
            ImageLoader.load(activity, serviceImage, serviceWithProductImage, null);

            if (product.hasCover()) {
                serviceWithoutProductCard.setVisibility(View.GONE);
                serviceWithProductImage.setVisibility(View.VISIBLE);
            } else {
                serviceWithoutProductCard.setVisibility(View.VISIBLE);
                serviceWithProductImage.setVisibility(View.GONE);
            }
            // The toggle reflects the server's published flag on every load, replacing any local
            // change.
            behLinkSheet.setChecked(product.isPublished());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frm_delete:
                // Only opens a confirmation; ProductDestroyCallback receives the user's choice.
                DialogHelper.showPartnerDialog(activity, new DialogInfo(AppUtils.getString(R.string.didYouDeleteProduct), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete)), new ProductDestroyCallback(this));
                break;
            case R.id.frm_edit:
                Intent intent;
                // Services open EditServicesActivity and other products open EditStuffActivity,
                // each with the same "productId" extra. A DEFAULT_ID id passes null to the
                // navigator.
                if (product.isService()) {
                    BaseShowProductActivity activity1 = activity;
                    int productId = getProductId();
                    if (productId != DEFAULT_ID) {
                        intent = new Intent(activity1, EditServicesActivity.class);
                        intent.putExtra("productId", productId);
                    } else {
                        intent = null;
                    }
                    navigator.launch(intent);
                    break;
                } else {
                    BaseShowProductActivity activity1 = activity;
                    int productId = getProductId();
                    if (productId != DEFAULT_ID) {
                        intent = new Intent(activity1, EditStuffActivity.class);
                        intent.putExtra("productId", productId);
                    } else {
                        intent = null;
                    }
                    navigator.launch(intent);
                    break;
                }
            case R.id.li_show_all_desc:
                // Animate the description between its collapsed and full height
                ExpandableTextView expandableView = descriptionText;
                expandableView.toggle();
                break;
            case R.id.txt_copy_product_beh_link:
                // Three outcomes: with the feature active and a link, the link is copied; with the
                // feature active and no link, a dialog asks the user to complete the info; with
                // the feature inactive, the plan promotion dialog opens.
                if (isBehLinkEnabled()) {
                    if (getBehLink() != null) {
                        AppUtils.copyToClipboard(getBehLink(), activity);
                        break;
                    } else {
                        CustomDialogData promoPopupInfo3 = new CustomDialogData();
                        promoPopupInfo3.btnBackgroundColor = "#757DFF";
                        promoPopupInfo3.btnTextColor = "#FFFFFF";
                        promoPopupInfo3.btnText = AppUtils.getString(R.string.completeInfo);
                        promoPopupInfo3.title = AppUtils.getString(R.string.behLinkWithoutColon);
                        promoPopupInfo3.description = AppUtils.getString(R.string.enableBehLinkDialogDescription);
                        // The priority field carries a drawable resource id for this dialog.
                        promoPopupInfo3.priority = R.drawable.ic_behsite_and_behlink_setting_image;
                        ShowProductListener showProductListener = new ShowProductListener(this);
                        CustomDialog c = new CustomDialog(activity, promoPopupInfo3, showProductListener);
                        c.show();
                        break;
                    }
                } else {
                    // The promotion content is looked up under the same feature key that
                    // isBehLinkEnabled checks, and plan is passed so the dialog can reach the FAQ
                    // entry.
                    CustomDialogData promoPopupInfo2 = new ShopInfoRepository().findShopInfo("plan-feature-beh-link");
                    BaseShowProductActivity context = activity;
                    QuestionAndAnswer data = plan;
                    DialogOptionListener l = new DialogOptionListener(context, data);
                    CustomDialog c = new CustomDialog(context, promoPopupInfo2, l);
                    c.show();
                    break;
                }
            case R.id.txt_what_is_beh_link_tooltip:
                // Before the first product arrives, plan is null and is passed as is.
                IntentFactory.openFaq(activity, plan);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews, since findViewById only finds views in the
        // content view.
        setContentView(getLayoutResId());
        // Assigned before bindViews and getRootView, which both depend on activity.
        activity = this;
        bindViews();
        // This visibility is set only here, from an app-wide flag; showProduct2 restyles the frame
        // but does not show or hide it.
        if (AppUtils.isBehLinkHidden()) {
            behLinkFrame.setVisibility(View.GONE);
        } else {
            behLinkFrame.setVisibility(View.VISIBLE);
        }
        AppUtils.setLoadingVisible(getRootView(), true);
        loadProduct();
        // Flexbox lets the category chips wrap across lines.
        categoriesAdapter = new CategoryAdapter(categoryItems);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        categoriesRecycler.setLayoutManager(layoutManager);
        categoriesRecycler.setAdapter(categoriesAdapter);
        navigator = new ShowProductIntentHandler(this, activity);
        imagesAdapter = new ProductImageAdapter(imageItems, activity, new ShowProductImageClickListener(this));
        // The images show in a two-column, vertical staggered grid.
        imagesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imagesRecycler.setAdapter(imagesAdapter);
        // A pull re-runs the same load. The spinner stops in showProduct2 or in stopLoading,
        // depending on the outcome.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                loadProduct();
            }
        });
        // behLinkSheet exists only from here on; togglePublished, toggleSwitch and showProduct2
        // all need it. The toggle's changes go to ProductBehSiteToggleListener.
        CheckableToggleHolder toggleHelper = new CheckableToggleHolder(getRootView(), activity);
        behLinkSheet = toggleHelper;
        toggleHelper.listener = new ProductBehSiteToggleListener(this);
        ExpandableTextView expandableTextView = descriptionText;
        ExpandableTextListener expandableTextListener = new ExpandableTextListener(this);
        expandableTextView.addOnExpandListener(expandableTextListener);
        AppUtils.setupToolbar(getRootView(), this);
    }

    /**
     * Looks up every view by id in the inflated layout, then registers this activity as the click
     * listener for delete, edit, show-all, copy-link and tooltip.
     */
    public void bindViews() {
        behLinkFrame = (FrameLayout) findViewById(R.id.frm_behLink);
        showAllDescImage = (ImageView) findViewById(R.id.img_show_all_desc);
        showAllDescText = (TextView) findViewById(R.id.txt_show_all_desc);
        categoriesRecycler = (RecyclerView) findViewById(R.id.rec_product_categories);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        imagesRecycler = (RecyclerView) findViewById(R.id.rec_images);
        imagesLayout = (LinearLayout) findViewById(R.id.li_images);
        descriptionContainer = (LinearLayout) findViewById(R.id.li_description_container);
        descriptionParent = (LinearLayout) findViewById(R.id.li_description_parent);
        LinearLayout categoriesContainer = (LinearLayout) findViewById(R.id.li_categories);
        multipleModelLayout = (LinearLayout) findViewById(R.id.li_multiple_model);
        singleModelLayout = (LinearLayout) findViewById(R.id.li_single_model);
        showAllDescLayout = (LinearLayout) findViewById(R.id.li_show_all_desc);
        serviceWithProductImage = (ImageView) findViewById(R.id.img_is_service_with_product_image);
        serviceWithoutProductImage = (ImageView) findViewById(R.id.img_is_service_without_product_image);
        serviceWithoutProductCard = (CardView) findViewById(R.id.crd_is_service_without_product_image);
        withoutCategoryText = (TextView) findViewById(R.id.txt_without_category);
        descriptionText = (ExpandableTextView) findViewById(R.id.txt_description);
        behLinkTooltipText = (TextView) findViewById(R.id.txt_what_is_beh_link_tooltip);
        copyBehLinkText = (TextView) findViewById(R.id.txt_copy_product_beh_link);
        productBehLinkText = (TextView) findViewById(R.id.txt_product_beh_link);
        codeText = (TextView) findViewById(R.id.txt_code);
        productNameText = (TextView) findViewById(R.id.txt_product_name);
        deleteButton = (FrameLayout) findViewById(R.id.frm_delete);
        editButton = (FrameLayout) findViewById(R.id.frm_edit);
        modelsRecycler = (RecyclerView) findViewById(R.id.rec_models);
        showAllDescLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        behLinkTooltipText.setOnClickListener(this);
        copyBehLinkText.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    /**
     * Queries the local database for the feature key on every call; showProduct2 calls it several
     * times per render.
     */
    public final boolean isBehLinkEnabled() {
        return AppDatabase.getInstance(MyApplication.appContext).getUserActiveFeatureDao().exists("plan-feature-beh-link");
    }

    /**
     * Returns 0 when the extra is absent, the same value as DEFAULT_ID.
     */
    public final int getProductId() {
        return getIntent().getIntExtra("productId", 0);
    }

    public final boolean isProductHidden() {
        // Returns true when the product does not have multiple items, which selects the
        // single-model layout.
        return !product.hasMultipleItem();
    }

    public final View getRootView() {
        // Needs activity to be set, so it is valid only from onCreate onward.
        return AppUtils.getRootView(activity);
    }

    public final String getBehLink() {
        // Requires a loaded product; a null result means the feature is active but no link exists
        // yet, which selects the enable prompt.
        return product.getBehLinkInfo().getLink();
    }
}
