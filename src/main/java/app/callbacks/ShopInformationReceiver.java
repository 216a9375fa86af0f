/*
 * Applies image picker results for the shop information screen by request code. Codes 23 and 14
 * each call a setter with null when images came back, and code 13 replaces the license image list.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.MyShopInformationActivity;

import java.util.ArrayList;

import app.adapters.ImageUploadAdapter;
import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;
import app.model2.Attachment;

public final class ShopInformationReceiver extends BaseActivityResultHandler {
    public final MyShopInformationActivity activity;

    @Override
    public final void onRequest23(Intent data) {
        ArrayList<Attachment> images = MyShopInformationActivity.getImageUploads(activity, data);
        // AppUtils.isEmpty is checked, so an empty list leaves the stamp untouched.
        if (!AppUtils.isEmpty(images)) {
            activity.setStampImage(null);
        }
    }

    @Override
    public final void onRequest14(Intent data) {
        ArrayList<Attachment> images = MyShopInformationActivity.getImageUploads(activity, data);
        if (!AppUtils.isEmpty(images)) {
            activity.setSignImage(null);
        }
    }

    @Override
    public final void onRequest13(Intent data) {
        ArrayList<Attachment> images = MyShopInformationActivity.getImageUploads(activity, data);
        ImageUploadAdapter licenseAdapter = activity.licenseAdapter;
        ArrayList<Attachment> urls = activity.licenseImages;
        // Only null is skipped here; an empty list still clears the license images.
        if (images != null) {
            urls.clear();
            AppUtils.addAllAndNotify(urls, images, licenseAdapter);
        }
        // Runs even when nothing came back, so visibility follows the current list.
        activity.updateLicenseVisibility();
    }

    public ShopInformationReceiver(MyShopInformationActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
        // The second argument to the base constructor is passed as null.
        super(fragmentActivity, null);
        this.activity = activity;
    }
}
