/*
 * Toggle handler for the site feature's switch. Turning it on calls onActivateClick when a plan is
 * active or a second check passes; otherwise it shows a dialog built from shop info. Turning it
 * off marks the feature disabled first and then shows the activation dialog.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;

import app.dialog.CustomDialog;
import app.model2.QuestionAndAnswer;
import app.ui2.DialogOptionListener;
import app.ui2.ShopInfoRepository;
import app.ui2.ToggleCheckBoxes;
import app.ui2.AppUtils;

public final class BehSiteSettingDialogListener extends ToggleCheckBoxes {
    public final BehSiteAndBehLinkSettingActivity activity;

    public BehSiteSettingDialogListener(BehSiteAndBehLinkSettingActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller, View switchButton) {
        super(activityResultCaller, switchButton);

        this.activity = activity;
    }

    @Override
    public void enable() {
        if (AppUtils.hasActivePlan()) {
            this.activity.onActivateClick();
        } else if (androidx.fragment.app.r0_2.g()) {
            this.activity.onActivateClick();
        } else {
            // Reached only when both checks fail; the shop info is looked up by the key
            // "plan-feature-beh-site", and the dialog's option listener gets the activity's self
            // reference and its behSiteInfo.
            ShopInfoRepository repository = new ShopInfoRepository();
            BehSiteAndBehLinkSettingActivity self = this.activity.self;
            QuestionAndAnswer behSiteInfo = this.activity.behSiteInfo;
            new CustomDialog(self, repository.findShopInfo("plan-feature-beh-site"), new DialogOptionListener(self, behSiteInfo)).show();
        }
    }

    @Override
    public void disable() {
        this.activity.setBehSiteEnabled(false);
        this.activity.showActivationDialog();
    }
}
