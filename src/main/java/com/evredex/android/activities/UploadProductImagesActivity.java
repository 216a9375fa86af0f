/*
 * Lets the user add, crop, reorder and upload a product's images, then submits the final list.
 * Images arrive as a serialized "productImages" extra, and those with a server url are marked
 * selected, the flag read as uploaded. queueImageUpload marks an attachment pending.
 * startUploadProgress polls each second, resizing and uploading one pending image at a time via
 * ImageResizer and ProductImageUploadCallback, until none is pending or hidden; then it calls
 * onUploadFinished. submitImages sends the first item as the main image plus the other uploaded
 * uuids, and UploadImagesCallback returns the result. The Attachment flags pending, hidden,
 * selected and deleted are the state shared by the loop, the adapter and the callbacks.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AddImageClickHandler;
import callbacks.ExitConfirmListener;
import app.callbacks.ProductImageClickCallback;
import app.callbacks.ProductImageUploadCallback;
import app.callbacks.ProductImagesPickHandler;
import callbacks.SubmitImagesClickListener;
import app.callbacks.UploadProductImagesCallback;
import app.callbacks.UploadProductImagesDialogListener;
import app.callbacks.UploadProductImagesListener;
import app.callbacks.UploadProductImagesTooltipListener;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import app.model.DescribedItem;

import app.model2.Attachment;

import java.util.ArrayList;

import app.ui2.DelegatingClickListener;
import app.ui2.DialogHelper;
import app.ui2.ForwardingCallback;
import app.ui2.ImageResizer;
import app.ui2.ItemTouchCallback;
import app.ui2.MediaCountAlert;
import app.ui2.PermissionHelper;
import app.ui2.ShippingStatsProvider;
import app.ui2.TooltipViewHolder;
import app.ui2.UploadViewUpdater;
import app.ui2.AppUtils;

import app.ui2.AppUtils;

import app.invoice.sheets.ProductImageBottomSheet;

import app.adapters.ImageListAdapter;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;

import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import retrofit2.Call;

public class UploadProductImagesActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int NONE = 0;
    /**
     * The list handed to the image adapter; addImage, removeImage and onActivityResult change it
     * directly.
     */
    public ArrayList<Attachment> images = new ArrayList<>();
    public ImageListAdapter imageAdapter;
    /**
     * Supplies the host activity for showUploadDialog and is the target that ForwardingCallback
     * forwards sheet picks to.
     */
    public ProductImagesPickHandler imagePicker;
    //view
    public TextView titleView;
    public LinearLayout emptyView;
    public FrameLayout submitButtonParent;
    public AVLoadingIndicatorView imagesLoadingView;
    public RecyclerView imageList;
    public TooltipViewHolder tooltipHelper;
    public MediaCountAlert mediaCountAlert;

    /**
     * Set to this at the start of onCreate. It is used as the Context for dialogs, toasts and the
     * grid, and it is what UploadImagesCallback finishes on success.
     */
    public UploadProductImagesActivity activityRef;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Both requests are cancelled by cancelRequests, which runs from onDestroy and from
     * UploadImagesCallback before it returns the result.
     */
    public Call<ApiResponse<Object>> loadImagesCall;
    /**
     * Set by submitImages, and set back to null by UploadImagesCallback on success, on a server
     * error or on an error message.
     */
    public Call<ApiResponse<Object>> submitCall;
    /**
     * Uuids of the images the screen opened with, in order; isImageListChanged compares the
     * current list against them to decide whether leaving needs confirmation.
     */
    public ArrayList<String> currentImagesId = new ArrayList<>();
    /**
     * Position in images whose localUri a crop result replaces in onActivityResult; it starts at
     * 0.
     */
    public int selectedPosition = 0;
    /**
     * True while the one-second upload poll runs, so a second startUploadProgress call returns
     * without starting another loop. onBackPressed also reads it to choose the exit dialog.
     */
    public boolean isUploading;
    /**
     * Set at the end of onDestroy; the poll loop checks it to skip starting resizes and to end.
     */
    public boolean destroyed;

    /**
     * Removes one image, rebinds the grid, updates the empty view, and submits at once if the list
     * becomes empty.
     */
    public static void removeImage(UploadProductImagesActivity activity, int position) {

        int removePosition = position;
        // When exactly one image remains, index 0 is removed whatever position was passed.
        if (activity.images.size() - 1 == 0) {
            removePosition = 0;
        }

        activity.images.remove(removePosition);
        activity.imageAdapter.notifyItemRemoved(removePosition);
        // Positions after the removed row shift down by one, so the adapter's holders are dropped
        // and every remaining row is rebound.
        activity.imageAdapter.holders.clear();
        activity.imageAdapter.notifyItemRangeChanged(0, activity.images.size());

        activity.updateEmptyView();
        if (activity.images.isEmpty()) {
            // With no items left, submitImages sends a null main image and an empty id list.
            activity.submitImages();
        }
    }

    /**
     * Ends an upload run by clearing isUploading and submitting automatically when every adapter
     * item is selected. An empty adapter also counts as finished. It then restores drag support,
     * swaps the loading indicator back for the title, and redraws all rows.
     */
    public static void onUploadFinished(UploadProductImagesActivity activity) {
        activity.isUploading = false;
        boolean uploadFinished = true;
        for (Attachment image : activity.imageAdapter.items) {
            // An image that is not uploaded yet keeps the list from being submitted.
            if (!image.selected) {
                uploadFinished = false;
                break;
            }
        }
        if (uploadFinished) {
            activity.submitImages();
        }
        activity.itemTouchHelper.attachToRecyclerView(activity.imageList);
        activity.imagesLoadingView.setVisibility(View.INVISIBLE);
        activity.titleView.setVisibility(View.VISIBLE);
        activity.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_upload_images);
        View parentLayout;

        // Must be set before anything below uses activityRef as a Context.
        activityRef = this;

        // Touch gestures on the grid go through ItemTouchCallback to UploadProductImagesCallback;
        // the helper is attached near the end of onCreate and again in onUploadFinished.
        ItemTouchCallback mSwipeCallback = new ItemTouchCallback(new UploadProductImagesCallback(this));
        itemTouchHelper = new ItemTouchHelper(mSwipeCallback);

        titleView = findViewById(R.id.txt_title);
        imagesLoadingView = findViewById(R.id.prg_buttons);
        submitButtonParent = findViewById(R.id.frm_submit_button_parent);
        emptyView = findViewById(R.id.ll_empty);
        AppBarLayout actionBarLayout = findViewById(R.id.appbar);
        imageList = findViewById(R.id.rec_images);

        parentLayout = AppUtils.getRootView(this);

        // Setup tooltip
        tooltipHelper = new TooltipViewHolder(parentLayout, new UploadProductImagesTooltipListener(this));
        // The tooltip stored under "tooltip-product-image" is looked up and shown as soon as the
        // screen opens.
        DescribedItem content = tooltipHelper.getEntry("tooltip-product-image");
        tooltipHelper.showEntry(content);

        // Setup toolbar
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.uploadNewImages), NONE, true);

        imageAdapter = new ImageListAdapter(this, images, new ProductImageClickCallback(this));

        // Images are laid out in a two-column grid.
        imageList.setLayoutManager(new GridLayoutManager(activityRef, 2));
        imageList.setAdapter(imageAdapter);

        imagePicker = new ProductImagesPickHandler(this, activityRef);

        AppUtils.setupEmptyView(getContentView(), AppUtils.getString(R.string.productImagePageEmptyListTitle), AppUtils.getString(R.string.productImagePageEmptyListDescription), AppUtils.getString(R.string.uploadNewImages), R.drawable.ic_product_image_empty_list, new UploadProductImagesListener(this));

        // The same key carries the result back in UploadImagesCallback.
        ArrayList<Attachment> receivedImages = (ArrayList<Attachment>) getIntent().getSerializableExtra("productImages");

        // A null or empty extra leaves the list empty, and the upload dialog opens at the end of
        // onCreate.
        if (AppUtils.hasItems(receivedImages)) {
            images.clear();
            AppUtils.addAllAndNotify(images, receivedImages, imageAdapter);

            // List of image ids currently stored
            currentImagesId.clear();
            // These uuids are the baseline that isImageListChanged compares against on back.
            for (Attachment image : images) {
                currentImagesId.add(image.getUuid());
            }

            // Images that already have a server address count as uploaded.
            for (Attachment image : imageAdapter.items) {
                // Selected doubles as the uploaded flag: onUploadFinished, submitImages and the
                // result filter in UploadImagesCallback all read it.
                boolean isServerImage = AppUtils.hasText(image.getUrl());
                if (isServerImage) {
                    image.selected = true;
                }
            }
        }

        updateEmptyView();

        // Add new image button
        View contentView = getContentView();
        String addNewTitle = AppUtils.getString(R.string.uploadNewImages);
        AddImageClickHandler addImageClickHandler = new AddImageClickHandler(this);
        TextView addNewItemTitle = null;
        View addNewItemButton;
        if (contentView != null) {
            // The add button and its title are looked up inside the root content view.
            addNewItemTitle = contentView.findViewById(R.id.txt_addNewItemTitle);
            addNewItemButton = contentView.findViewById(R.id.frm_addNewItem);
        } else {
            addNewItemButton = null;
        }
        addNewItemTitle.setText(addNewTitle);
        addNewItemButton.setOnClickListener(new DelegatingClickListener(addImageClickHandler));

        // The submit button's clicks go to SubmitImagesClickListener.
        AppUtils.setupSubmitButton(AppUtils.getString(R.string.submit), activityRef, getContentView(), R.drawable.ripple_primary_r10, new SubmitImagesClickListener(this));

        itemTouchHelper.attachToRecyclerView(imageList);

        this.mediaCountAlert = new MediaCountAlert(getContentView());

        // Find total shippable stats size
        int shippableStatSize = new ShippingStatsProvider().getMaxCount();

        // The maximum count from ShippingStatsProvider is handed to the media count alert before
        // it shows its text.
        mediaCountAlert.maxCount = shippableStatSize;
        mediaCountAlert.showErrorText();

        // If there is no image, show upload photo dialog
        if (images.isEmpty()) {
            showUploadDialog();
        }
    }

    /**
     * Builds the dialog that onBackPressed shows while uploads are running, with exit and stay
     * buttons handled by UploadProductImagesDialogListener.
     */
    private ConfirmDialog createExitDialog() {
        ConfirmDialogData dialogModel = new ConfirmDialogData(R.drawable.ic_logout, AppUtils.getString(R.string.productImagesUploadProgressNotEndedDialogDesc), AppUtils.getString(R.string.dialogExitButton), AppUtils.getString(R.string.stay), null, false);

        UploadProductImagesDialogListener callback = new UploadProductImagesDialogListener(this);
        return new ConfirmDialog(activityRef, dialogModel, callback);
    }

    /**
     * Shown on back when the list changed and no upload is running; the text depends on whether
     * the adapter reports every image uploaded.
     */
    private void showExitConfirmDialog() {
        DialogHelper.showConfirmDialog(
                activityRef,
                imageAdapter.allUploaded() ? R.string.defaultExitDialogDescription : R.string.addProductImageExitDialogDescription,
                new ExitConfirmListener(this));
    }

    /**
     * A new PermissionHelper is built for each result. A denial reopens the upload dialog, which
     * checks permissions again; a grant does nothing here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionManager = new PermissionHelper(activityRef, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                showUploadDialog();
            }
        });
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Appends an attachment unless it duplicates one already in the list. The check runs only when
     * the new attachment passes isSelectableItem. It matches an existing item that also passes it
     * and has the same file name and the same size as a double. Two picks of a.jpg at 2048 bytes
     * keep one entry; a.jpg at 2048 and at 4096 bytes keep both.
     */
    public final void addImage(Attachment attachment) {
        boolean alreadyAdded = false;
        if (com.bumptech.glide.g_2.isSelectableItem(attachment)) {
            for (Attachment currentImage : images) {

                boolean isLocalFile = com.bumptech.glide.g_2.isSelectableItem(currentImage);
                boolean currentImageLowRes = false;
                boolean isSelectedImage = false;

                double _attachmentSize = AppUtils.toDouble(attachment.sizeBytes);
                double _currentImageSize = AppUtils.toDouble(currentImage.sizeBytes);

                // If reading or comparing the file names throws, the catch leaves
                // currentImageLowRes false, so that pair counts as different.
                try {
                    currentImageLowRes = attachment.getFileName().equals(currentImage.getFileName()) && _currentImageSize == _attachmentSize;
                } catch (Exception ignored) {
                }

                isSelectedImage = isLocalFile && currentImageLowRes;

                if (isSelectedImage) {
                    alreadyAdded = true;
                    break;
                }

            }
        }
        if (!alreadyAdded) {
            images.add(attachment);
        }
        // The empty view and submit button are updated from the list size after any add.
        updateEmptyView();
    }

    /**
     * Holders are cleared, requests cancelled and the resize cache emptied before destroyed is
     * set. The poll loop sees the flag on its next tick.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        imageAdapter.holders.clear();
        cancelRequests();
        ImageResizer.clearCache();
        destroyed = true;
    }

    /**
     * Starts the one-second upload poll. Each tick checks whether any item is pending or hidden,
     * and if so counts hidden items as in flight. With a limit of one, it starts the next pending
     * image only when none is in flight, then posts itself again. Once nothing is pending or
     * hidden, it calls onUploadFinished.
     */
    public final void startUploadProgress() {
        if (isUploading) {
            return;
        }
        isUploading = true;
        imagesLoadingView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        // Time between uploading images.
        Handler uploadHandler = new Handler();
        uploadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    // Calling this will finish process.
                    UploadProductImagesActivity.onUploadFinished(UploadProductImagesActivity.this);
                    // After onDestroy the loop ends through onUploadFinished and is not posted
                    // again.
                    return;
                }
                // Pending marks an image as queued and hidden as one in flight; either keeps the
                // loop running.
                boolean isPending = false;
                // Check if there are images queued or still uploading.
                for (Attachment image : imageAdapter.items) {
                    if (image.pending || image.hidden) {
                        isPending = true;
                        break;
                    }
                }
                if (isPending) {
                    // Keep the upload flag set while images remain.
                    isUploading = true;
                    if (!destroyed) {

                        // Find out how much images are being uploaded.
                        int concurrentUploadLimit = 1;
                        // With one hidden image the slots are 1 - 1 = 0, so nothing starts this
                        // tick; once no item is hidden the slot count is 1 and the next pending
                        // image starts.
                        int currentlyUploading = 0;
                        for (Attachment image : imageAdapter.items) {
                            if (image.hidden) {
                                currentlyUploading++;
                            }
                        }
                        // Remaining number of images allowed to be uploaded in this batch.
                        int remainingUploadSlot = concurrentUploadLimit - currentlyUploading;
                        if (remainingUploadSlot >= 1) {

                            ArrayList<Integer> imageIds = new ArrayList<>();
                            // Fetch upto remainingUploadSlot pictures to upload.
                            int numAdded = 0;
                            // This scans images, not adapter items. The chosen image gets visible
                            // and hidden set, so the next tick counts it as in flight.
                            for (Attachment image : images) {
                                if (image.pending) {
                                    numAdded++;
                                    image.visible = true;
                                    image.hidden = true;
                                    imageIds.add(image.getId());
                                }
                                if (numAdded >= remainingUploadSlot) {
                                    break;
                                }
                            }

                            for (int imageId : imageIds) {
                                if (destroyed) {
                                    continue;
                                }
                                // Each chosen id is looked up again among the adapter items, and
                                // the item found there is the one resized and uploaded.
                                Attachment image = null;
                                for (Attachment img : imageAdapter.items) {
                                    if (img.getId() == imageId) {
                                        image = img;
                                        break;
                                    }
                                }
                                if (destroyed) {
                                    continue;
                                }
                                // Resize the image then upload.
                                Uri path;
                                // A localUri, such as a crop result, takes priority over the
                                // thumbnail uri.
                                if (image.localUri != null) {
                                    path = image.localUri;
                                } else {
                                    path = image.thumbUri;
                                }

                                // The resizer is given the upload callback for this image; what
                                // happens with the resized file is handled in
                                // ProductImageUploadCallback.
                                new ImageResizer("product_image", path, new ProductImageUploadCallback(UploadProductImagesActivity.this, image));

                            }
                        }
                    }
                    // Set loop interval in milliseconds.
                    uploadHandler.postDelayed(this, 1000);
                } else {
                    // Currently not uploading images, stop.
                    UploadProductImagesActivity.onUploadFinished(UploadProductImagesActivity.this);
                }
            }
        }, 1000);
    }

    public final void cancelRequests() {
        AppUtils.cancelCall(loadImagesCall);
        AppUtils.cancelCall(submitCall);
    }

    /**
     * Shows progress and submits the productId from the intent, which is 0 when missing, along
     * with the uploaded ids and the first item's uuid as the main image. With items [A, B
     * selected, C unselected], the main image is A and the list is [B]. The first item goes as the
     * main image whether or not it is selected.
     */
    public final void submitImages() {
        AppUtils.setProgressVisible(getContentView(), true);

        Attachment mainImage = imageAdapter.items.isEmpty() ? null : imageAdapter.items.get(0);

        String mainImageId = null;
        if (mainImage != null) {
            mainImageId = mainImage.getUuid();
        }
        // The first image is sent as the main image; the others only when uploaded.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageAdapter.items.size(); i++) {
            Attachment image = imageAdapter.items.get(i);
            // Index 0 is skipped because it travels as mainImageId; items not selected or without
            // uuid text are dropped.
            if (i != 0 && image.selected && AppUtils.hasText(image.getUuid())) {
                images.add(image.getUuid());
            }
        }

        submitCall = ShortTimeoutApiProvider.getApi().submitProductImages(getIntent().getIntExtra("productId", 0), images, mainImageId);
        // UploadImagesCallback finishes the activity on success; the empty UploadCallback carries
        // no behaviour.
        submitCall.enqueue(new UploadImagesCallback(this, new UploadCallback() {
        }));
    }

    /**
     * Builds a new Attachment carrying the thumbnail uri, size, id, file name, mime type and local
     * path, with cached set to true. Upload flags, the url and localUri are not copied.
     */
    public final Attachment copyImage(Attachment image) {
        Attachment copy = new Attachment();

        copy.thumbUri = image.thumbUri;
        copy.sizeBytes = image.sizeBytes;
        copy.cached = true;
        copy.setId(image.getId());
        copy.setFileName(image.getFileName());
        copy.mimeType = image.mimeType;
        copy.localPath = image.localPath;
        return copy;
    }

    /**
     * Resets the flags so the attachment counts as queued: pending, and not in flight, uploaded,
     * cached or deleted. The poll loop in startUploadProgress then picks it up. Its row is redrawn
     * through UploadViewUpdater.showFailed.
     */
    public final void queueImageUpload(Attachment attachment) {
        attachment.pending = true;
        attachment.hidden = false;
        attachment.selected = false;
        attachment.cached = false;
        attachment.deleted = false;
        // Display in the item view UI
        ImageListAdapter.UploadImageViewHolder imageToUpload = imageAdapter.findHolder(attachment);
        UploadViewUpdater.showFailed(imageToUpload);
    }

    /**
     * Clears every progress flag, marks the attachment deleted and stores the message. With
     * pending and hidden both false, the poll loop no longer waits on it. The row shows the error
     * only if its holder is currently found.
     */
    public final void showImageError(Attachment attachment, String errMessage) {
        attachment.pending = false;
        attachment.hidden = false;
        attachment.selected = false;
        attachment.cached = false;
        attachment.visible = false;
        attachment.deleted = true;
        attachment.errorMessage = errMessage;
        ImageListAdapter.UploadImageViewHolder imageToUpload = imageAdapter.findHolder(attachment);
        if (imageToUpload != null) {
            imageToUpload.uploadErrorFrame.setVisibility(View.VISIBLE);
            UploadViewUpdater.showError(imageToUpload, errMessage);
        }
    }

    /**
     * The local list shadows the field, so the saved baseline stays unchanged; the result compares
     * the saved uuids with the adapter's current order.
     */
    public final boolean isImageListChanged() {
        ArrayList<String> pastImagesId = currentImagesId;
        ArrayList<String> currentImagesId = new ArrayList<>();
        for (Attachment image : imageAdapter.items) {
            currentImagesId.add(image.getUuid());
        }

        return AppUtils.isListChanged(pastImagesId, currentImagesId);
    }

    /**
     * Returns true and shows a toast when the adapter reports that not every image has uploaded.
     */
    public final boolean hasIncomingImages() {
        if (!imageAdapter.allUploaded()) {
            AppUtils.showToast(AppUtils.getString(R.string.leftTheImageToastError), activityRef);
            return true;
        }
        return false;
    }

    /**
     * Cancelled results return early. Only request code 69 with RESULT_OK is handled: it replaces
     * the selected image's localUri with the cropped output uri, which then wins over thumbUri at
     * upload time.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 69 && resultCode == RESULT_OK) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // Replaced crop image.
            images.get(selectedPosition).localUri = resultUri;
            // Notify only the position that changed.
            imageAdapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * The empty view and the submit button are never both shown.
     */
    public final void updateEmptyView() {
        boolean empty = images.isEmpty();
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            submitButtonParent.setVisibility(View.GONE);
        } else {
            submitButtonParent.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the missing permissions with request code 100 first; when that reports false the
     * sheet is not opened. Otherwise it opens the image bottom sheet with the stored file
     * validation settings, and picks from the sheet are forwarded to the image picker.
     */
    public final void showUploadDialog() {
        ProductImagesPickHandler imageDialogMaker = imagePicker;
        FragmentActivity fragmentManager = imageDialogMaker.getHostActivity();
        ForwardingCallback selectPhotoListener = new ForwardingCallback(imageDialogMaker);

        boolean hasPermission = PermissionHelper.requestMissingPermissions(AppUtils.requiredPermissions, fragmentManager, 100);

        if (!hasPermission) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("fileValidationData", AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get());
        ProductImageBottomSheet sheet = new ProductImageBottomSheet();
        sheet.setArguments(args);
        sheet.listener = selectPhotoListener;
        sheet.show(fragmentManager.getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Root view of activityRef, passed to the progress, empty-view and submit-button helpers.
     */
    public final View getContentView() {
        return AppUtils.getRootView(activityRef);
    }

    /**
     * Checked in order: running uploads show the exit dialog, a changed list shows the confirm
     * dialog, otherwise the activity closes at once.
     */
    @Override
    public final void onBackPressed() {
        // If the upload progress is not ended, it will show the dialog.
        if (isUploading) {
            createExitDialog().show();
        } else if (isImageListChanged()) {
            showExitConfirmDialog();
        } else {
            activityRef.finish();
        }
    }

    /**
     * Empty interface handed to UploadImagesCallback when submitting.
     */
    public interface UploadCallback {
    }


    /**
     * The latest product image upload; kept so it can be cancelled once the screen is closed.
     */
    public Call<ApiResponse<api.model.UploadResponse>> uploadCall;
}
