/*
 * Handles the app configuration response that the splash screen waits on. On success it writes
 * links, texts and counters to shared preferences and saves the user and plan state. It also
 * replaces each cached lookup table included in the response and records that table's checksum
 * beside it. Failures other than socket timeouts show an error key, and a server error message
 * shows a server error and hides loading. At the end it marks the connection as checked, and it
 * continues login if navigation has already finished.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.evredex.android.activities.SplashScreenActivity;
import com.bumptech.glide.g_2;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import api.model.AppConfig;
import app.model.ContentItem;
import app.model.ChecksumRecord;
import app.model.CodedEntry;
import app.model.FlagHolder;
import app.model.PlanSummary;
import app.model.IdLabel;
import app.model.ImageSizeConfig;
import app.model.PlanDetails;
import app.model.UploadParams;
import app.model.DefaultPlanHolder;
import app.model.KeyedEntry;
import app.model.Plan;
import app.model.ProductParams;
import app.model.ServiceItem;
import app.model.ScoredEntry;
import app.model.SimpleEntry;
import app.model.SiteInfo;
import app.model.PrimarySettingItem;
import app.model.SecondarySettingItem;
import app.model.TitledItem;
import app.model.TaggedEntry;
import app.model.TextEntry;
import app.model.ExtendedStatsItem;
import app.model.DescribedItem;
import app.model2.SyncChecksums;
import app.model2.Choice;
import app.model2.ExpirationPolicy;
import app.model2.ColorStatus;
import app.model2.NamedId;
import app.model2.PaymentGateway;
import app.model2.PaymentMethod;
import app.model2.CustomDialogData;
import app.model2.PlanStatus;
import app.model2.ChargePackage;
import app.model2.SocialMedia;
import app.model2.Slide;
import app.model2.UserAccount;
import app.data.AppRepository;
import app.ui2.AppPreferences;
import app.utils.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class SplashConfigCallback extends BaseCallback<ApiResponse<AppConfig>> {
    /**
     * The splash activity supplies the repository, the home data check, the error and loading
     * hooks and the login continuation used below.
     */
    public final SplashScreenActivity activity;

    @Override
    public final void onFailure(Call<ApiResponse<AppConfig>> call, Throwable throwable) {
        super.onFailure(call, throwable);
        // After the base handling, a socket timeout gets no error from this method. A JSON parse
        // failure shows "json_error", and any other failure shows "network_error". Loading is not
        // hidden on this path.
        if (!(throwable instanceof SocketTimeoutException)) {
            SplashScreenActivity activ = this.activity;
            String errorKey;
            if (throwable instanceof JsonSyntaxException) {
                errorKey = "json_error";
            } else {
                errorKey = "network_error";
            }

            activ.showError(errorKey);
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        // Unlike onFailure, this path also turns the loading view off after showing the error.
        this.activity.showError("server_error");
        this.activity.showLoading(false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        // Every write below comes from this one result object taken from the wrapped response
        // body.
        AppConfig config = (AppConfig) ((ApiResponse) response.body()).getResult();
        SplashScreenActivity activity = this.activity;
        AppPreferences appPreferences = new AppPreferences();
        // AppPreferences has three preference fields: appPrefs for links and texts, userPrefs for
        // per-user counters and settings, and smsPrefs for SMS credit limits.
        SharedPreferences.Editor editor = appPreferences.appPrefs.edit();
        // Link and text values go through trimToNull before they are stored. The share
        // description, written last, is stored exactly as received.
        editor.putString("APARAT_LINK", AppUtils.trimToNull(config.getAparatLink()));
        editor.putString("YOUTUBE_LINK", AppUtils.trimToNull(config.getYoutubeLink()));
        editor.putString("TELEGRAM_LINK", AppUtils.trimToNull(config.getTelegramLink()));
        editor.putString("INSTAGRAM_LINK", AppUtils.trimToNull(config.getInstagramLink()));
        editor.putString("GOOGLE_PLAY_LINK", AppUtils.trimToNull(config.getGooglePlayLink()));
        editor.putString("FREE_PLAN_TITLE", AppUtils.trimToNull(config.getFreePlanTitle()));
        editor.putString("FREE_PLAN_DESCRIPTION", AppUtils.trimToNull(config.getFreePlanDescription()));
        editor.putString("BACKUP_TITLE", AppUtils.trimToNull(config.getBackupTitle()));
        editor.putString("BACKUP_DESCRIPTION", AppUtils.trimToNull(config.getBackupDescription()));
        editor.putString("GOOGLE_PLAY", config.getShareDescription());
        // apply() writes the change to memory at once and saves to disk in the background, so
        // later reads in the same process already see these values.
        editor.apply();
        boolean firstOpen = config.isFirstOpen();
        // Each user value below opens a fresh userPrefs editor and applies it on its own. Moving a
        // value into another group changes the file it lands in.
        SharedPreferences.Editor userEditor = appPreferences.userPrefs.edit();
        userEditor.putBoolean("IS_FIRST_OPEN", firstOpen);
        userEditor.apply();
        int trialInvoices = config.getTrialInvoices();
        userEditor = appPreferences.userPrefs.edit();
        userEditor.putInt("TRIAL_INVOICES", trialInvoices);
        userEditor.apply();
        int invoicesCount = config.getInvoicesCount();
        userEditor = appPreferences.userPrefs.edit();
        userEditor.putInt("INVOICES_COUNT", invoicesCount);
        userEditor.apply();
        int trialGiftDays = config.getTrialGiftDays();
        userEditor = appPreferences.userPrefs.edit();
        userEditor.putInt("TRIAL_GIFT_DAYS", trialGiftDays);
        userEditor.apply();
        // The unread tickets count is saved through the preferences helper rather than a direct
        // editor.
        appPreferences.saveUnreadTickets(config.getUnreadTicketsCount());
        // The discount text and the coupon code both come from the same plan discount object in
        // the response.
        String discountText = config.getPlanDiscount().getText();
        userEditor = appPreferences.userPrefs.edit();
        userEditor.putString("PLAN_DISCOUNT_TEXT", discountText);
        userEditor.apply();
        String couponCode = config.getPlanDiscount().getCode();
        userEditor = appPreferences.userPrefs.edit();
        userEditor.putString("COUPON_CODE", couponCode);
        userEditor.apply();
        SiteInfo siteInfo = config.getSiteSettings();
        // Site info is cleared before the null check. A response without site settings therefore
        // leaves the cache empty and does not keep the old value.
        activity.repository.siteInfo.clear();
        AppRepository repository = activity.repository;
        if (siteInfo != null) {
            repository.siteInfo.replace(siteInfo);
        }

        UserAccount user = config.getUser();
        // SMS credit limits, the user record, the default unit and the shop logo are stored only
        // when the response includes a user.
        if (user != null) {
            SharedPreferences.Editor smsPrefsEditor = appPreferences.smsPrefs.edit();
            smsPrefsEditor.putLong("MIN_SMS_CREDIT_LIMIT", config.getMinSmsCreditLimit());
            smsPrefsEditor.putLong("WARNING_SMS_CREDIT_LIMIT", config.getWarningSmsCreditLimit());
            smsPrefsEditor.apply();
            appPreferences.saveUser(user);
            // The default unit id and the SMS settings both need an invoice setting; the shop logo
            // needs a shop setting. Without one, that part keeps its earlier stored value.
            if (user.getInvoiceSetting() != null) {
                int defaultUnitId = user.getInvoiceSetting().getUnitId();
                SharedPreferences.Editor userPrefsEditor = appPreferences.userPrefs.edit();
                userPrefsEditor.putInt("DEFAULT_UNIT_ID", defaultUnitId);
                userPrefsEditor.apply();
            }
            if (user.getShopSetting() != null) {
                appPreferences.saveShopLogo(user.getShopSetting().getShopLogo());
            }
            if (user.getInvoiceSetting() != null) {
                appPreferences.saveSmsSettings(user);
            }
        }

        PlanStatus planInformation = config.getPlanInformation();
        // Plan state changes only when plan information is present. The active plan is saved
        // first, then the flag holder is rebuilt from whether plan reservations exist.
        if (planInformation != null) {
            g_2.saveEntities(planInformation.getActivePlan());
            AppRepository planRepository = activity.repository;
            boolean hasReservation = planInformation.hasPlanReservations();
            planRepository.flagHolder.clear();
            FlagHolder flagHolder = new FlagHolder(hasReservation);
            planRepository.flagHolder.replace(flagHolder);
        }

        // Every table is read up front. A null value means the server did not send that table, and
        // the null checks below then leave its cache and checksum unchanged.
        List<DefaultPlanHolder> invoiceTypes = config.getInvoiceTypes();
        List<ServiceItem> productTypes = config.getProductTypes();
        List<SocialMedia> socialMedia = config.getSocialMedia();
        List<ExpirationPolicy> accountingTimePeriods = config.getAccountingTimePeriods();
        List<Choice> units = config.getUnits();
        List<ColorStatus> invoiceStatuses = config.getInvoiceStatuses();
        List<Slide> trackingStatuses = config.getTrackingStatuses();
        List<PaymentMethod> paymentMethods = config.getPaymentMethods();
        List<Plan> newPlans = config.getNewPlans();
        List<ChargePackage> chargePackages = config.getChargePackages();
        List<PaymentGateway> paymentGateways = config.getPaymentGateways();
        List<NamedId> banks = config.getBanks();
        List<ContentItem> aboutUs = config.getAboutUs();
        List<SocialMedia> aboutUsSocial = config.getAboutUsSocial();
        List<PrimarySettingItem> sortInvoices = config.getSortInvoices();
        List<SecondarySettingItem> sortProducts = config.getSortProducts();
        List<DescribedItem> tooltips = config.getTooltips();
        List<TitledItem> stockStatuses = config.getStockStatuses();
        List<CustomDialogData> planFeaturePopups = config.getPlanFeaturePopups();
        SyncChecksums checksum = config.getChecksum();
        ExtendedStatsItem ticketUploadFileSetting = config.getTicketUploadFileSetting();
        PlanDetails imageProductUploadSetting = config.getImageProductUploadSetting();
        PlanSummary uploadGeneralSetting = config.getUploadGeneralSetting();
        ImageSizeConfig imageReference = config.getImageReference();
        // A full checksum record is saved only when the activity has no home data yet and a
        // checksum block came back. It takes one value from each table's checksum, in the order
        // the record's constructor takes them.
        if (activity.getHomeData() == null && checksum != null) {
            AppRepository checksumRepository = activity.repository;
            ChecksumRecord record = new ChecksumRecord(
                    checksum.getSocialMediaChecksum(),
                    checksum.getUnitsChecksum(), checksum.getInvoiceStatusesChecksum(),
                    checksum.getTrackingStatusesChecksum(), checksum.getPaymentMethodsChecksum(),
                    checksum.getPlansChecksum(),
                    checksum.getChargePackagesChecksum(), checksum.getBanksChecksum(),
                    checksum.getPaymentGatewayChecksum(), checksum.getAccountingTimePeriodsChecksum(),
                    checksum.getAboutUsChecksum(),
                    checksum.getInvoiceTypeChecksum(),
                    checksum.getProductTypeChecksum(), checksum.getSortInvoiceChecksum(),
                    checksum.getTicketUploadFileSettingChecksum(),
                    checksum.getSortProductChecksum(),
                    checksum.getTooltipsChecksum(),
                    checksum.getImageProductUploadSettingChecksum(),
                    checksum.getUploadGeneralSettingChecksum(),
                    checksum.getStockStatusesChecksum(),
                    checksum.getPlanFeaturePopupsChecksum(),
                    checksum.getImageReferenceChecksum());
            checksumRepository.checksums.saveChecksumRecord(record);
        }

        // Each lookup table sent by the server replaces the cached copy and its checksum.
        if (aboutUs != null && aboutUsSocial != null) {
            // About-us is updated only when both the content and its social list are present. If
            // only one of them arrives, neither table nor the about-us checksum changes.
            activity.repository.aboutUs.clear();
            activity.repository.aboutUsSocial.clear();
            activity.repository.aboutUs.replace(aboutUs);
            List<TextEntry> socialEntries = new ArrayList<>();
            for (SocialMedia item : aboutUsSocial) {
                // Each social item becomes a TextEntry keyed by its about-us id, holding its link
                // and image.
                socialEntries.add(new TextEntry(item.getAboutUsId(), item.getLink(), item.getImage()));
            }
            activity.repository.aboutUsSocial.replace(socialEntries);
            activity.repository.checksums.setAboutUsChecksum(checksum.getAboutUsChecksum());
        }

        if (accountingTimePeriods != null) {
            // Each table is cleared before its new rows are stored, so rows missing from the new
            // list do not linger. Periods become CodedEntry rows with the policy id, title and day
            // count.
            activity.repository.accountingTimePeriods.clear();
            List<CodedEntry> periodEntries = new ArrayList<>();
            for (ExpirationPolicy item : accountingTimePeriods) {
                periodEntries.add(new CodedEntry(item.getPolicyId(), item.getTitle(), item.getDays()));
            }
            activity.repository.accountingTimePeriods.replace(periodEntries);
            // The stored checksum comes from the same response's checksum block, so cache and
            // checksum always change together.
            activity.repository.checksums.setAccountingTimePeriodsChecksum(checksum.getAccountingTimePeriodsChecksum());
        }

        if (socialMedia != null) {
            // Social media rows keep the media id, title and image; the about-us social list above
            // is converted separately.
            activity.repository.socialMedia.clear();
            List<KeyedEntry> mediaEntries = new ArrayList<>();
            for (SocialMedia item : socialMedia) {
                mediaEntries.add(new KeyedEntry(item.getMediaId(), item.getTitle(), item.getImage()));
            }
            activity.repository.socialMedia.replace(mediaEntries);
            activity.repository.checksums.setSocialMediaChecksum(checksum.getSocialMediaChecksum());
        }

        if (invoiceStatuses != null) {
            // Invoice statuses keep id, title and color.
            activity.repository.invoiceStatuses.clear();
            List<UploadParams> statusEntries = new ArrayList<>();
            for (ColorStatus item : invoiceStatuses) {
                statusEntries.add(new UploadParams(item.getId(), item.getTitle(), item.getColor()));
            }
            activity.repository.invoiceStatuses.replace(statusEntries);
            activity.repository.checksums.setInvoiceStatusesChecksum(checksum.getInvoiceStatusesChecksum());
        }

        if (trackingStatuses != null) {
            // Tracking statuses keep id, title and image url.
            activity.repository.trackingStatuses.clear();
            List<TaggedEntry> trackingEntries = new ArrayList<>();
            for (Slide item : trackingStatuses) {
                trackingEntries.add(new TaggedEntry(item.getId(), item.getTitle(), item.getImageUrl()));
            }
            activity.repository.trackingStatuses.replace(trackingEntries);
            activity.repository.checksums.setTrackingStatusesChecksum(checksum.getTrackingStatusesChecksum());
        }

        if (units != null) {
            // Units keep only id and title.
            activity.repository.units.clear();
            List<SimpleEntry> unitEntries = new ArrayList<>();
            for (Choice item : units) {
                unitEntries.add(new SimpleEntry(item.getId(), item.getTitle()));
            }
            activity.repository.units.replace(unitEntries);
            activity.repository.checksums.setUnitsChecksum(checksum.getUnitsChecksum());
        }

        if (paymentMethods != null) {
            // Payment methods keep id, title, description and image, in that constructor order.
            activity.repository.paymentMethods.clear();
            List<ProductParams> methodEntries = new ArrayList<>();
            for (PaymentMethod item : paymentMethods) {
                methodEntries.add(new ProductParams(item.getId(), item.getTitle(), item.getDescription(), item.getImage()));
            }
            activity.repository.paymentMethods.replace(methodEntries);
            activity.repository.checksums.setPaymentMethodsChecksum(checksum.getPaymentMethodsChecksum());
        }

        if (banks != null) {
            // Banks keep id and name.
            activity.repository.banks.clear();
            List<IdLabel> bankEntries = new ArrayList<>();
            for (NamedId item : banks) {
                bankEntries.add(new IdLabel(item.getId(), item.getName()));
            }
            activity.repository.banks.replace(bankEntries);
            activity.repository.checksums.setBanksChecksum(checksum.getBanksChecksum());
        }

        if (paymentGateways != null) {
            activity.repository.paymentGateways.clear();
            // The network model is converted to the cached model that has the same simple name,
            // which is why the full package name is written out. Each row keeps id, name and
            // image.
            List<app.model.PaymentGateway> gatewayEntries = new ArrayList<>();
            for (PaymentGateway item : paymentGateways) {
                gatewayEntries.add(new app.model.PaymentGateway(item.getId(), item.getName(), item.getImage()));
            }
            activity.repository.paymentGateways.replace(gatewayEntries);
            activity.repository.checksums.setPaymentGatewayChecksum(checksum.getPaymentGatewayChecksum());
        }

        if (chargePackages != null) {
            activity.repository.chargePackages.clear();
            // Charge packages keep id, name and price.
            List<ScoredEntry> packageEntries = new ArrayList<>();
            for (ChargePackage item : chargePackages) {
                packageEntries.add(new ScoredEntry(item.getId(), item.getName(), item.getPrice()));
            }
            activity.repository.chargePackages.replace(packageEntries);
            activity.repository.checksums.setChargePackagesChecksum(checksum.getChargePackagesChecksum());
        }

        if (invoiceTypes != null) {
            // Invoice types, product types and every settings table below are stored as received,
            // without conversion into cached row types.
            activity.repository.invoiceTypes.clear();
            activity.repository.invoiceTypes.replace(invoiceTypes);
            activity.repository.checksums.setInvoiceTypeChecksum(checksum.getInvoiceTypeChecksum());
        }

        if (productTypes != null) {
            activity.repository.productTypes.clear();
            activity.repository.productTypes.replace(productTypes);
            activity.repository.checksums.setProductTypeChecksum(checksum.getProductTypeChecksum());
        }

        if (ticketUploadFileSetting != null) {
            // Single settings objects go through the same clear-then-replace step as the lists,
            // followed by their own checksum.
            activity.repository.ticketUploadFileSetting.clear();
            activity.repository.ticketUploadFileSetting.replace(ticketUploadFileSetting);
            activity.repository.checksums.setTicketUploadFileSettingChecksum(checksum.getTicketUploadFileSettingChecksum());
        }

        if (imageProductUploadSetting != null) {
            activity.repository.imageProductUploadSetting.clear();
            activity.repository.imageProductUploadSetting.replace(imageProductUploadSetting);
            activity.repository.checksums.setImageProductUploadSettingChecksum(checksum.getImageProductUploadSettingChecksum());
        }

        if (uploadGeneralSetting != null) {
            activity.repository.uploadGeneralSetting.clear();
            activity.repository.uploadGeneralSetting.replace(uploadGeneralSetting);
            activity.repository.checksums.setUploadGeneralSettingChecksum(checksum.getUploadGeneralSettingChecksum());
        }

        if (sortInvoices != null) {
            activity.repository.sortInvoices.clear();
            activity.repository.sortInvoices.replace(sortInvoices);
            activity.repository.checksums.setSortInvoiceChecksum(checksum.getSortInvoiceChecksum());
        }

        if (sortProducts != null) {
            activity.repository.sortProducts.clear();
            activity.repository.sortProducts.replace(sortProducts);
            activity.repository.checksums.setSortProductChecksum(checksum.getSortProductChecksum());
        }

        if (tooltips != null) {
            activity.repository.tooltips.clear();
            activity.repository.tooltips.replace(tooltips);
            activity.repository.checksums.setTooltipsChecksum(checksum.getTooltipsChecksum());
        }

        if (stockStatuses != null) {
            activity.repository.stockStatuses.clear();
            activity.repository.stockStatuses.replace(stockStatuses);
            activity.repository.checksums.setStockStatusesChecksum(checksum.getStockStatusesChecksum());
        }

        if (planFeaturePopups != null) {
            activity.repository.planFeaturePopups.clear();
            activity.repository.planFeaturePopups.replace(planFeaturePopups);
            activity.repository.checksums.setPlanFeaturePopupsChecksum(checksum.getPlanFeaturePopupsChecksum());
        }

        if (imageReference != null) {
            activity.repository.imageReference.clear();
            activity.repository.imageReference.replace(imageReference);
            activity.repository.checksums.setImageReferenceChecksum(checksum.getImageReferenceChecksum());
        }

        if (checksum != null) {
            // The new plans are passed on together with the plans checksum only when a checksum
            // block exists. Without one, the plans in this response are not stored here.
            g_2.insertAllEntities(newPlans, checksum.getPlansChecksum());
        }
        SplashScreenActivity splash = this.activity;
        // Login continues from here only if navigation has already finished. connectionChecked is
        // set afterwards in either case.
        if (splash.navigationDone) {
            splash.onUserLoginSuccess();
        }

        this.activity.connectionChecked = true;
    }

    @Override
    public final void showServerError(Call<ApiResponse<AppConfig>> call, Response<ApiResponse<AppConfig>> response) {
        // Passes server errors to the base handling without adding anything.
        super.showServerError(call, response);
    }

    public SplashConfigCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
