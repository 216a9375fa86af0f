/*
 * Maps the app's startup configuration reply into one object. Gson fills each field by its
 * SerializedName key, and Lombok adds a getter for each field. It mixes user and plan state,
 * counts, lookup lists, social links, upload settings and SMS credit thresholds. Keys missing from
 * the JSON leave booleans false, numbers zero, and object and list fields null, so callers must
 * check lists before iterating them.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model.ContentItem;
import app.model.DefaultPlanHolder;
import app.model.DescribedItem;
import app.model.ExtendedStatsItem;
import app.model.ImageSizeConfig;
import app.model.Plan;
import app.model.PlanDetails;
import app.model.PlanSummary;
import app.model.PrimarySettingItem;
import app.model.SecondarySettingItem;
import app.model.ServiceItem;
import app.model.SiteInfo;
import app.model.TitledItem;
import app.model2.ChargePackage;
import app.model2.Choice;
import app.model2.ExpirationPolicy;
import app.model2.ColorStatus;
import app.model2.NamedId;
import app.model2.PaymentGateway;
import app.model2.PaymentMethod;
import app.model2.PlanStatus;
import app.model2.CustomDialogData;
import app.model2.SocialMedia;
import app.model2.Slide;
import app.model2.SyncChecksums;
import app.model2.UserAccount;

import java.util.List;

import lombok.Getter;

@Getter
public final class AppConfig {

    /**
     * Lombok names the getter for this boolean isFirstOpen rather than adding a second prefix.
     */
    @SerializedName("is_first_open")
    private boolean isFirstOpen;

    @SerializedName("user")
    private UserAccount user;

    @SerializedName("checksum")
    private SyncChecksums checksum;

    @SerializedName("image_reference")
    private ImageSizeConfig imageReference;

    @SerializedName("plan_information")
    private PlanStatus planInformation;

    /**
     * Plain integer counts taken from the reply; a missing key reads as 0.
     */
    @SerializedName("unread_tickets_count")
    private int unreadTicketsCount;

    @SerializedName("invoices_count")
    private int invoicesCount;

    /**
     * The JSON key beh_site lands in siteSettings, so the getter is getSiteSettings.
     */
    @SerializedName("beh_site")
    private SiteInfo siteSettings;

    /**
     * Lookup lists start here; each stays null rather than empty when its key is missing.
     */
    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods;

    @SerializedName("payment_gateways")
    private List<PaymentGateway> paymentGateways;

    @SerializedName("units")
    private List<Choice> units;

    @SerializedName("invoice_statuses")
    private List<ColorStatus> invoiceStatuses;

    @SerializedName("tracking_statuses")
    private List<Slide> trackingStatuses;

    @SerializedName("banks")
    private List<NamedId> banks;

    @SerializedName("about_us")
    private List<ContentItem> aboutUs;

    @SerializedName("about_us_social")
    private List<SocialMedia> aboutUsSocial;

    @SerializedName("social_media")
    private List<SocialMedia> socialMedia;

    @SerializedName("product_types")
    private List<ServiceItem> productTypes;

    /**
     * Links and share text are kept as raw strings, with no URL parsing or checking here.
     */
    @SerializedName("instagram_link")
    private String instagramLink;

    @SerializedName("aparat_link")
    private String aparatLink;

    @SerializedName("telegram_link")
    private String telegramLink;

    @SerializedName("youtube_link")
    private String youtubeLink;

    @SerializedName("share_description")
    private String shareDescription;

    @SerializedName("google_play_link")
    private String googlePlayLink;

    @SerializedName("plan_feature_popups")
    private List<CustomDialogData> planFeaturePopups;

    /**
     * A code and text pair taken from the plan_discount key.
     */
    @SerializedName("plan_discount")
    private CodeText planDiscount;

    /**
     * Invoice and product sort options use two different setting item types, so they cannot be
     * handled by the same list type.
     */
    @SerializedName("sort_invoices")
    private List<PrimarySettingItem> sortInvoices;

    @SerializedName("sort_products")
    private List<SecondarySettingItem> sortProducts;

    @SerializedName("tooltips")
    private List<DescribedItem> tooltips;

    @SerializedName("stock_statuses")
    private List<TitledItem> stockStatuses;

    @SerializedName("invoice_types")
    private List<DefaultPlanHolder> invoiceTypes;

    /**
     * Three upload settings for ticket files, product images and general uploads, each decoded
     * into a different model type.
     */
    @SerializedName("ticket_upload_file_setting")
    private ExtendedStatsItem ticketUploadFileSetting;

    @SerializedName("image_product_upload_setting")
    private PlanDetails imageProductUploadSetting;

    @SerializedName("upload_general_setting")
    private PlanSummary uploadGeneralSetting;

    /**
     * Trial allowances are whole numbers that read as 0 when missing.
     */
    @SerializedName("trial_invoices")
    private int trialInvoices;

    @SerializedName("trial_gift_days")
    private int trialGiftDays;

    @SerializedName("free_plan_title")
    private String freePlanTitle;

    @SerializedName("free_plan_description")
    private String freePlanDescription;

    @SerializedName("new_plans")
    private List<Plan> newPlans;

    @SerializedName("charge_packages")
    private List<ChargePackage> chargePackages;

    /**
     * The SMS credit thresholds are longs and are the only fields the constructor sets.
     */
    @SerializedName("min_sms_credit_limit")
    private long minSmsCreditLimit;

    @SerializedName("warning_sms_credit_limit")
    private long warningSmsCreditLimit;

    @SerializedName("backup_title")
    private String backupTitle;

    @SerializedName("backup_description")
    private String backupDescription;

    @SerializedName("accounting_time_periods")
    private List<ExpirationPolicy> accountingTimePeriods;

    /**
     * Every other field stays at its default when an instance is built through this constructor.
     */
    public AppConfig(long minSmsCreditLimit, long warningSmsCreditLimit) {
        this.minSmsCreditLimit = minSmsCreditLimit;
        this.warningSmsCreditLimit = warningSmsCreditLimit;
    }
}
