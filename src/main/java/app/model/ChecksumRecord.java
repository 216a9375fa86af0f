package app.model;

/**
 * The single row of the checksum table: the checksum of each cached lookup set, as last sent by
 * initializeRequest. The field names are the ones SplashScreenActivity reads; each field sits in
 * the position of the initializeRequest argument it is sent as, so it holds that checksum. The
 * comment on each field names its column.
 */
public final class ChecksumRecord {
    public int id;
    /** social_media_checksum */
    public String whatsappSetting;
    /** weight_units_checksum */
    public String useFromServices;
    /** invoice_statuses_checksum */
    public String generalUploadSetting;
    /** tracking_statuses_checksum */
    public String productImageUpdateSetting;
    /** payment_methods_checksum */
    public String newInvoiceHelp;
    /** banks_checksum */
    public String userStatus;
    /** charge_packages_checksum */
    public String userInformationCheck;
    /** plans_checksum */
    public String uploadCounter;
    /** payment_gateway_checksum */
    public String shopImages;
    /** accounting_filter_checksum */
    public String userUploads;
    /** about_us_checksum */
    public String useTokenFeature;
    /** invoice_type_checksum */
    public String defaultGroups;
    /** product_type_checksum */
    public String defaultInvoiceTitleSettings;
    /** sort_invoice_checksum */
    public String socialMedia;
    /** ticket_upload_file_setting_checksum */
    public String invoiceTitleAutoFiller;
    /** sort_product_checksum */
    public String units;
    /** tooltips_checksum */
    public String paymentMethods;
    /** image_product_upload_setting_checksum */
    public String invoiceTypes;
    /** general_upload_setting_checksum */
    public String bankAccounts;
    /** stock_statuses_checksum */
    public String plansList;
    /** plan_feature_popups_checksum */
    public String planPopups;
    /** image_reference_checksum */
    public String paymentGateways;

    public ChecksumRecord() {
    }

    /**
     * Arguments in the order SplashConfigCallback passes them.
     */
    public ChecksumRecord(String socialMedia, String units, String invoiceStatuses, String trackingStatuses,
                          String paymentMethods, String plans, String chargePackages, String banks,
                          String paymentGateway, String accountingTimePeriods, String aboutUs, String invoiceType,
                          String productType, String sortInvoice, String ticketUploadFileSetting, String sortProduct,
                          String tooltips, String imageProductUploadSetting, String uploadGeneralSetting,
                          String stockStatuses, String planFeaturePopups, String imageReference) {
        this.whatsappSetting = socialMedia;
        this.useFromServices = units;
        this.generalUploadSetting = invoiceStatuses;
        this.productImageUpdateSetting = trackingStatuses;
        this.newInvoiceHelp = paymentMethods;
        this.userStatus = banks;
        this.userInformationCheck = chargePackages;
        this.uploadCounter = plans;
        this.shopImages = paymentGateway;
        this.userUploads = accountingTimePeriods;
        this.useTokenFeature = aboutUs;
        this.defaultGroups = invoiceType;
        this.defaultInvoiceTitleSettings = productType;
        this.socialMedia = sortInvoice;
        this.invoiceTitleAutoFiller = ticketUploadFileSetting;
        this.units = sortProduct;
        this.paymentMethods = tooltips;
        this.invoiceTypes = imageProductUploadSetting;
        this.bankAccounts = uploadGeneralSetting;
        this.plansList = stockStatuses;
        this.planPopups = planFeaturePopups;
        this.paymentGateways = imageReference;
    }
}
