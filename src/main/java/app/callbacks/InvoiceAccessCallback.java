/*
 * Decides, when the add-invoice screen opens, whether the user may create another invoice. Three
 * conditions must all hold: the server allows it, the user is logged in, and the locally stored
 * plan is unlimited or has at least one invoice left. If any fails, a limitation dialog may appear
 * on the main activity and the screen closes. Otherwise the user's invoice settings supply the
 * default unit and expiry. Every success path hides the loading view. Server errors and error
 * messages finish BaseAddInvoiceActivity.instance, not the callback's own activity field.
 */
package app.callbacks;

import api.model.InvoiceAccess;
import app.dialog.AddInvoiceLimitationDialog;
import app.model.SubscriptionInfo;
import app.model2.PackagingOptions;
import app.checksum.UserPlanInvoiceDao;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.BaseAddInvoiceActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

import java.util.Objects;

public final class InvoiceAccessCallback extends BaseCallback<ApiResponse<InvoiceAccess>> {

    public final BaseAddInvoiceActivity activity;

    public InvoiceAccessCallback(BaseAddInvoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<InvoiceAccess>> response) {
        ApiResponse<InvoiceAccess> body = response.body();
        InvoiceAccess invoiceAccess = body.getResult();

        BaseAddInvoiceActivity activity = this.activity;
        final BaseAddInvoiceActivity that = BaseAddInvoiceActivity.instance;
        // Throws a NullPointerException straight away if the callback was built without an
        // activity.
        Objects.requireNonNull(activity);
        final AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.getChecksumDao();
        db.getAboutUsDao();
        db.getPlanReservationStatusDao();
        UserPlanInvoiceDao subscriptionInfoDao = db.getUserPlanInvoiceDao();
        db.getGeneralUploadSettingDao();
        db.getDatabaseSettingDao();
        db.getSortInvoiceDao();
        db.getSocialMediaDao();
        db.getTrackingStatusDao();
        db.getProductImageUploadSettingDao();
        db.getPaymentMethodDao();
        db.getInvoiceTypeDao();
        db.getUnitDao();
        db.getPlanDurationDao();
        db.getPlanFeatureDao();
        db.getPlanDurationInvoiceDao();
        db.getServiceItemDao();
        db.getBankDao();
        db.getSortProductDao();
        db.getChargePackageDao();
        db.getPaymentGatewayDao();
        db.getTooltipDao();
        db.getPlanFeaturesPopupDao();
        db.getStockStatusDao();
        db.getBehSiteGeneralSettingDao();
        db.getImageReferenceDao();
        db.getUploadFileSettingDao();
        db.getDialogsShowingStatusDao();
        db.getUserActiveFeatureDao();
        db.getPlanDurationsInfoDao();
        db.getInvoiceStatusDao();
        db.getPlanLimitationDao();
        db.getPlanDao();
        db.getAccountingFilterDao();
        db.getProductTypeDao();
        // The plan limits come from the local database, not from this reply.
        SubscriptionInfo subscriptionInfo = subscriptionInfoDao.get();
        // Example: the server allows it and the user is logged in, but the plan is limited with 0
        // invoices left, so the result is false. With 1 left, or with an unlimited plan, it is
        // true.
        boolean canAddInvoice = invoiceAccess.isCanAddInvoice()
                && AppUtils.isLoggedIn()
                && (subscriptionInfo.isUnlimited() || subscriptionInfo.getRemainingInvoiceCount() >= 1);
        if (AppUtils.isActivityAlive(activity.thisActivity)) {
            if (!canAddInvoice) {
                // The dialog is attached to the main activity, not to this screen, so it can stay
                // up after this screen finishes. It is shown only while a main activity exists and
                // androidx.fragment.app.r0_2.g() returns false.
                if (MyApplication.mainActivity != null && !androidx.fragment.app.r0_2.g()) {
                    AddInvoiceLimitationDialog dialog = new AddInvoiceLimitationDialog(MyApplication.mainActivity);
                    dialog.show();
                }
                if (AppUtils.isActivityAlive(activity.thisActivity)) {
                    activity.thisActivity.finish();
                }
            } else {
                PackagingOptions PackagingOptions = invoiceAccess.getUser().getInvoiceSetting();
                // Copies the user's default unit into the form.
                activity.unitId = PackagingOptions.getUnitId();
                // The form counts as loaded once the defaults are applied.
                activity.dataLoaded = true;
                int expireDay = PackagingOptions.getExpirationDays();
                int expireHour = PackagingOptions.getExpireTime();
                // Binds the expiry controller to the picker's chosen time, or to now, together
                // with the configured days and hours.
                activity.expiryController.bind(activity.datePicker.getTimeOrNow(), expireDay, expireHour);
                // The starting hour and day are stored on the activity apart from the controller.
                activity.initialExpireHour = expireHour;
                activity.initialExpireDay = expireDay;
            }
        }
        // Outside the alive check, so the loading view is hidden on every successful reply,
        // whether or not access was granted.
        AppUtils.showLoading(activity.getAnchorView(), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<InvoiceAccess>> call, Response<ApiResponse<InvoiceAccess>> response) {
        super.showServerError(call, response);
        BaseAddInvoiceActivity activity = this.activity;
        final BaseAddInvoiceActivity that = BaseAddInvoiceActivity.instance;
        AppUtils.showLoading(activity.getAnchorView(), false);
        // Finishes the static instance, which may be a different screen object from the one this
        // callback holds.
        BaseAddInvoiceActivity.instance.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        BaseAddInvoiceActivity activity = this.activity;
        final BaseAddInvoiceActivity that = BaseAddInvoiceActivity.instance;
        AppUtils.showLoading(activity.getAnchorView(), false);
        BaseAddInvoiceActivity.instance.finish();
    }
}
