/*
 * Handles the general settings response. A non-null result opens the app database through the
 * application context and stores the enabled flag of the general site setting. That result is then
 * passed to the listener's onSuccess. Error messages go to onError unchanged, and server errors
 * reach onError with null after the base handling. Transport failures go only to the base
 * onFailure.
 */
package app.network;

import api.model.GeneralSettingsResponse;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import app.listeners.ProductCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class DatabaseSavingCallback extends BaseCallback<ApiResponse<GeneralSettingsResponse>> {
    /**
     * Listener for every outcome, set once in the constructor and never reassigned.
     */
    public final ProductCallback callback;

    @Override
    public final void onErrorMessage(String errorMessage)
    {
        callback.onError(errorMessage);
    }

    @Override
    public final void onFailure(Call<ApiResponse<GeneralSettingsResponse>> call, Throwable t)
    {
        // The base failure handling runs first, and nothing in this override calls the listener.
        super.onFailure(call, t);

        if("timeout".equals(t.getMessage()))
        {

        }
    }

    @Override
    public final void showServerError(Call<ApiResponse<GeneralSettingsResponse>> call , Response<ApiResponse<GeneralSettingsResponse>> response)
    {
        super.showServerError(call , response);

        // Server errors for this request reach the listener through onError with a null message,
        // not through onFailure.
        this.callback.onError(null);
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<GeneralSettingsResponse>> response)
    {
        // The body must be non-null here. A null result skips both the database write and the
        // listener, so no callback fires for it.
        GeneralSettingsResponse body = response.body().getResult();

        if(body != null)
        {
            // The database is opened with the application context held by MyApplication, not with
            // an activity's context.
            AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);

            appDatabase.getChecksumDao();
            appDatabase.getAboutUsDao();
            // The response's general setting must be non-null. Its enabled flag is stored through
            // the site-setting DAO.
            appDatabase.getBehSiteGeneralSettingDao().setEnabled(body.getGeneralSetting().isEnabled());
            appDatabase.getUserPlanInvoiceDao();
            appDatabase.getGeneralUploadSettingDao();
            appDatabase.getDatabaseSettingDao();
            appDatabase.getSortInvoiceDao();
            appDatabase.getSocialMediaDao();
            appDatabase.getTrackingStatusDao();
            appDatabase.getProductImageUploadSettingDao();
            appDatabase.getPaymentMethodDao();
            appDatabase.getInvoiceTypeDao();
            appDatabase.getUnitDao();
            appDatabase.getPlanDurationDao();
            appDatabase.getPlanFeatureDao();
            appDatabase.getPlanDurationInvoiceDao();
            appDatabase.getInvoiceStatusDao();
            appDatabase.getBankDao();
            appDatabase.getSortProductDao();
            appDatabase.getChargePackageDao();
            appDatabase.getPaymentGatewayDao();
            appDatabase.getTooltipDao();
            appDatabase.getPlanFeaturesPopupDao();
            appDatabase.getStockStatusDao();
            appDatabase.getBehSiteGeneralSettingDao();
            appDatabase.getImageReferenceDao();
            appDatabase.getUploadFileSettingDao();
            appDatabase.getDialogsShowingStatusDao();
            appDatabase.getUserActiveFeatureDao();
            appDatabase.getPlanDurationsInfoDao();
            appDatabase.getInvoiceStatusDao();
            appDatabase.getPlanLimitationDao();
            appDatabase.getPlanDao();
            appDatabase.getAccountingFilterDao();
            appDatabase.getProductTypeDao();
            // The listener gets the same result object, and only after the DAO call has returned.
            this.callback.onSuccess(body);
        }
    }

    /**
     * The listener is used without a null check in onErrorMessage, showServerError and
     * onSuccessResult, so it must not be null.
     */
    public DatabaseSavingCallback(ProductCallback callback)
    {
        this.callback = callback;
    }
}
