package com.evredex.android.webservice;

import b9.c0_2;
import b9.v_2;

import app.model2.ProductCategories;
import app.model2.TicketReply;
import app.model2.HomeSections;
import app.model2.ShippingResponse;
import app.model2.HelpContent;
import app.model2.DomainConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.webservice.ApiResponse;
import app.webservice.AccountInfo;

import m9.b_2;

import api.model.AccountingWrapper;
import api.model.InvoiceAccess;
import api.model.InvoiceParcel;
import api.model.CustomerWrapper;
import api.model.PaymentMethodsResponse;
import api.model.ProductCategoryWrapper;
import api.model.InvoiceParcelHolder;
import api.model.ProductListResponse;
import api.model.CouponApplyResponse;
import api.model.ShopAboutUsParcel;
import api.model.PublishedStatus;
import api.model.CustomerParcel;
import api.model.TicketReplyWrapper;
import api.model.CheckoutResult;
import api.model.CouponResult;
import api.model.ProductResponse;
import api.model.CustomerListResponse;
import api.model.ShippingMethodWrapper;
import api.model.ProductHolder;
import api.model.UserTicketsResponse;
import api.model.MessageResponse;
import api.model.TicketResponse;
import api.model.GeneralSettingsResponse;
import api.model.ContactInfo;
import api.model.UserParcel;
import api.model.TokenResponse;
import api.model.CitiesResponse;
import api.model.CashPaymentResponse;
import api.model.PaymentResult;
import api.model.AppConfig;
import api.model.FaqListResponse;
import api.model.InvoiceListResponse;
import api.model.PaymentDeadline;
import api.model.PendingPopup;
import api.model.PlansResponse;
import api.model.ProvincesResponse;
import api.model.PlanReservationsResponse;
import api.model.ShopAboutUs;
import api.model.SystemStatusPopup;
import api.model.UserResponse;
import api.model.UploadResponse;
import api.model.VerifyCodeResponse;

import o9.c_2;
import o9.d_2;
import o9.e_2;
import o9.f_2;
import o9.l_2;
import o9.o_2;
import o9.q_2;
import o9.t_2;

/**
 * Declares one method per server endpoint. Only the annotation strings reach the server: the path
 * and each key decide the request. Renaming a Java method or parameter changes nothing on the
 * wire, while editing a string does. Every result is a b_2 around ApiResponse, whose type argument
 * names the expected payload.
 */
public interface Api {
    @f_2("paymentMethodList")
    b_2<ApiResponse<PaymentMethodsResponse>> paymentMethodList();

    @e_2
    @o_2("createSmsInvoice")
    b_2<ApiResponse<AccountInfo>> createSmsInvoice(@c_2("price") int price);

    @e_2
    @o_2("getSms")
    b_2<ApiResponse<AccountInfo>> getSms(@c_2("phone") String phoneNumber);

    /**
     * shopName is sent under the key full_name; the key string, not the parameter name, decides
     * the field.
     */
    @e_2
    @o_2("register")
    b_2<ApiResponse<UserResponse>> register(@c_2("full_name") String shopName, @c_2("app_version") String appVersion);

    @e_2
    @o_2("verifyCode")
    b_2<ApiResponse<VerifyCodeResponse>> verifyCode(@c_2("phone") String phoneNumber, @c_2("code") String smsCode);

    /**
     * Sends the same phone and code keys as verifyCode, together with full_name, in one request.
     */
    @e_2
    @o_2("updateUserProfile")
    b_2<ApiResponse<UserResponse>> updateUserProfile(@c_2("full_name") String shopName,
                                                      @c_2("phone") String phoneNumber,
                                                      @c_2("code") String smsCode);

    /**
     * userId and text go out under the keys ref and value.
     */
    @f_2("getAboutUsData")
    b_2<ApiResponse<MessageResponse>> getAboutUsData(@t_2("ref") String userId, @t_2("value") String text);

    /**
     * The price bounds, isService and productStockId are boxed, so callers may pass null for them.
     * offset is a primitive and therefore always carries a value. Binding follows argument
     * position, not key names, so two Longs or two Integers swapped at a call site still compile.
     */
    @f_2("product/list")
    b_2<ApiResponse<ProductListResponse>> productsList(@t_2("from_price") Long fromPrice, @t_2("to_price") Long toPrice, @t_2("sort") String sort, @t_2("is_service") Integer isService, @t_2("stock_status_id") Integer productStockId, @t_2("query") String query , @t_2("offset") int offset);

    @f_2("product/listServices")
    b_2<ApiResponse<ProductListResponse>> productServicesList(@t_2("query") String query, @t_2("offset") int offset);

    /**
     * Unlike the product lists, offset comes first here and query second.
     */
    @f_2("customer/index")
    b_2<ApiResponse<CustomerListResponse>> customerList(@t_2("offset") int offset, @t_2("query") String query);

    @f_2("getProvinces")
    b_2<ApiResponse<ProvincesResponse>> getProvinces();

    @f_2("getPendingPopup")
    b_2<ApiResponse<PendingPopup>> getPendingPopup();

    @f_2("getCities")
    b_2<ApiResponse<CitiesResponse>> getCities(@t_2("province_id") Integer province_id);

    /**
     * Eight of the nine arguments are Strings in a fixed order, so swapping any two compiles and
     * sends data under the wrong key. updateCustomerAddress uses the same keys but identifies the
     * row with customer_address_id instead of customer_id.
     */
    @e_2
    @o_2("addCustomerAddress")
    b_2<ApiResponse<CheckoutResult>> addCustomerAddress(@c_2("customer_id") int customer_id,
                                                         @c_2("city_id") int cityId,
                                                         @c_2("title") String title,
                                                         @c_2("receiver_name") String receiverName,
                                                         @c_2("receiver_phone") String receiverPhone,
                                                         @c_2("receiver_tel") String receiverTel,
                                                         @c_2("postal_code") String postalCode,
                                                         @c_2("address") String address,
                                                         @c_2("description") String description);

    /**
     * The checksum uses the same key, plans_checksum, that initializeRequest sends.
     */
    @e_2
    @o_2("plan/info")
    b_2<ApiResponse<PlansResponse>> getPlans(@c_2("plans_checksum") String plansChecksum);

    @f_2("getPaymentSetting")
    b_2<ApiResponse<CashPaymentResponse>> getPaymentSetting();

    @e_2
    @o_2("updateOnlinePaymentSetting")
    b_2<ApiResponse<Object>> updateOnlinePaymentSetting(@c_2("payment_gateway_id") int paymentGatewayId,
                                                         @c_2("has_online_payment") int hasOnlinePayment,
                                                         @c_2("zarinpal_merchant_code") String zarinpal_merchant_code,
                                                         @c_2("zibal_merchant_code") String zibal_merchant_code);

    /**
     * bankAccountNumber is sent as sheba_number and bankCardNumber as credit_card_number; match
     * callers by the key strings.
     */
    @e_2
    @o_2("updateOfflinePaymentSetting")
    b_2<ApiResponse<CashPaymentResponse>> updateOfflinePaymentSetting(@c_2("bank_id") int bankID,
                                                                       @c_2("has_credit_card_payment") int hasCreditCardPayment,
                                                                       @c_2("credit_card_number") String bankCardNumber,
                                                                       @c_2("credit_card_owner") String bankCardName,
                                                                       @c_2("account_number") String accountNumber,
                                                                       @c_2("sheba_number") String bankAccountNumber);

    @f_2("smsSetting/show")
    b_2<ApiResponse<CashPaymentResponse>> getSmsSetting();

    @e_2
    @o_2("smsSetting/update")
    b_2<ApiResponse<CashPaymentResponse>> updateSmsSetting(@c_2("has_doing_sms_notification") int hasDoingSmsNotification,
                                                            @c_2("has_packing_and_shipping_sms_notification") int hasPackagingAndShippingSmsNotification,
                                                            @c_2("has_posted_sms_notification") int hasPostedSmsNotification,
                                                            @c_2("has_completed_invoice_notification") int hasCompletedInvoiceNotification,
                                                            @c_2("has_sms_credit_about_to_finish") int hasSmsCreditAboutToFinish);

    @e_2
    @o_2("updateCashOnDeliverySetting")
    b_2<ApiResponse<CashPaymentResponse>> updateCashOnDeliverySetting(@c_2("has_cash_on_delivery") int hasCashOnDelivery);

    /**
     * type, start date and end date are three adjacent Strings bound only by position.
     */
    @f_2("accounting/show")
    b_2<ApiResponse<AccountingWrapper>> accounting(@t_2("type") String type, @t_2("start_date") String startDate, @t_2("end_date") String endDate);

    @f_2("shopSetting/show")
    b_2<ApiResponse<CashPaymentResponse>> showShopSetting();

    /**
     * Seven leading Strings and three uuid Strings are bound only by position. The licenses go out
     * as one list under license_uuids[].
     */
    @e_2
    @o_2("shopSetting/update")
    b_2<ApiResponse<UserParcel>> updateShopSetting(@c_2("name") String shopName, @c_2("phone_one") String phoneOne, @c_2("phone_two") String phoneTwo,
                                                    @c_2("address") String address, @c_2("website") String website, @c_2("instagram") String instagram,
                                                    @c_2("telegram") String telegram,
                                                    @c_2("is_deleted") int isDeleted,
                                                    @c_2("signature_uuid") String signature_uuid,
                                                    @c_2("stamp_uuid") String stamp_uuid,
                                                    @c_2("shop_logo_uuid") String shop_logo,
                                                    @c_2("license_uuids[]") List<String> licenses);


    @e_2
    @o_2("faq/store")
    b_2<ApiResponse<Object>> addFaq(@c_2("question") String question, @c_2("answer") String answer);

    @f_2("faq/list")
    b_2<ApiResponse<FaqListResponse>> getBehsiteFaqList();

    /**
     * Shares the path faq/store with addFaq but carries the other request annotation and sends no
     * fields, so the two calls are not interchangeable.
     */
    @f_2("faq/store")
    b_2<ApiResponse<Object>> storeFaq();

    @e_2
    @o_2("faq/update")
    b_2<ApiResponse<Object>> updateFaq(@c_2("id") int id, @c_2("question") String question, @c_2("answer") String answer);

    @e_2
    @o_2("faq/destroy")
    b_2<ApiResponse<Object>> destroyFaq(@c_2("id") int faqId);

    /**
     * The reordering call returns a FaqListResponse, the same payload type as the two FAQ list
     * calls.
     */
    @e_2
    @o_2("faq/changeSort")
    b_2<ApiResponse<FaqListResponse>> changeSortFaq(@c_2("sort_faqs[]") List<Integer> sortFaqs);

    @f_2("getFaqs")
    b_2<ApiResponse<FaqListResponse>> getFaqs();

    @f_2("getContactUs")
    b_2<ApiResponse<ContactInfo>> getContactUs();

    @f_2("invoice/info")
    b_2<ApiResponse<InvoiceAccess>> invoiceInfo();

    /**
     * Four filter lists in a row share the type List<Integer>, so swapping two compiles. isService
     * is boxed and may be null; offset is always sent.
     */
    @f_2("invoice/list")
    b_2<ApiResponse<InvoiceListResponse>> getInvoiceList(@t_2("sort") String sort,
                                                          @t_2("offset") int offset,
                                                          @t_2("start_date") String startDate,
                                                          @t_2("end_date") String endDate,
                                                          @t_2("invoice_status_ids[]") List<Integer> invoiceStatusIds,
                                                          @t_2("tracking_status_ids[]") List<Integer> trackingStatusIds,
                                                          @t_2("social_media_ids[]") List<Integer> socialMediaIds,
                                                          @t_2("payment_method_ids[]") List<Integer> paymentMethodIds,
                                                          @t_2("is_service") Integer isService,
                                                          @t_2("query") String query);

    @e_2
    @o_2("product/destroy")
    b_2<ApiResponse<ProductResponse>> destroyProduct(@c_2("id") int id);

    @f_2("product/listProducts")
    b_2<ApiResponse<ProductListResponse>> productsStuffList(@t_2("query") String query, @t_2("offset") int offset);

    @f_2("product/show")
    b_2<ApiResponse<ProductResponse>> showProduct(@t_2("id") int id);

    /**
     * Creation shares invoice/storeOrUpdate with editServiceInvoice and editStuffInvoice. This
     * call carries no invoice_id and returns InvoiceParcel, whereas both edits send invoice_id and
     * return CheckoutResult.
     */
    @e_2
    @o_2("invoice/storeOrUpdate")
    b_2<ApiResponse<InvoiceParcel>> addInvoice(@c_2("customer_id") Integer customerId,
                                                @c_2("customer_phone") String customerPhone,
                                                @c_2("customer_name") String customerName, @c_2("issuance_date") String issuanceDate,
                                                @c_2("is_service") int isService, @c_2("expire_time") int expireTime,
                                                @c_2("expiration_days") int expirationDays, @c_2("social_media_id") int socialMediaId,
                                                @d_2 Map<String, String> receipt_uuids);

    /**
     * The service edit uses the same path as editStuffInvoice but has no shipping_cost,
     * packaging_cost or postage_code. expireTime, expirationDays, customerId and restoreInvoice
     * are boxed and may be null. discount, isService and socialMediaId are primitives and always
     * carry a value.
     */
    @e_2
    @o_2("invoice/storeOrUpdate")
    b_2<ApiResponse<CheckoutResult>> editServiceInvoice(@c_2("invoice_id") int id,
                                                         @c_2("notes") String notes,
                                                         @c_2("customer_phone") String customerPhone,
                                                         @c_2("customer_name") String customerName,
                                                         @c_2("discount") long discount,
                                                         @c_2("is_service") int isService,
                                                         @c_2("issuance_date") String issuanceDate,
                                                         @c_2("social_media_id") int socialMediaId,
                                                         @c_2("receipt_uuids[]") List<String> receiptUuids,
                                                         @c_2("expire_time") Integer expireTime,
                                                         @c_2("expiration_days") Integer expirationDays,
                                                         @c_2("customer_id") Integer customerId,
                                                         @c_2("restore_invoice") Integer restoreInvoice,
                                                         @d_2 Map<String, String> receipt_uuids);

    /**
     * The stuff edit adds shipping_cost, packaging_cost and postage_code over editServiceInvoice;
     * the parameter shippintCost is sent as shipping_cost. The three long amounts sit next to each
     * other, so swapping any two still compiles.
     */
    @e_2
    @o_2("invoice/storeOrUpdate")
    b_2<ApiResponse<CheckoutResult>> editStuffInvoice(@c_2("invoice_id") int id,
                                                       @c_2("notes") String notes,
                                                       @c_2("customer_phone") String customerPhone,
                                                       @c_2("customer_name") String customerName,
                                                       @c_2("shipping_cost") long shippintCost,
                                                       @c_2("packaging_cost") long packagingCost,
                                                       @c_2("discount") long discount,
                                                       @c_2("is_service") int isService,
                                                       @c_2("issuance_date") String issuanceDate,
                                                       @c_2("social_media_id") int socialMediaId,
                                                       @c_2("postage_code") String postageCode,
                                                       @c_2("receipt_uuids[]") List<String> receiptUuids,
                                                       @c_2("expire_time") Integer expireTime,
                                                       @c_2("expiration_days") Integer expirationDays,
                                                       @c_2("customer_id") Integer customerId,
                                                       @c_2("restore_invoice") Integer restoreInvoice,
                                                       @d_2 Map<String, String> receipt_uuids);

    /**
     * addProduct and addService take identical arguments and differ only in path. The item map is
     * named invoice_product_list in both.
     */
    @e_2
    @o_2("invoice/add/product")
    b_2<ApiResponse<InvoiceParcelHolder>> addProduct(@c_2("invoice_id") int invoiceId, @d_2 Map<String, String> invoice_product_list);


    @e_2
    @o_2("invoice/add/service")
    b_2<ApiResponse<InvoiceParcelHolder>> addService(@c_2("invoice_id") int invoiceId, @d_2 Map<String, String> invoice_product_list);

    /**
     * Sends one long amount for one invoice. The same amount can also be set through
     * editStuffInvoice and editServiceInvoice, which send the discount key.
     */
    @e_2
    @o_2("invoice/addDiscountCost")
    b_2<ApiResponse<CheckoutResult>> addDiscountCost(@c_2("invoice_id") int invoiceId, @c_2("discount") long discount);


    /**
     * Sends one long amount for one invoice; editStuffInvoice sends the same shipping_cost key.
     */
    @e_2
    @o_2("invoice/addShippingCost")
    b_2<ApiResponse<CheckoutResult>> addShippingCost(@c_2("invoice_id") int invoiceId, @c_2("shipping_cost") long shippingCost);


    @e_2
    @o_2("invoice/addPackagingCost")
    b_2<ApiResponse<CheckoutResult>> addPackagingCost(@c_2("invoice_id") int invoiceId, @c_2("packaging_cost") long packagingCost);

    @e_2
    @o_2("invoice/confirmation")
    b_2<ApiResponse<CheckoutResult>> confirmInvoice(@c_2("invoice_id") int invoiceId);

    @e_2
    @o_2("invoice/changeTrackingStatus")
    b_2<ApiResponse<CheckoutResult>> changeTrackingStatus(@c_2("invoice_id") int invoiceId,
                                                           @c_2("tracking_status_id") int trackingStatusId,
                                                           @c_2("postage_code") String postageCode);


    @e_2
    @o_2("invoice/completeInvoice")
    b_2<ApiResponse<CheckoutResult>> completeInvoice(@c_2("invoice_id") int invoiceId);


    /**
     * Unlike the edit methods, expireTime and expirationDays are primitives here, so both always
     * carry a value.
     */
    @e_2
    @o_2("invoice/renewalInvoice")
    b_2<ApiResponse<CheckoutResult>> renewalInvoice(@c_2("invoice_id") int invoiceId, @c_2("expire_time") int expireTime, @c_2("expiration_days") int expirationDays);

    /**
     * Uses the key id for the invoice, where the other invoice calls use invoice_id.
     */
    @e_2
    @o_2("invoice/archive")
    b_2<ApiResponse<CheckoutResult>> archiveInvoice(@c_2("id") int invoiceId);


    @e_2
    @o_2("invoice/rejectInvoice")
    b_2<ApiResponse<CheckoutResult>> rejectInvoice(@c_2("invoice_id") int invoiceId);

    /**
     * restore_invoice is a primitive here but boxed in the two edit methods.
     */
    @e_2
    @o_2("invoice/checkStock")
    b_2<ApiResponse<CheckoutResult>> checkStock(@c_2("invoice_id") int invoiceId, @c_2("restore_invoice") int restoreInvoice);


    /**
     * The address keys differ from addCustomerAddress: recipient_name, recipient_phone and
     * zip_code stand in place of receiver_name, receiver_phone and postal_code. phone_number is an
     * extra key and comes last, after the int city_id.
     */
    @e_2
    @o_2("invoice/address/updateOrCreate")
    b_2<ApiResponse<CheckoutResult>> completeInvoiceAddress(@c_2("invoice_id") int invoiceId,
                                                             @c_2("recipient_name") String recipientName,
                                                             @c_2("recipient_phone") String recipientPhone,
                                                             @c_2("zip_code") String zipCode,
                                                             @c_2("address") String address,
                                                             @c_2("description") String description,
                                                             @c_2("city_id") int cityId,
                                                             @c_2("phone_number") String phoneNumber);



    @e_2
    @o_2("product/submitImages")
    b_2<ApiResponse<Object>> submitProductImages(@c_2("product_id") int productId, @c_2("gallery_uuids[]") List<String> galleryUuids, @c_2("cover_uuid") String coverUuid);


    @e_2
    @o_2("product/changeStatus")
    b_2<ApiResponse<PublishedStatus>> changeProductPublishedStatus(@c_2("product_id") int productId, @c_2("status") int status);


    @f_2("behSite/basicInfo")
    b_2<ApiResponse<GeneralSettingsResponse>> behSiteBasicInfo();

    @e_2
    @o_2("behSite/status")
    b_2<ApiResponse<GeneralSettingsResponse>> behSiteBasicStatus(@c_2("active") int active);

    @f_2("behSite/pending")
    b_2<ApiResponse<GeneralSettingsResponse>> behSitePending();


    @f_2("behSite/getPaymentDeadLine")
    b_2<ApiResponse<PaymentDeadline>> getPaymentDeadLine();


    @e_2
    @o_2("behSite/updatePaymentDeadLine")
    b_2<ApiResponse<PaymentDeadline>> updatePaymentDeadLine(@c_2("day") int day, @c_2("time") int time);


    @e_2
    @o_2("productCategory/store")
    b_2<ApiResponse<ProductCategoryWrapper>> addProductCategory(@c_2("title") String title, @c_2("published") int published);


    @e_2
    @o_2("productCategory/update")
    b_2<ApiResponse<ProductCategoryWrapper>> updateProductCategory(@c_2("id") int id, @c_2("title") String title,  @c_2("published") int published);


    /**
     * The raw ApiResponse type leaves the payload unchecked, so callers reading it must cast.
     * deleteProductCategory, updateSubDomain and updateFirebaseToken are declared the same way.
     */
    @e_2
    @o_2("productCategory/changeSort")
    b_2<ApiResponse> changeSortProductCategory(@c_2("sort_categories[]") List<Integer> sortCategories);

    @e_2
    @o_2("productCategory/destroy")
    b_2<ApiResponse> deleteProductCategory(@c_2("id") int id);


    /**
     * Same path as getProductCategory. This one leaves the payload as Object, while
     * getProductCategory binds it to ProductCategories.
     */
    @f_2("productCategory/listCategory")
    b_2<ApiResponse<Object>> getProductCategories();


    @f_2("behSite/accessDeniedPage")
    b_2<ApiResponse<HelpContent>> getBehSiteIntroduction();


    @e_2
    @o_2("aboutUs/store")
    b_2<ApiResponse<ShopAboutUsParcel>> insertAndUpdateAboutUs(@c_2("text") String text);

    @f_2("behSite/getShopAboutUs")
    b_2<ApiResponse<ShopAboutUs>> getShopAboutUs();

    @f_2("behSite/getBehSiteSubdomainStatus")
    b_2<ApiResponse<DomainConfig>> getBehsiteSubDomainStatus();

    @f_2("behSite/ignoreBehSiteSubdomainRequest")
    b_2<ApiResponse<DomainConfig>> ignoreBehSiteSubdomainRequest();


    @e_2
    @o_2("behSite/updateSubDomain")
    b_2<ApiResponse> updateSubDomain(@c_2("sub_domain") String sub_domain);

    @f_2("plan/reservation/index")
    b_2<ApiResponse<PlanReservationsResponse>> getPlanReservationsList();

    @e_2
    @o_2("plan/reservation/choose")
    b_2<ApiResponse<CashPaymentResponse>> chooseReservationPlan(@c_2("plan_reservation_id") int planReservationId);


    /**
     * Sends coupon_code with the plan duration; applyCoupon sends the same two keys.
     */
    @e_2
    @o_2("plan/create/invoice")
    b_2<ApiResponse<CouponResult>> createPlanInvoice(@c_2("plan_duration_id") int planDurationId, @c_2("coupon_code") String coupon_code);


    @f_2("productCategory/listCategory")
    b_2<ApiResponse<ProductCategories>> getProductCategory();

    @f_2("accounting/index")
    b_2<ApiResponse<HomeSections>> getParentAccounting(@t_2("accounting_time_period_id") int accountingTimePeriodId);


    @f_2("shipping/list")
    b_2<ApiResponse<ShippingResponse>> getShippingMethodGroup();


    @f_2("invoiceSetting/show")
    b_2<ApiResponse<CashPaymentResponse>> getInvoiceSetting();

    @f_2("getSettingData")
    b_2<ApiResponse<AccountInfo>> getSettingData();


    @f_2("product/generateRawProduct")
    b_2<ApiResponse<ProductResponse>> generateRawProduct();


    /**
     * stock is a Double and product_model_id is boxed, so both may be null; is_limited is a
     * primitive.
     */
    @e_2
    @o_2("product/increment/stock")
    b_2<ApiResponse<PaymentResult>> incrementStock(@c_2("stock") Double amount, @c_2("is_limited") int is_limited, @c_2("product_model_id") Integer product_model_id);

    /**
     * editService and editStuff share product/update and differ only in necessary_information
     * versus unit_id. isService is passed separately from the choice of method, and nothing here
     * ties the two together.
     */
    @e_2
    @o_2("product/update")
    b_2<ApiResponse<ProductHolder>> editService(@c_2("product_id") int id,
                                                 @c_2("is_service") int isService,
                                                 @c_2("title") String title,
                                                 @c_2("published") int published,
                                                 @c_2("description") String description,
                                                 @c_2("necessary_information") String necessaryInformation,
                                                 @c_2("product_categories[]") List<Integer> productCategories,
                                                 @c_2("has_multiple_item") int hasMultipleItem,
                                                 @d_2 Map<String, String> receipt_uuids);


    @e_2
    @o_2("product/update")
    b_2<ApiResponse<ProductHolder>> editStuff(@c_2("product_id") int id,
                                               @c_2("is_service") int isService,
                                               @c_2("title") String title,
                                               @c_2("published") int published,
                                               @c_2("description") String description,
                                               @c_2("unit_id") int unitId,
                                               @c_2("product_categories[]") List<Integer> productCategories,
                                               @c_2("has_multiple_item") int hasMultipleItem,
                                               @d_2 Map<String, String> receipt_uuids);


    @e_2
    @o_2("checkPhoneNumber")
    b_2<ApiResponse<AccountInfo>> checkPhoneNumber(@c_2("phone") String phoneNumber);

    @e_2
    @o_2("customer/store")
    b_2<ApiResponse<CustomerWrapper>> addCustomer(@c_2("name") String customerName, @c_2("phone") String phoneNumber);

    @e_2
    @o_2("customer/update")
    b_2<ApiResponse<CustomerWrapper>> editCustomer(@c_2("id") int customerId, @c_2("name") String customerName, @c_2("phone") String phoneNumber);

    @f_2("customer/show")
    b_2<ApiResponse<CustomerParcel>> showCustomer(@t_2("id") int customerId);


    @f_2("shipping/show")
    b_2<ApiResponse<ShippingMethodWrapper>> showShippingMethod(@t_2("id") int shippingMethodId);

    /**
     * cities must be an ArrayList here, though updateShippingMethod accepts any List.
     * isNationalShipping is sent as has_all_cities_selected.
     */
    @e_2
    @o_2("shipping/store")
    b_2<ApiResponse<AccountInfo>> addShippingMethod(@c_2("title") String shippingMethodName,
                                                     @c_2("description") String description,
                                                     @c_2("price") long shippingMethodPrice,
                                                     @c_2("has_all_cities_selected") int isNationalShipping,
                                                     @c_2("published") int isPublished,
                                                     @c_2("is_freight_forward") int isFreightForward,
                                                     @c_2("cities[]") ArrayList<Integer> cities);

    @e_2
    @o_2("shipping/update")
    b_2<ApiResponse<AccountInfo>> updateShippingMethod(@c_2("id") int shippingMethodId,
                                                        @c_2("title") String shippingMethodName,
                                                        @c_2("description") String description,
                                                        @c_2("price") long shippingMethodPrice,
                                                        @c_2("has_all_cities_selected") int isNationalShipping,
                                                        @c_2("published") int isPublished,
                                                        @c_2("is_freight_forward") int isFreightForward,
                                                        @c_2("cities[]") List<Integer> cities);

    @e_2
    @o_2("shipping/destroy")
    b_2<ApiResponse<AccountInfo>> deleteShippingMethod(@c_2("id") int shippingMethodId);


    /**
     * The reply id is passed as a c0_2 value rather than an int; completeTicket sends the same key
     * in the same form.
     */
    @l_2
    @o_2("ticket/upload/file")
    b_2<ApiResponse<AccountInfo>> addTicketFile(@q_2("ticket_reply_id") c0_2 ticketReplyItem, @q_2 v_2.b_2 file);


    @l_2
    @o_2("invoice/uploadReceipt")
    b_2<ApiResponse<UploadResponse>> uploadReceipt(@q_2("invoice_id") c0_2 invoiceID,
                                                    @q_2 v_2.b_2 receipt);


    /**
     * productId and isCover are both c0_2 values in adjacent positions, so swapping them compiles.
     */
    @l_2
    @o_2("product/upload/image")
    b_2<ApiResponse<UploadResponse>> uploadProductImage(@q_2("product_id") c0_2 productId, @q_2("is_cover") c0_2 isCover,
                                                         @q_2 v_2.b_2 image);


    @l_2
    @o_2("shopSetting/uploadLicense")
    b_2<ApiResponse<UploadResponse>> uploadLicense(@q_2 v_2.b_2 file);


    @l_2
    @o_2("shopSetting/uploadShopLogo")
    b_2<ApiResponse<UploadResponse>> uploadShopLogo(@q_2 v_2.b_2 file);


    @l_2
    @o_2("shopSetting/uploadSignature")
    b_2<ApiResponse<UploadResponse>> uploadSignature(@q_2 v_2.b_2 file);

    @l_2
    @o_2("shopSetting/uploadStamp")
    b_2<ApiResponse<UploadResponse>> uploadStamp(@q_2 v_2.b_2 file);


    /**
     * The argument order is notes then invoice_id, the reverse of most invoice calls.
     */
    @e_2
    @o_2("addInvoiceNotes")
    b_2<ApiResponse<CheckoutResult>> addInvoiceNotes(@c_2("notes") String notes, @c_2("invoice_id") int invoice_id);

    /**
     * Sends the text under description, while addInvoiceNotes and the edit methods use notes.
     */
    @e_2
    @o_2("invoice/update/description")
    b_2<ApiResponse<CheckoutResult>> updateInvoiceDescriptionAndReceipts(@c_2("invoice_id") int invoiceId, @c_2("description") String description, @c_2("receipt_uuids[]") List<String> receiptUuids);


    @e_2
    @o_2("updateCustomerAddress")
    b_2<ApiResponse<CheckoutResult>> updateCustomerAddress(@c_2("customer_address_id") int customerAddressId,
                                                            @c_2("city_id") int cityId,
                                                            @c_2("title") String title,
                                                            @c_2("receiver_name") String receiverName,
                                                            @c_2("receiver_phone") String receiverPhone,
                                                            @c_2("receiver_tel") String receiverTel,
                                                            @c_2("postal_code") String postalCode,
                                                            @c_2("address") String address,
                                                            @c_2("description") String description);


    /**
     * The shipping and packaging costs are longs. expireTime and expirationDays are boxed and may
     * be null.
     */
    @e_2
    @o_2("invoiceSetting/update")
    b_2<ApiResponse<CashPaymentResponse>> updateInvoiceSetting(@c_2("unit_id") int unitId,
                                                                @c_2("has_shipping") int hasShipping,
                                                                @c_2("shipping_cost") long shippingCost,
                                                                @c_2("has_packaging") int hasPackaging,
                                                                @c_2("packaging_cost") long packagingCost,
                                                                @c_2("notes") String notes,
                                                                @c_2("terms") String terms,
                                                                @c_2("expire_time") Integer expireTime,
                                                                @c_2("expiration_days") Integer expirationDays);


    @e_2
    @o_2("updateFirebaseToken")
    b_2<ApiResponse> updateFirebaseToken(@c_2("firebase_token") String firebaseToken);


    /**
     * The argument named count goes out as plan_duration_id.
     */
    @e_2
    @o_2("coupon/apply")
    b_2<ApiResponse<CouponApplyResponse>> applyCoupon(@c_2("coupon_code") String couponCode, @c_2("plan_duration_id") int count);

    @e_2
    @o_2("getSystemStatusPopup")
    b_2<ApiResponse<SystemStatusPopup>> getSystemStatusPopup(@c_2("app_version") String appVersion);

    /**
     * Twenty-three String checksums are bound purely by position, so the compiler cannot catch two
     * swapped arguments. Some parameter names differ from their keys: chargePackagesData goes out
     * as charge_packages_checksum, stockStatuses as stock_statuses_checksum, planFeaturePopups as
     * plan_feature_popups_checksum, and imageReference as image_reference_checksum.
     */
    @e_2
    @o_2("initializeRequest")
    b_2<ApiResponse<AppConfig>> initializeRequest(@c_2("app_version") String appVersion,
                                                   @c_2("social_media_checksum") String socialMediaChecksum,
                                                   @c_2("units_checksum") String unitsChecksum,
                                                   @c_2("invoice_statuses_checksum") String invoiceStatusesChecksum,
                                                   @c_2("tracking_statuses_checksum") String trackingStatusesChecksum,
                                                   @c_2("payment_methods_checksum") String paymentMethodsChecksum,
                                                   @c_2("banks_checksum") String banksChecksum,
                                                   @c_2("charge_packages_checksum") String chargePackagesData,
                                                   @c_2("plans_checksum") String plansChecksum,
                                                   @c_2("payment_gateway_checksum") String paymentGatewayChecksum,
                                                   @c_2("accounting_time_periods_checksum") String accountingTimePeriodsChecksum,
                                                   @c_2("about_us_checksum") String aboutUsChecksum,
                                                   @c_2("invoice_type_checksum") String invoiceTypeChecksum,
                                                   @c_2("product_type_checksum") String productTypeChecksum,
                                                   @c_2("sort_invoice_checksum") String sortInvoiceChecksum,
                                                   @c_2("ticket_upload_file_setting_checksum") String ticketUploadFileSettingChecksum,
                                                   @c_2("sort_product_checksum") String sortProductChecksum,
                                                   @c_2("tooltips_checksum") String tooltipsChecksum,
                                                   @c_2("image_product_upload_setting_checksum") String imageProductUploadSettingChecksum,
                                                   @c_2("upload_general_setting_checksum") String uploadGeneralSettingChecksum,
                                                   @c_2("stock_statuses_checksum") String stockStatuses,
                                                   @c_2("plan_feature_popups_checksum") String planFeaturePopups,
                                                   @c_2("image_reference_checksum") String imageReference);

    @f_2("invoice/show")
    b_2<ApiResponse<CheckoutResult>> showInvoice(@t_2("invoice_id") int invoiceId);

    @f_2("ticket/list")
    b_2<ApiResponse<UserTicketsResponse>> ticketList(@t_2("offset") int offset);

    @e_2
    @o_2("ticket/store")
    b_2<ApiResponse<TicketReply>> addTicket(@c_2("subject") String subject,
                                             @c_2("text") String text);

    @e_2
    @o_2("ticket/store/reply")
    b_2<ApiResponse<TicketReply>> addTicketReply(@c_2("ticket_id") int ticketId,
                                                  @c_2("text") String text);

    @f_2("ticket/show/replies")
    b_2<ApiResponse<TicketResponse>> showTicketReplies(@t_2("ticket_id") int ticketId);

    /**
     * Sends the same ticket_reply_id key in the same c0_2 form as addTicketFile, but with no file
     * part.
     */
    @l_2
    @o_2("ticket/complete")
    b_2<ApiResponse<TicketReplyWrapper>> completeTicket(@q_2("ticket_reply_id") c0_2 ticketReplyItem);

    /**
     * Returns UserResponse, the same type that register and updateUserProfile return.
     */
    @f_2("searchInUserCustomers")
    b_2<ApiResponse<UserResponse>> searchInUserCustomers(@t_2("query") String query);

    @e_2
    @o_2("sendInvoiceLinkToCustomer")
    b_2<ApiResponse<AccountInfo>> sendInvoiceLinkToCustomer(@c_2("invoice_id") int invoiceId);

    /**
     * userId is boxed and may be null.
     */
    @e_2
    @o_2("upgradeToSanctum")
    b_2<ApiResponse<TokenResponse>> upgradeToSanctum(@c_2("user_id") Integer userId, @c_2("token") String token);
}
