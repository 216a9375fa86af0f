/*
 * Declares twenty-two checksum setters alongside saving, reading and clearing a ChecksumRecord.
 * Nothing here fixes how the setters relate to the saved record, so the implementing class decides
 * whether a setter changes what getRecord returns.
 */
package app.checksum;

import app.model.ChecksumRecord;

/**
 * Each setter takes a single string. saveChecksumRecord and getRecord move a whole
 * ChecksumRecord at once, and clearSettings takes no arguments.
 */
public interface ConfigDao {

  void setSocialMediaChecksum(String socialMediaChecksum);

  void setUnitsChecksum(String unitsChecksum);

  void setInvoiceStatusesChecksum(String invoiceStatusesChecksum);

  void setTrackingStatusesChecksum(String trackingStatusesChecksum);

  void setPaymentMethodsChecksum(String paymentMethodsChecksum);

  void setBanksChecksum(String banksChecksum);

  void setChargePackagesChecksum(String chargePackagesChecksum);

  void setPaymentGatewayChecksum(String paymentGatewayChecksum);

  void setAccountingTimePeriodsChecksum(String accountingTimePeriodsChecksum);

  void setAboutUsChecksum(String aboutUsChecksum);

  void setInvoiceTypeChecksum(String invoiceTypeChecksum);

  void setProductTypeChecksum(String productTypeChecksum);

  void setSortInvoiceChecksum(String sortInvoiceChecksum);

  void setTicketUploadFileSettingChecksum(String ticketUploadFileSettingChecksum);

  void setSortProductChecksum(String sortProductChecksum);

  void setPlansChecksum(String plansChecksum);

  void setTooltipsChecksum(String tooltipsChecksum);

  void setImageProductUploadSettingChecksum(String imageProductUploadSettingChecksum);

  void setUploadGeneralSettingChecksum(String uploadGeneralSettingChecksum);

  void setStockStatusesChecksum(String stockStatusesChecksum);

  void setPlanFeaturePopupsChecksum(String planFeaturePopupsChecksum);

  void setImageReferenceChecksum(String imageReferenceChecksum);

  /**
   * It is declared with no arguments and no result, so a caller cannot tell from this call whether
   * anything was stored before clearing.
   */
  void clearSettings();

  void saveChecksumRecord(ChecksumRecord settingsRecord);

  /**
   * The interface does not say what is returned when nothing has been saved, so callers should be
   * ready for a null result.
   */
  ChecksumRecord getRecord();
}
