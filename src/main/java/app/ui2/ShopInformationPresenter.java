package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.model.PlanSummary;
import app.options.ImageOptions;
import app.sheet.ChoiceDialog;
import app.callbacks.ShopImageCropCallback;

import com.evredex.android.activities.MyShopInformationActivity;

/**
 * کار با فایل‌ها، مدارک و تصاویر فروشگاه
 */
public class ShopInformationPresenter extends ImagePickPresenter {
    public ShopInformationPresenter(FragmentActivity activity) {
        super(activity, null);
    }

    @Override
    public final ImageOptions getImageOptions() {
        // Default image options built with argument 0.
        return new DefaultImageOptions(0);
    }

    /**
     * نمایش پنجره‌ی انتخاب و ثبت درخواست تصویر بر اساس کار در انتظار صفحه.
     */
    public final void showConfirmation(PlanSummary planSummary) {
        DialogLauncher.showFileValidation(planSummary, getHostActivity(), new ChoiceDialog.ChoiceListener() {
            @Override
            public final void onPrimaryChoice() {
                // The cast requires this presenter to be a ShopImageCropCallback. The request is
                // set before launching so it is in place when the result returns.
                ImagePickPresenter fVar = ShopInformationPresenter.this;
                MyShopInformationActivity myShopInformationActivity = ((ShopImageCropCallback) fVar).activity;
                int i = myShopInformationActivity.pendingAction;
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
                fVar.launchPrimarySource();
            }

            @Override
            public final void onSecondaryChoice() {
                ImagePickPresenter fVar = ShopInformationPresenter.this;
                MyShopInformationActivity myShopInformationActivity = ((ShopImageCropCallback) fVar).activity;
                int i = myShopInformationActivity.pendingAction;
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
                fVar.launchSecondarySource();
            }
        });
    }
}
