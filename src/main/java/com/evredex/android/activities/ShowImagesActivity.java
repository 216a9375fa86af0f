/*
 * Shows a list of image attachments from the launching intent in a slider that does not cycle,
 * with previous and next buttons and an optional delete action. onCreate reads the list, start
 * position, title type and delete flag from intent extras, then builds the slider adapter over the
 * shared imageList. Deletions change imageList in place, and returnResult sends that list back
 * with the original type as requestCode. The back button also goes through returnResult, so the
 * caller gets the list even when nothing changed. An empty list closes the screen at once.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evredex.android.R;
import com.bumptech.glide.g_2;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.model2.Attachment;

import java.util.ArrayList;

import app.ui2.DialogHelper;
import app.ui2.AppUtils;

import app.adapters.ImageSliderAdapter;

public class ShowImagesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by the slider adapter and the delete handler. onCreate replaces it with the list from
     * the intent, so this empty list only lasts until then.
     */
    public ArrayList<Attachment> imageList = new ArrayList<>();
    public SliderView imageSlider;
    public ImageSliderAdapter imageAdapter;
    public ImageView backButton, deleteButton, previousButton, nextButton;
    public LinearLayout buttonsLayout;
    /**
     * Self reference used where the anonymous dialog listener needs the activity as a context or
     * as the result target.
     */
    public ShowImagesActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_images);
        imageSlider = findViewById(R.id.image_preview);
        buttonsLayout = findViewById(R.id.li_buttons);
        backButton = findViewById(R.id.img_backToolbar);
        previousButton = findViewById(R.id.img_previous);
        deleteButton = findViewById(R.id.img_delete);
        nextButton = findViewById(R.id.img_next);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        activity = this;
        // The cast expects the "imageUploadList" extra to hold an ArrayList of Attachment. The
        // isListNotEmpty check below decides whether the screen stays open.
        imageList = (ArrayList<Attachment>) getIntent().getSerializableExtra("imageUploadList");
        // "type" picks the toolbar title and is sent back unchanged as requestCode in
        // returnResult. It defaults to 0.
        int requestCode = getIntent().getIntExtra("type", 0);
        int position = getIntent().getIntExtra("position", 0);
        boolean isCanDelete = getIntent().getBooleanExtra("isCanDelete", false);
        if (AppUtils.isListNotEmpty(imageList)) {
            if (isCanDelete) {
                deleteButton.setVisibility(View.VISIBLE);
            } else deleteButton.setVisibility(View.GONE);
            // Title chosen from the type. For example, type 4 gives the main product image title,
            // 13 the permissions title, and any other value, including the default 0, the generic
            // show-image title.
            AppUtils.setupToolbar(
                    ShowImagesActivity.this,
                    null,
                    AppUtils.getStringRes(requestCode == 2 ? R.string.seeRecipetTitle :
                            requestCode == 23 ? R.string.showStamp :
                                    requestCode == 4 ? R.string.mainProductImage :
                                            requestCode == 5 ? R.string.otherProductImages :
                                                    requestCode == 14 ? R.string.showSignature :
                                                            requestCode == 13 ? R.string.seePermissionsTitle :
                                                                    R.string.showImage),
                    0,
                    true);
            imageAdapter = new ImageSliderAdapter(this, imageList);
            imageSlider.setSliderAdapter(imageAdapter);
            // Auto cycling and infinite wrapping are off, so pages change only when the user
            // swipes or presses next or previous.
            imageSlider.setAutoCycle(false);
            imageSlider.setInfiniteAdapterEnabled(false);
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // Opens at the position from the intent, 0 by default.
            imageSlider.setCurrentPagePosition(position);
            imageSlider.setIndicatorPadding(5);
            imageSlider.setIndicatorRadius(6);
            updateNavigationVisibility();
            // When delete is allowed, the button row is always shown. Otherwise it is hidden only
            // for a single image, and for two or more images it keeps the visibility set in the
            // layout.
            if (isCanDelete) {
                buttonsLayout.setVisibility(View.VISIBLE);
            } else if (imageList.size() == 1) {
                buttonsLayout.setVisibility(View.GONE);
            }
        } else finish();
    }

    /**
     * Sends back the current imageList, including any deletions, with the original type under
     * "requestCode", then closes the screen.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("requestCode", getIntent().getIntExtra("type", 0));
        intent.putExtra("imageUploads", imageList);
        activity.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_next:
                // Moves one page forward from the slider's current page. The previous case below
                // moves one page back.
                imageSlider.setCurrentPagePosition(imageSlider.getCurrentPagePosition() + 1);
                break;
            case R.id.img_previous:
                imageSlider.setCurrentPagePosition(imageSlider.getCurrentPagePosition() - 1);
                break;
            case R.id.img_backToolbar:
                onBackPressed();
                break;
            case R.id.img_delete:
                // The image is removed only after the user confirms. Dismiss and cancel leave the
                // list as it is.
                DialogHelper.showPartnerDialog(activity, g_2.createDeleteConfirmDialog(), new AppUtils.ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Removes the entry at the slider's current page, so the page index must
                        // equal the list index. The adapter then refreshes from the same list
                        // object.
                        imageList.remove(imageSlider.getCurrentPagePosition());
                        imageAdapter.notifyDataSetChanged();
                        AppUtils.showToast(getString(R.string.hasBeenDeletedToast), activity);
                        updateNavigationVisibility();
                        // Deleting the last image closes the screen and returns the empty list.
                        if (imageList.size() == 0) {
                            returnResult();
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * Hides previous and next only when exactly one image is left. Nothing here shows them again,
     * and with two or more images their visibility is not touched.
     */
    public void updateNavigationVisibility() {
        if (imageList.size() == 1) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Back always ends through returnResult with RESULT_OK, so the caller gets the possibly edited
     * list instead of a cancel.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }
}
