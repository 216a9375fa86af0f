/*
 * Lets the user view and edit a shop's settings: name, two phones, address, website, social
 * handles, a logo, and signature, stamp and license images. onCreate binds the views and builds
 * the upload panel, license adapter and tooltip, then requests the current settings with the page
 * loader showing; MyShopInformationCallback receives that reply. Adding an image goes through a
 * feature or subscription check, a permission request or upload confirmation, and the crop screen.
 * onActivityResult then routes the crop result to an ImageResizer listener chosen by
 * pendingImageRequest. Saving compares the form with shopProfile and sends the text fields plus
 * attachment uuids, and uploadPanel.uploadCompleted gates most actions while an upload runs.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.checksum.GeneralUploadSettingsDao;

import com.airbnb.lottie.LottieAnimationView;
import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.evredex.android.webservice.Api;
import com.wang.avi.AVLoadingIndicatorView;

import app.model.DescribedItem;
import app.model.PlanSummary;

import app.model2.Attachment;
import app.model2.DialogInfo;
import app.model2.ShopProfile;

import java.util.ArrayList;

import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.ui2.ImageLoader;
import app.ui2.ShopInformationPresenter;
import app.ui2.ImageResizer;
import app.ui2.IntentFactory;
import app.ui2.PermissionHelper;
import app.ui2.ShopInfoRepository;
import app.ui2.TooltipViewHolder;
import app.ui2.UploadPanel;

import app.webservice.ApiResponse;
import app.webservice.LongTimeoutApiProvider;
import app.webservice.ShortTimeoutApiProvider;

import api.model.UserParcel;


import app.callbacks.MyShopCertificatesListener;
import app.callbacks.MyShopInfoClearListener;
import app.callbacks.MyShopInfoResetListener;
import app.callbacks.MyShopInformationCallback;
import app.callbacks.MyShopListLoadCallback;
import app.callbacks.MyShopProductClickListener;
import app.callbacks.MyShopStampListener;
import app.callbacks.MyShopTooltipDismissListener;
import app.callbacks.ShopImageCropCallback;
import app.callbacks.ShopInfoLoadCallback;
import app.callbacks.ShopInformationReceiver;
import app.callbacks.ShopLogoPickListener;
import app.callbacks.SignUploadListener;

import app.adapters.ImageUploadAdapter;

import app.invoice.sheets.ProfileImageSheet;
import retrofit2.Call;

public class MyShopInformationActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener
{
    /**
     * Loader views for the signature, stamp and license sections; onCreate only binds them.
     */
    public LinearLayout addSignLoader, addStampLoader, addLicenseLoader, addLicenseFullLayout;
    public ImageView addLicenseButton, deleteLicenseButton, deleteStampImageButton, deleteSignImageButton;
    public LinearLayout addLicenseEmptyLayout;
    /**
     * Read by exitActivity: when true, leaving asks for confirmation first; when false the screen
     * finishes at once.
     */
    public boolean dataLoaded;
    /**
     * Self reference set first in onCreate, used wherever a context or host activity is needed,
     * including inside anonymous callbacks.
     */
    public MyShopInformationActivity activity;
    public ImageView shopLogo, editLogoIcon, logoIndicator, signImage, stampImage;
    public EditText phone1, phone2, shopName, address, telegram, instagram, website;
    public LinearLayout addStampLayout, addSignLayout;
    public CardView chooseImageCard, signImageCard, stampImageCard;
    /**
     * hasShopLogo is passed as an argument to the logo sheet; isFormChanged goes into the
     * ShopProfile that isFormValid builds, so flipping it alone can make the form count as
     * changed.
     */
    public boolean hasShopLogo, isFormChanged;
    public FrameLayout submitButton;
    public AVLoadingIndicatorView buttonsLoader;
    /**
     * Backing list for the license images; the same list is handed to licenseAdapter and is read
     * by isFormValid, the save request, the viewer and updateLicenseVisibility.
     */
    public ArrayList<Attachment> licenseImages = new ArrayList<>();
    public ImageUploadAdapter licenseAdapter;
    public RecyclerView licenseList;
    public TooltipViewHolder tooltipManager;
    public TextView titleText;
    /**
     * pendingAction records which image action was last started (5 logo, 6 signature, 7 license,
     * 62 stamp) and drives the denied-permission branch. pendingImageRequest selects the resizer
     * listener when a crop result arrives.
     */
    public int pendingAction, pendingImageRequest;
    /**
     * Its uploadCompleted flag must be true before the picker, upload, viewer, save or plain back
     * handling will proceed.
     */
    public UploadPanel uploadPanel;
    public static final int DEFAULT_ACTION = 0;
    public ShopInformationReceiver imageViewerLauncher;
    /**
     * Baseline profile that isFormValid compares the current form against.
     */
    public ShopProfile shopProfile;
    /**
     * The single signature, stamp and logo attachments; null means none is set, and
     * getUploadedPath maps each to its uuid or null for saving.
     */
    public Attachment signImageItem, stampImageItem, logoImageItem;
    /**
     * Sent unchanged as the shop type in the save request.
     */
    public int shopType;
    /**
     * Used as a ShopInformationPresenter by the three upload openers, which call its
     * showConfirmation.
     */
    public ShopImageCropCallback imageUploader;
    public LottieAnimationView addLicenseLoader2;

    /**
     * Reads the "imageUploads" serializable extra from a result intent and casts it to a raw
     * ArrayList; an absent extra gives null.
     */
    public static ArrayList getImageUploads(MyShopInformationActivity activity, Intent result)
    {
        return (ArrayList) result.getSerializableExtra("imageUploads");
    }


    /**
     * Looks the key up in the local active-feature table; callers treat either this or
     * isSubscribed as enough to unlock a plan feature.
     */
    public final boolean isFeatureActive(String featureKey)
    {
        return AppDatabase.getInstance(MyApplication.appContext).getUserActiveFeatureDao().exists(featureKey);
    }

    /**
     * Switches between the populated license list and the empty placeholder; call it after
     * licenseImages changes so the two layouts match the list.
     */
    public final void updateLicenseVisibility()
    {
        if (licenseImages.isEmpty())
        {
            addLicenseFullLayout.setVisibility(View.GONE);
            addLicenseEmptyLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            addLicenseFullLayout.setVisibility(View.VISIBLE);
            addLicenseEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while an upload is running. It sets pendingAction to 5, then asks for the image
     * permissions with request code 1. If they are already granted, the sheet opens now with the
     * hasShopLogo argument. Otherwise onRequestPermissionsResult calls back into this method once
     * they are granted.
     */
    public final void openImagePicker()
    {
        if (uploadPanel.uploadCompleted)
        {
            pendingAction = 5;
            FragmentActivity hostActivity = activity;
            boolean hasLogo = hasShopLogo;
            // The listener holds only a reference back to this activity.
            ProfileImageSheet.ProfileImageListener listener = new ProfileImageCallback(this);

            // The sheet is shown only once the needed permissions are granted
            if (PermissionHelper.requestMissingPermissions(AppUtils.imagePermissions, hostActivity, 1))
            {
                ProfileImageSheet sheet = new ProfileImageSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasShopLogo", hasLogo);
                sheet.setArguments(bundle);
                sheet.listener = listener;
                sheet.show(hostActivity.getSupportFragmentManager(), sheet.getTag());
            }
        }
    }

    /**
     * Loads the general upload settings from the database, marks them selected and hands them to
     * the presenter's confirmation step; pendingAction 7 lets the denied-permission branch reopen
     * this action.
     */
    public final void openLicenseUpload()
    {
        if (uploadPanel.uploadCompleted)
        {
            pendingAction = 7;
            ShopInformationPresenter launcher = imageUploader;
            AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
            GeneralUploadSettingsDao settingsDao = database.getGeneralUploadSettingDao();
            PlanSummary settings = settingsDao.get();
            // Licenses set selected to true, while signature and stamp set it to false; apart from
            // pendingAction this is the only difference between the three openers.
            settings.selected = true;
            launcher.showConfirmation(settings);
        }
    }

    public final void openSignatureUpload()
    {
        if (uploadPanel.uploadCompleted)
        {
            // 6 identifies the signature action in onRequestPermissionsResult.
            pendingAction = 6;
            ShopInformationPresenter launcher = imageUploader;
            AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
            GeneralUploadSettingsDao settingsDao = database.getGeneralUploadSettingDao();
            PlanSummary settings = settingsDao.get();
            settings.selected = false;
            launcher.showConfirmation(settings);
        }
    }

    public final void openStampUpload()
    {
        if (uploadPanel.uploadCompleted)
        {
            // The stamp uses 62 rather than 6 so the denied branch can tell it apart from the
            // signature, since both pass the same unselected settings.
            pendingAction = 62;
            ShopInformationPresenter launcher = imageUploader;
            AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
            GeneralUploadSettingsDao settingsDao = database.getGeneralUploadSettingDao();
            PlanSummary settings = settingsDao.get();
            settings.selected = false;
            launcher.showConfirmation(settings);
        }
    }

    /**
     * Chooses ic_plus_edit_logo when a logo is present and ic_edit_logo otherwise.
     */
    public final void setLogoEditIcon(boolean hasLogo) {
        android.graphics.drawable.Drawable drawable;
        if (hasLogo) {
            drawable = getDrawable(R.drawable.ic_plus_edit_logo);
        } else {
            drawable = getDrawable(R.drawable.ic_edit_logo);
        }
        editLogoIcon.setImageDrawable(drawable);
    }

    /**
     * Finishes immediately when dataLoaded is false; otherwise it shows a confirm dialog and
     * finishes only on confirm, so cancel and dismiss keep the screen open.
     */
    public final void exitActivity() {
        if (!dataLoaded) {
            activity.finish();
        } else {
            DialogHelper.showConfirmDialog(activity, R.string.defaultExitDialogDescription, new AppUtils.DialogCallback() {
                @Override
                public final void onCancel() {
                }

                @Override
                public final void onConfirm() {
                    MyShopInformationActivity.this.activity.finish();
                }

                @Override
                public final void onDismiss() {
                }
            });
        }
    }

    /**
     * Stores the attachment before updating the views so the viewer and the save request see the
     * new value. Null hides the image card and delete button and shows the add layout; otherwise
     * the 250 thumbnail is loaded and the visibility is reversed.
     */
    public final void setSignImage(Attachment image) {
        signImageItem = image;

        if (image != null) {
            loadImage(signImage, image.getThumb250());

            signImageCard.setVisibility(View.VISIBLE);
            addSignLayout.setVisibility(View.GONE);
            deleteSignImageButton.setVisibility(View.VISIBLE);
        } else {
            signImageCard.setVisibility(View.GONE);
            addSignLayout.setVisibility(View.VISIBLE);
            deleteSignImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setSignImage for the stamp: null shows the add layout, and a value shows the
     * thumbnail card and delete button.
     */
    public final void setStampImage(Attachment image) {
        stampImageItem = image;
        if (image != null) {
            loadImage(stampImage, image.getThumb250());
            stampImageCard.setVisibility(View.VISIBLE);
            addStampLayout.setVisibility(View.GONE);
            deleteStampImageButton.setVisibility(View.VISIBLE);
        } else {
            stampImageCard.setVisibility(View.GONE);
            addStampLayout.setVisibility(View.VISIBLE);
            deleteStampImageButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; of the rest, only request code 69 is handled.
        if (resultCode != RESULT_CANCELED)
        {
            // 69 is the request code of the crop screen
            if (requestCode == 69)
            {
                // Output Uri written by the uCrop library.
                final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                // pendingImageRequest picks the listener. 1 or 2 go to certificates, 12 or 34 to
                // stamp, 3 or 4 to signature, all with the "general_image" preset. 10 goes to the
                // logo with "shop_logo", and any other value does nothing. For example, 34 fails
                // the first test and matches the second, so MyShopStampListener receives the crop.
                int type = pendingImageRequest;
                boolean condition = (type == 1) || (type == 2);
                if (condition)
                    new ImageResizer("general_image", resultUri, new MyShopCertificatesListener(this));
                else
                {
                    type = pendingImageRequest;
                    condition = (type == 12) || (type == 34);
                    if (condition)
                        new ImageResizer("general_image", resultUri, new MyShopStampListener(this));
                    else
                    {
                        type = pendingImageRequest;
                        condition = (type == 4) || (type == 3);
                        if (condition)
                            new ImageResizer("general_image", resultUri, new SignUploadListener(this));
                        else
                        {
                            type = pendingImageRequest;
                            condition = (type == 10);
                            if (condition)
                                new ImageResizer("shop_logo", resultUri, new ShopLogoPickListener(this));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // When the form has changed, the exit goes through exitActivity, which prompts only if
        // dataLoaded is set. When the form is unchanged, the default back handling runs
        // only if no upload is in progress; otherwise exitActivity runs.
        if (isFormValid())
            exitActivity();
        else
        {
            if (uploadPanel.uploadCompleted)
                super.onBackPressed();
            else
                exitActivity();
        }
    }

    @Override
    public void onClick(View v)
    {
        ArrayList<Attachment> images;

        // frm_submit is registered in onCreate but has no case here, so it falls to default;
        // saving runs through the bottom button callback.
        switch (v.getId())
        {
            case R.id.crd_choose_image:
                openImagePicker();
                break;

            case R.id.img_deleteSignImage:
                // Deletion is only asked here; MyShopInfoClearListener receives the dialog result
                // for the signature.
                DialogHelper.showPartnerDialog(activity, new DialogInfo(AppUtils.getString(R.string.deleteSignatureImageDialogConfirmDesc), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete)), new MyShopInfoClearListener(this));
                break;

            case R.id.img_deleteStampImage:
                DialogHelper.showPartnerDialog(activity, new DialogInfo(AppUtils.getString(R.string.deleteStampImageDialogConfirmDesc), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete)), new MyShopInfoResetListener(this));
                break;

            case R.id.img_deleteLicense:
                // Opens the viewer over all license images from position 0 with type 13, rather
                // than deleting anything directly.
                openImagesViewer(0, 13, licenseImages);
                break;

            case R.id.ll_addSign:
                // The signature upload opens if the feature is active or the user is subscribed;
                // otherwise an info dialog is shown for the same feature key.
                if (isFeatureActive("plan-feature-attachment-signature") || isSubscribed())
                    openSignatureUpload();
                else
                    new ShopInfoRepository().showInfoDialog(activity, "plan-feature-attachment-signature");
                break;

            case R.id.ll_addStamp:
                if (isFeatureActive("plan-feature-attachment-stamp") || isSubscribed())
                    openStampUpload();
                else
                    new ShopInfoRepository().showInfoDialog(activity, "plan-feature-attachment-stamp");
                break;

            case R.id.img_addLicense:
            // Both the add icon on the populated list and the empty placeholder lead to the same
            // license flow.
            case R.id.li_addWhenLicensesIsEmpty:
                addLicense();
                break;

            case R.id.crd_signImage:
                // Wraps the single attachment in a list for the viewer; the card is visible only
                // when setSignImage received a non-null item.
                images = new ArrayList<>();
                images.add(signImageItem);

                openImagesViewer(0, 14, images);
                break;

            case R.id.crd_stampImage:
                images = new ArrayList<>();
                images.add(stampImageItem);

                openImagesViewer(0, 23, images);
                break;

            default:
                break;
        }
    }

    /**
     * setContentView must run before the findViewById calls. Click listeners are attached before
     * the settings request starts. The save action is set up last and validates phone1 and
     * shopName as required fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_information);
        activity = this;
        addSignLoader = findViewById(R.id.li_addSignLoader);
        addStampLoader = findViewById(R.id.li_addStampLoader);
        addLicenseLoader2 = findViewById(R.id.lottie_addLicenseWhenMoreThanOneLicenseImageLoader);
        addLicenseFullLayout = findViewById(R.id.li_addLicenseWhenMoreThanOneLicenseImage);
        addLicenseButton = findViewById(R.id.img_addLicense);
        deleteLicenseButton = findViewById(R.id.img_deleteLicense);
        addLicenseLoader = findViewById(R.id.li_addLicenseLoaderWhenLicensesIsEmpty);
        titleText = findViewById(R.id.txt_title);
        buttonsLoader = findViewById(R.id.prg_buttons);
        stampImage = findViewById(R.id.img_stamp);
        signImage = findViewById(R.id.img_sign);
        addStampLayout = findViewById(R.id.ll_addStamp);
        addSignLayout = findViewById(R.id.ll_addSign);
        stampImageCard = findViewById(R.id.crd_stampImage);
        signImageCard = findViewById(R.id.crd_signImage);
        deleteStampImageButton = findViewById(R.id.img_deleteStampImage);
        deleteSignImageButton = findViewById(R.id.img_deleteSignImage);
        addLicenseEmptyLayout = findViewById(R.id.li_addWhenLicensesIsEmpty);
        editLogoIcon = findViewById(R.id.img_edit_logo);
        logoIndicator = findViewById(R.id.img_logo_indicator);
        chooseImageCard = findViewById(R.id.crd_choose_image);
        shopLogo = findViewById(R.id.img_shop_logo);
        telegram = findViewById(R.id.edt_shop_telegram);
        instagram = findViewById(R.id.edt_shop_insta);
        website = findViewById(R.id.edt_shop_web);
        address = findViewById(R.id.edt_shop_address);
        phone2 = findViewById(R.id.edt_phone2);
        shopName = findViewById(R.id.edt_shop_name);
        phone1 = findViewById(R.id.edt_phone1);
        licenseList = findViewById(R.id.rec_license);
        submitButton = findViewById(R.id.frm_submit);
        addLicenseEmptyLayout.setOnClickListener(this);
        chooseImageCard.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        addSignLayout.setOnClickListener(this);
        addStampLayout.setOnClickListener(this);
        signImageCard.setOnClickListener(this);
        stampImageCard.setOnClickListener(this);
        deleteSignImageButton.setOnClickListener(this);
        deleteStampImageButton.setOnClickListener(this);
        addLicenseButton.setOnClickListener(this);
        deleteLicenseButton.setOnClickListener(this);
        // uploadCompleted is set true right after construction so the gated actions work before
        // any upload has started.
        uploadPanel = new UploadPanel(activity, AppUtils.getRootLayout(activity), new MyShopListLoadCallback(this));
        uploadPanel.uploadOwnerId = null;
        uploadPanel.uploadCompleted = true;

        AppUtils.setupToolbar(this, null, getString(R.string.myShopTitle), 0, true);

        // The adapter receives licenseImages itself, so changes to the list show once the adapter
        // is notified.
        licenseAdapter = new ImageUploadAdapter(activity, licenseImages, new MyShopProductClickListener(this));

        b0_2.j(0, licenseList);
        licenseList.setAdapter(licenseAdapter);

        // The settings are read with the short-timeout client, while the save at 469 uses the
        // long-timeout one.
        Call<ApiResponse<UserParcel>> settingCall = ShortTimeoutApiProvider.getApi().showShopSetting();
        // The page loader stays on until something calls hideLoading.
        AppUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), true);
        settingCall.enqueue(new MyShopInformationCallback(this));

        imageUploader = new ShopImageCropCallback(this, activity);
        imageViewerLauncher = new ShopInformationReceiver(this, activity);
        tooltipManager = new TooltipViewHolder(AppUtils.getRootLayout(activity), new MyShopTooltipDismissListener(this));

        // Looks up the tooltip entry by its key and shows it.
        DescribedItem tooltip = tooltipManager.getEntry("tooltip-my-shop-setting");
        tooltipManager.showEntry(tooltip);

        AppUtils.setupBottomButton(getString(R.string.saveChanges), this, null, R.drawable.ripple_primary_r10, new AppUtils.ClickCallback() {
            @Override
            public final void onClick() {
                // Saving is refused with a toast while a file upload is still running.
                if (!uploadPanel.uploadCompleted) {
                    AppUtils.showToast(getString(R.string.fileNotUploadedToastError), activity);
                    return;
                }

                final ArrayList<EditText> v_s = new ArrayList<>();

                v_s.add(phone1);
                v_s.add(shopName);

                // An unchanged form that passes validation only finishes the screen, with no
                // request; a changed one shows the button loader and sends the update.
                if (AppUtils.validateRequiredFields(v_s))
                    if (isFormValid()) {
                        AppUtils.setButtonLoading(findViewById(android.R.id.content).getRootView(), true);

                        final String ins = android.support.v4.media.b_2.c(instagram),
                                t = android.support.v4.media.b_2.c(telegram),
                                a = android.support.v4.media.b_2.c(address),
                                n = android.support.v4.media.b_2.c(shopName),
                                w = android.support.v4.media.b_2.c(website),
                                p1 = android.support.v4.media.b_2.c(phone1),
                                p2 = android.support.v4.media.b_2.c(phone2),
                                logo = getUploadedPath(logoImageItem),
                                stamp = getUploadedPath(stampImageItem),
                                sign = getUploadedPath(signImageItem);

                        final Api ws = LongTimeoutApiProvider.getApi();

                        final ArrayList<String> licenses = new ArrayList<>();

                        // One uuid per license, in list order.
                        for (Attachment item : licenseImages)
                            licenses.add(getUploadedPath(item));

                        // The argument order differs from the field order: name, phone1, phone2,
                        // address, website, instagram, telegram, shopType, then sign, stamp and
                        // logo uuids and the licenses; ShopInfoLoadCallback handles the reply.
                        ws.updateShopSetting(n, p1, p2, a, w, ins, t, shopType, sign, stamp, logo, licenses).enqueue(new ShopInfoLoadCallback(MyShopInformationActivity.this));

                    } else
                        activity.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any running upload and clears the resizer cache so no image work continues after
        // the screen is gone.
        uploadPanel.cancelUpload();
        ImageResizer.clearCache();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result handling is delegated to PermissionHelper. On grant, the logo picker reopens. On
        // denial, the action in pendingAction (6, 7 or 62) is restarted, and 5 has no case here.
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public final void onGranted() {
                openImagePicker();
            }

            @Override
            public final void onDenied() {
                switch (pendingAction) {
                    case 6:
                        openSignatureUpload();
                        break;
                    case 7:
                        openLicenseUpload();
                        break;
                    case 62:
                        openStampUpload();
                        break;
                }
            }
        }).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void addLicense()
    {
        // Same gate as the signature and stamp: an active feature or a subscription opens the
        // upload, and anything else shows the info dialog for "plan-feature-license".
        if (isFeatureActive("plan-feature-license") || isSubscribed())
            openLicenseUpload();
        else
            new ShopInfoRepository().showInfoDialog(activity, "plan-feature-license");
    }

    public final void hideLoading()
    {
        // Clears both the page loader started in onCreate and the save-button loader started by
        // the save action.
        AppUtils.setPageLoading(findViewById(android.R.id.content).getRootView(), false);

        AppUtils.setButtonLoading(findViewById(android.R.id.content).getRootView(), false);
    }

    /**
     * Does nothing while an upload is running. Otherwise it builds a ShowImagesActivity intent
     * with the list and start position, adds the type code as the "type" extra and launches it
     * through imageViewerLauncher, whose receiver handles the result.
     */
    public final void openImagesViewer(int position, int type, ArrayList<Attachment> images)
    {
        if (uploadPanel.uploadCompleted)
        {
            final Intent i = IntentFactory.createImageListIntent(activity, ShowImagesActivity.class, images, position, true);
            i.putExtra("type", type);

            imageViewerLauncher.launch(i);
        }
    }

    // True when the form differs from the profile loaded from the server
    public final boolean isFormValid()
    {
        // Builds a ShopProfile from the current text fields, a copy of the license list,
        // isFormChanged, and the stamp and signature, then compares JSON forms with shopProfile.
        // For example, editing only the website changes one JSON value, so this returns true.
        return AppUtils.notEqualAsJson(shopProfile, new ShopProfile(androidx.fragment.app.m_2.d(website), androidx.fragment.app.m_2.d(address), androidx.fragment.app.m_2.d(phone2), androidx.fragment.app.m_2.d(shopName),
                androidx.fragment.app.m_2.d(telegram), androidx.fragment.app.m_2.d(phone1), androidx.fragment.app.m_2.d(instagram), AppUtils.copyItemList(AppUtils.copyItemList(licenseImages)), isFormChanged, stampImageItem, signImageItem));
    }

    public final boolean isSubscribed(){
        return r0_2.g();
    }

    public final void loadImage(ImageView v, String uuid){
        // Loads the given thumbnail reference into the view with this activity as context and no
        // extra options.
        ImageLoader.load(activity, uuid, v, null);
    }

    public final String getUploadedPath(Attachment b)
    {
        // Returns null for a missing attachment, so the save request can carry an empty slot
        // instead of failing.
        if (b != null)
            return b.getUuid();
        else
            return null;
    }

    /** The logo sheet's listener; the sheet reaches this screen through owner. */
    public static final class ProfileImageCallback implements ProfileImageSheet.ProfileImageListener {
        /**
         * Set once by the constructor; openImagePicker passes the current activity.
         */
        public final MyShopInformationActivity owner;

        public ProfileImageCallback(MyShopInformationActivity owner) {
            this.owner = owner;
        }
    }
}
