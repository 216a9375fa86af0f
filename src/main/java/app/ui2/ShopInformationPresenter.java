/*
 * Image picker helper for the shop information screen. It opens a source chooser and records which
 * image the screen is waiting for before the camera or gallery is opened. The choice is driven by
 * pendingAction on the MyShopInformationActivity reached through ShopImageCropCallback, and the
 * mapped value is written to that activity's pendingImageRequest.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.model.PlanSummary;
import app.stats.StatsSource;
import app.invoice.sheets.ImageSourceBottomSheet;
import app.callbacks.ShopImageCropCallback;

import com.evredex.android.activities.MyShopInformationActivity;

/**
 * کار با فایل‌ها، مدارک و تصاویر فروشگاه
 */
public class ShopInformationPresenter extends ImagePickerHelper {
    public ShopInformationPresenter(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final StatsSource createSource() {
        return new InvoiceStatsSource(0);
    }

    /**
     * نمایش پنجره‌ی انتخاب و ثبت درخواست تصویر بر اساس کار در انتظار صفحه.
     */
    public final void showConfirmation(PlanSummary planSummary) {
        DialogLauncher.showFileValidation(planSummary, getHostActivity(), new ImageSourceBottomSheet.ImageSourceListener() {
            @Override
            public final void onCameraSelected() {
                ImagePickerHelper fVar = ShopInformationPresenter.this;
                // This instance must be a ShopImageCropCallback, or the cast throws
                // ClassCastException; the gallery branch below relies on the same cast.
                MyShopInformationActivity myShopInformationActivity = ((ShopImageCropCallback) fVar).activity;
                int i = myShopInformationActivity.pendingAction;
                // Camera mapping of pendingAction to pendingImageRequest: 6 gives 4, 7 gives 2 and
                // 62 gives 34. Any other action, 5 included, leaves the previous request in place.
                if (i != 6) {
                    if (i != 7) {
                        if (i == 62) {
                            myShopInformationActivity.pendingImageRequest = 34;
                        }
                    } else {
                        myShopInformationActivity.pendingImageRequest = 2;
                    }
                } else {
                    myShopInformationActivity.pendingImageRequest = 4;
                }
                // The request is written before openCamera is called, so it is already set when
                // the camera opens.
                fVar.openCamera();
            }

            @Override
            public final void onGallerySelected() {
                ImagePickerHelper fVar = ShopInformationPresenter.this;
                MyShopInformationActivity myShopInformationActivity = ((ShopImageCropCallback) fVar).activity;
                int i = myShopInformationActivity.pendingAction;
                // Gallery mapping: 5 gives 10, 6 gives 3, 7 gives 1 and 62 gives 12; other actions
                // keep the previous request.
                if (i != 5) {
                    if (i != 6) {
                        if (i != 7) {
                            if (i == 62) {
                                myShopInformationActivity.pendingImageRequest = 12;
                            }
                        } else {
                            myShopInformationActivity.pendingImageRequest = 1;
                        }
                    } else {
                        myShopInformationActivity.pendingImageRequest = 3;
                    }
                } else {
                    myShopInformationActivity.pendingImageRequest = 10;
                }
                fVar.pickImage();
            }
        });
    }
}
