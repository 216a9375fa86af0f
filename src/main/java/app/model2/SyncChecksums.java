/*
 * Carries one checksum string for each of twenty-two data sets, each read by Gson from its own
 * *_checksum key. The data sets are social media, about us, invoice types and statuses, product
 * types, invoice and product sort orders, tooltips, tracking statuses, plan feature popups, image
 * references, plans, units, banks, charge packages, accounting time periods, payment gateways,
 * payment methods, three upload settings and stock statuses. Every field has exactly one getter
 * that returns it unchanged. There is no constructor, setter or parcel support. The shown code
 * never compares or parses these values; it only hands them out.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class SyncChecksums {

    /**
     * Every field here is a plain String and is null when its key is missing from the JSON, so
     * read null, not an empty string, as an absent checksum.
     */
    @SerializedName("social_media_checksum")
    private String socialMediaChecksum;

    @SerializedName("about_us_checksum")
    private String aboutUsChecksum;

    @SerializedName("invoice_type_checksum")
    private String invoiceTypeChecksum;

    @SerializedName("product_type_checksum")
    private String productTypeChecksum;

    /**
     * Invoice sorting and product sorting have separate keys, each with its own checksum.
     */
    @SerializedName("sort_invoice_checksum")
    private String sortInvoiceChecksum;

    @SerializedName("sort_product_checksum")
    private String sortProductChecksum;

    @SerializedName("tooltips_checksum")
    private String tooltipsChecksum;

    @SerializedName("tracking_statuses_checksum")
    private String trackingStatusesChecksum;

    /**
     * Invoice statuses and tracking statuses are separate keys, even though both concern statuses.
     */
    @SerializedName("invoice_statuses_checksum")
    private String invoiceStatusesChecksum;

    @SerializedName("plan_feature_popups_checksum")
    private String planFeaturePopupsChecksum;

    @SerializedName("image_reference_checksum")
    private String imageReferenceChecksum;

    @SerializedName("plans_checksum")
    private String plansChecksum;

    @SerializedName("units_checksum")
    private String unitsChecksum;

    @SerializedName("banks_checksum")
    private String banksChecksum;

    @SerializedName("charge_packages_checksum")
    private String chargePackagesChecksum;

    @SerializedName("accounting_time_periods_checksum")
    private String accountingTimePeriodsChecksum;

    /**
     * Payment gateways and payment methods are separate keys. A change in one does not show up in
     * the other's checksum.
     */
    @SerializedName("payment_gateway_checksum")
    private String paymentGatewayChecksum;

    /**
     * The ticket file, product image and general upload settings each have their own checksum key.
     */
    @SerializedName("ticket_upload_file_setting_checksum")
    private String ticketUploadFileSettingChecksum;

    @SerializedName("image_product_upload_setting_checksum")
    private String imageProductUploadSettingChecksum;

    @SerializedName("upload_general_setting_checksum")
    private String uploadGeneralSettingChecksum;

    @SerializedName("payment_methods_checksum")
    private String paymentMethodsChecksum;

    @SerializedName("stock_statuses_checksum")
    private String stockStatusesChecksum;

    /**
     * The getters are in a different order from the fields. Each returns its field with no
     * conversion, so a null field gives a null result.
     */
    public String getInvoiceStatusesChecksum() {
        return invoiceStatusesChecksum;
    }

    public String getAboutUsChecksum() {
        return aboutUsChecksum;
    }

    public String getPlanFeaturePopupsChecksum() {
        return planFeaturePopupsChecksum;
    }

    public String getSocialMediaChecksum() {
        return socialMediaChecksum;
    }

    public String getTooltipsChecksum() {
        return tooltipsChecksum;
    }

    public String getSortInvoiceChecksum() {
        return sortInvoiceChecksum;
    }

    public String getInvoiceTypeChecksum() {
        return invoiceTypeChecksum;
    }

    public String getImageReferenceChecksum() {
        return imageReferenceChecksum;
    }

    public String getPlansChecksum() {
        return plansChecksum;
    }

    public String getUnitsChecksum() {
        return unitsChecksum;
    }

    public String getTrackingStatusesChecksum() {
        return trackingStatusesChecksum;
    }

    public String getTicketUploadFileSettingChecksum() {
        return ticketUploadFileSettingChecksum;
    }

    public String getImageProductUploadSettingChecksum() {
        return imageProductUploadSettingChecksum;
    }

    public String getUploadGeneralSettingChecksum() {
        return uploadGeneralSettingChecksum;
    }

    public String getChargePackagesChecksum() {
        return chargePackagesChecksum;
    }

    public String getBanksChecksum() {
        return banksChecksum;
    }

    public String getPaymentGatewayChecksum() {
        return paymentGatewayChecksum;
    }

    public String getAccountingTimePeriodsChecksum() {
        return accountingTimePeriodsChecksum;
    }

    public String getPaymentMethodsChecksum() {
        return paymentMethodsChecksum;
    }

    public String getStockStatusesChecksum() {
        return stockStatusesChecksum;
    }

    public String getProductTypeChecksum() {
        return productTypeChecksum;
    }

    public String getSortProductChecksum() {
        return sortProductChecksum;
    }
}
