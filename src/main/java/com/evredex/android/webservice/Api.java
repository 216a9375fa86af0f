/*
 * Defines the app's HTTP contract as a Retrofit service interface, with one abstract method per
 * endpoint and no state or logic of its own. A Retrofit instance generates the implementation.
 * Each method only builds a Call, and nothing is sent until the caller runs execute() or
 * enqueue(). A Call runs once, so a retry needs clone(). Requests use three encodings: URL query
 * strings on the GETs, form-urlencoded bodies on the @FormUrlEncoded POSTs, and multipart bodies
 * for uploads. No path begins with a slash, so each resolves against the base URL's own path.
 * Several paths are shared by two or three methods that differ only in the keys they send or the
 * payload type they expect.
 */
package com.evredex.android.webservice;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

import retrofit2.Call;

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
import api.model.PaymentResult;
import api.model.AppConfig;
import api.model.FaqListResponse;
import api.model.InvoiceListResponse;
import api.model.PaymentDeadline;
import api.model.PendingPopup;
import api.model.PlansResponse;
import api.model.ProvincesResponse;
import api.model.PlanResponse;
import api.model.SystemStatusPopup;
import api.model.UserResponse;
import api.model.UploadResponse;
import api.model.VerifyCodeResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Declares one method per server endpoint. Only the annotation strings reach the server: the path
 * and each key decide the request. Renaming a Java method or parameter changes nothing on the
 * wire, while editing a string does. Every result is a Call around ApiResponse, whose type argument
 * names the expected payload.
 */
public interface Api {
    /**
     * A bare GET with no parameters: the URL is just this path resolved against the base URL.
     */
    @GET("paymentMethodList")
    Call<ApiResponse<PaymentMethodsResponse>> paymentMethodList();

    /**
     * price is a primitive int, so it is always sent. A value of 0 still goes out as price=0. The
     * boxed Integer fields elsewhere in this interface are instead dropped when null.
     */
    @FormUrlEncoded
    @POST("createSmsInvoice")
    Call<ApiResponse<AccountInfo>> createSmsInvoice(@Field("price") int price);

    @FormUrlEncoded
    @POST("getSms")
    Call<ApiResponse<AccountInfo>> getSms(@Field("phone") String phoneNumber);

    /**
     * The shopName argument travels under the key full_name, the same key updateUserProfile uses
     * for its first argument.
     */
    @FormUrlEncoded
    @POST("register")
    Call<ApiResponse<UserResponse>> register(@Field("full_name") String shopName, @Field("app_version") String appVersion);

    /**
     * phone and code are both strings, so leading zeros in either survive encoding, which an int
     * parameter would drop.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    Call<ApiResponse<VerifyCodeResponse>> verifyCode(@Field("phone") String phoneNumber, @Field("code") String smsCode);

    /**
     * Reuses the phone and code keys of verifyCode alongside full_name, so one request carries the
     * new name together with the phone number and its SMS code.
     */
    @FormUrlEncoded
    @POST("updateUserProfile")
    Call<ApiResponse<UserResponse>> updateUserProfile(@Field("full_name") String shopName,
                                                      @Field("phone") String phoneNumber,
                                                      @Field("code") String smsCode);

    /**
     * userId goes out as ref and text as value, and either is omitted from the URL when null.
     * Retrofit percent-encodes query values, so spaces or non-ASCII characters in text arrive
     * encoded.
     */
    @GET("getAboutUsData")
    Call<ApiResponse<MessageResponse>> getAboutUsData(@Query("ref") String userId, @Query("value") String text);

    /**
     * The filters are boxed types, so passing null drops that key from the query string; only
     * offset is a primitive and always present. Retrofit adds keys in parameter order. For
     * example, productsList(null, 5000L, null, 0, null, null, 20) requests
     * product/list?to_price=5000&is_service=0&offset=20.
     */
    @GET("product/list")
    Call<ApiResponse<ProductListResponse>> productsList(@Query("from_price") Long fromPrice, @Query("to_price") Long toPrice, @Query("sort") String sort, @Query("is_service") Integer isService, @Query("stock_status_id") Integer productStockId, @Query("query") String query , @Query("offset") int offset);

    /**
     * Paged like productsList but with only a text filter: a null query omits the key, while
     * offset is always sent.
     */
    @GET("product/listServices")
    Call<ApiResponse<ProductListResponse>> productServicesList(@Query("query") String query, @Query("offset") int offset);

    /**
     * The same paging pair as productServicesList, with the parameters in reverse order, which
     * only changes their order in the URL. For example, customerList(40, null) requests
     * customer/index?offset=40.
     */
    @GET("customer/index")
    Call<ApiResponse<CustomerListResponse>> customerList(@Query("offset") int offset, @Query("query") String query);

    /**
     * Parameterless; getCities filters by a province_id query key.
     */
    @GET("getProvinces")
    Call<ApiResponse<ProvincesResponse>> getProvinces();

    /**
     * A parameterless GET; its PendingPopup type is distinct from the SystemStatusPopup that
     * getSystemStatusPopup fetches by POST with an app version.
     */
    @GET("getPendingPopup")
    Call<ApiResponse<PendingPopup>> getPendingPopup();

    /**
     * province_id is a boxed Integer, so null removes the key and sends getCities with no filter
     * at all.
     */
    @GET("getCities")
    Call<ApiResponse<CitiesResponse>> getCities(@Query("province_id") Integer province_id);

    /**
     * customer_id and city_id are primitives and always sent, while each of the seven strings is
     * dropped when null. updateCustomerAddress sends the same keys except that customer_address_id
     * replaces customer_id.
     */
    @FormUrlEncoded
    @POST("addCustomerAddress")
    Call<ApiResponse<CheckoutResult>> addCustomerAddress(@Field("customer_id") int customer_id,
                                                         @Field("city_id") int cityId,
                                                         @Field("title") String title,
                                                         @Field("receiver_name") String receiverName,
                                                         @Field("receiver_phone") String receiverPhone,
                                                         @Field("receiver_tel") String receiverTel,
                                                         @Field("postal_code") String postalCode,
                                                         @Field("address") String address,
                                                         @Field("description") String description);

    /**
     * A POST that sends only plans_checksum, a key initializeRequest also sends among its
     * checksums.
     */
    @FormUrlEncoded
    @POST("plan/info")
    Call<ApiResponse<PlansResponse>> getPlans(@Field("plans_checksum") String plansChecksum);

    /**
     * Parses into UserParcel, the same payload type that the offline payment, SMS,
     * cash-on-delivery, shop and invoice setting calls return.
     */
    @GET("getPaymentSetting")
    Call<ApiResponse<UserParcel>> getPaymentSetting();

    /**
     * hasOnlinePayment is an int, not a boolean, so it is written as decimal digits such as
     * has_online_payment=1. Both merchant-code strings travel in the same request, and either is
     * left out when null. The payload is typed Object, so no settings model comes back typed,
     * unlike the offline update.
     */
    @FormUrlEncoded
    @POST("updateOnlinePaymentSetting")
    Call<ApiResponse<Object>> updateOnlinePaymentSetting(@Field("payment_gateway_id") int paymentGatewayId,
                                                         @Field("has_online_payment") int hasOnlinePayment,
                                                         @Field("zarinpal_merchant_code") String zarinpal_merchant_code,
                                                         @Field("zibal_merchant_code") String zibal_merchant_code);

    /**
     * The parameter names differ from the keys they fill: bankID goes out as bank_id,
     * bankCardNumber as credit_card_number, bankCardName as credit_card_owner and
     * bankAccountNumber as sheba_number, while accountNumber fills account_number. The two ints
     * are always sent, and each string is dropped when null.
     */
    @FormUrlEncoded
    @POST("updateOfflinePaymentSetting")
    Call<ApiResponse<UserParcel>> updateOfflinePaymentSetting(@Field("bank_id") int bankID,
                                                                       @Field("has_credit_card_payment") int hasCreditCardPayment,
                                                                       @Field("credit_card_number") String bankCardNumber,
                                                                       @Field("credit_card_owner") String bankCardName,
                                                                       @Field("account_number") String accountNumber,
                                                                       @Field("sheba_number") String bankAccountNumber);

    /**
     * The read side of updateSmsSetting; both smsSetting paths carry UserParcel.
     */
    @GET("smsSetting/show")
    Call<ApiResponse<UserParcel>> getSmsSetting();

    /**
     * All five flags are primitive ints, so every call sends all five. No request can carry only
     * one flag, so changing one notification still needs values for the other four.
     */
    @FormUrlEncoded
    @POST("smsSetting/update")
    Call<ApiResponse<UserParcel>> updateSmsSetting(@Field("has_doing_sms_notification") int hasDoingSmsNotification,
                                                            @Field("has_packing_and_shipping_sms_notification") int hasPackagingAndShippingSmsNotification,
                                                            @Field("has_posted_sms_notification") int hasPostedSmsNotification,
                                                            @Field("has_completed_invoice_notification") int hasCompletedInvoiceNotification,
                                                            @Field("has_sms_credit_about_to_finish") int hasSmsCreditAboutToFinish);

    /**
     * The single int flag is always sent.
     */
    @FormUrlEncoded
    @POST("updateCashOnDeliverySetting")
    Call<ApiResponse<UserParcel>> updateCashOnDeliverySetting(@Field("has_cash_on_delivery") int hasCashOnDelivery);

    /**
     * type, start_date and end_date are free strings sent as query parameters, and null drops a
     * key. The date format is whatever the caller passes, since nothing here formats it.
     */
    @GET("accounting/show")
    Call<ApiResponse<AccountingWrapper>> accounting(@Query("type") String type, @Query("start_date") String startDate, @Query("end_date") String endDate);

    /**
     * The read side of updateShopSetting.
     */
    @GET("shopSetting/show")
    Call<ApiResponse<UserParcel>> showShopSetting();

    /**
     * licenses is sent as repeated license_uuids[] fields in list order, with the brackets
     * percent-encoded in the key. For example, ["a","b"] becomes two entries. An empty list and a
     * null list both send no license key, and null elements are skipped. The int isDeleted is
     * always sent, while the string fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("shopSetting/update")
    Call<ApiResponse<UserParcel>> updateShopSetting(@Field("name") String shopName, @Field("phone_one") String phoneOne, @Field("phone_two") String phoneTwo,
                                                    @Field("address") String address, @Field("website") String website, @Field("instagram") String instagram,
                                                    @Field("telegram") String telegram,
                                                    @Field("is_deleted") int isDeleted,
                                                    @Field("signature_uuid") String signature_uuid,
                                                    @Field("stamp_uuid") String stamp_uuid,
                                                    @Field("shop_logo_uuid") String shop_logo,
                                                    @Field("license_uuids[]") List<String> licenses);


    /**
     * POSTs question and answer to faq/store; storeFaq reaches the same path by GET with no body,
     * so only the HTTP method separates the two calls.
     */
    @FormUrlEncoded
    @POST("faq/store")
    Call<ApiResponse<Object>> addFaq(@Field("question") String question, @Field("answer") String answer);

    /**
     * Reads faq/list, while getFaqs reads the getFaqs path; both parse into FaqListResponse.
     */
    @GET("faq/list")
    Call<ApiResponse<FaqListResponse>> getBehsiteFaqList();

    /**
     * A GET on the path addFaq posts to, with no parameters and an untyped Object payload.
     */
    @GET("faq/store")
    Call<ApiResponse<Object>> storeFaq();

    /**
     * The same keys as addFaq plus the numeric id; id is a primitive, so 0 is sent rather than
     * left out.
     */
    @FormUrlEncoded
    @POST("faq/update")
    Call<ApiResponse<Object>> updateFaq(@Field("id") int id, @Field("question") String question, @Field("answer") String answer);

    /**
     * faqId is sent under the key id, the same key updateFaq uses.
     */
    @FormUrlEncoded
    @POST("faq/destroy")
    Call<ApiResponse<Object>> destroyFaq(@Field("id") int faqId);

    /**
     * The new order is the list order: [3,1,2] sends sort_faqs[]=3, then 1, then 2. Retrofit skips
     * null elements, so they drop out of the sent order. The reply is parsed as a full
     * FaqListResponse.
     */
    @FormUrlEncoded
    @POST("faq/changeSort")
    Call<ApiResponse<FaqListResponse>> changeSortFaq(@Field("sort_faqs[]") List<Integer> sortFaqs);

    /**
     * A parameterless read into the same FaqListResponse type as faq/list.
     */
    @GET("getFaqs")
    Call<ApiResponse<FaqListResponse>> getFaqs();

    @GET("getContactUs")
    Call<ApiResponse<ContactInfo>> getContactUs();

    @GET("invoice/info")
    Call<ApiResponse<InvoiceAccess>> invoiceInfo();

    /**
     * Each of the four list filters becomes repeated query keys with encoded brackets, one per
     * element, and an empty or null list adds nothing. For example, sort null, offset 0, null
     * dates, invoiceStatusIds [1,2], the other lists empty, and isService and query null give
     * invoice/list?offset=0&invoice_status_ids%5B%5D=1&invoice_status_ids%5B%5D=2. Only offset is
     * always present.
     */
    @GET("invoice/list")
    Call<ApiResponse<InvoiceListResponse>> getInvoiceList(@Query("sort") String sort,
                                                          @Query("offset") int offset,
                                                          @Query("start_date") String startDate,
                                                          @Query("end_date") String endDate,
                                                          @Query("invoice_status_ids[]") List<Integer> invoiceStatusIds,
                                                          @Query("tracking_status_ids[]") List<Integer> trackingStatusIds,
                                                          @Query("social_media_ids[]") List<Integer> socialMediaIds,
                                                          @Query("payment_method_ids[]") List<Integer> paymentMethodIds,
                                                          @Query("is_service") Integer isService,
                                                          @Query("query") String query);

    /**
     * Posts the product id to product/destroy and parses a ProductResponse, the same type
     * showProduct and generateRawProduct return.
     */
    @FormUrlEncoded
    @POST("product/destroy")
    Call<ApiResponse<ProductResponse>> destroyProduct(@Field("id") int id);

    /**
     * A third product-list path: like productServicesList it takes only query and offset.
     * productsList is the only list call with price, sort, type and stock filters.
     */
    @GET("product/listProducts")
    Call<ApiResponse<ProductListResponse>> productsStuffList(@Query("query") String query, @Query("offset") int offset);

    /**
     * id is a primitive query value, so it always appears, for example product/show?id=12.
     */
    @GET("product/show")
    Call<ApiResponse<ProductResponse>> showProduct(@Query("id") int id);

    /**
     * The first of three methods posting to invoice/storeOrUpdate. This one sends no invoice_id
     * and returns InvoiceParcel, while editServiceInvoice and editStuffInvoice send invoice_id and
     * expect CheckoutResult. customerId is boxed and dropped when null, leaving customer_phone and
     * customer_name. The map entries are appended with their keys as given. Retrofit throws
     * IllegalArgumentException for a null map, key or value when it builds the request.
     */
    @FormUrlEncoded
    @POST("invoice/storeOrUpdate")
    Call<ApiResponse<InvoiceParcel>> addInvoice(@Field("customer_id") Integer customerId,
                                                @Field("customer_phone") String customerPhone,
                                                @Field("customer_name") String customerName, @Field("issuance_date") String issuanceDate,
                                                @Field("is_service") int isService, @Field("expire_time") int expireTime,
                                                @Field("expiration_days") int expirationDays, @Field("social_media_id") int socialMediaId,
                                                @FieldMap Map<String, String> receipt_uuids);

    /**
     * Sends receipt_uuids[] from the list as well as every key the map holds. If the map also
     * holds receipt_uuids[] entries, Retrofit appends them rather than replacing the list's
     * entries, so both sets go out. expireTime, expirationDays, customerId and restoreInvoice are
     * boxed and disappear when null; the other scalars are always sent. It carries no
     * shipping_cost, packaging_cost or postage_code.
     */
    @FormUrlEncoded
    @POST("invoice/storeOrUpdate")
    Call<ApiResponse<CheckoutResult>> editServiceInvoice(@Field("invoice_id") int id,
                                                         @Field("notes") String notes,
                                                         @Field("customer_phone") String customerPhone,
                                                         @Field("customer_name") String customerName,
                                                         @Field("discount") long discount,
                                                         @Field("is_service") int isService,
                                                         @Field("issuance_date") String issuanceDate,
                                                         @Field("social_media_id") int socialMediaId,
                                                         @Field("receipt_uuids[]") List<String> receiptUuids,
                                                         @Field("expire_time") Integer expireTime,
                                                         @Field("expiration_days") Integer expirationDays,
                                                         @Field("customer_id") Integer customerId,
                                                         @Field("restore_invoice") Integer restoreInvoice,
                                                         @FieldMap Map<String, String> receipt_uuids);

    /**
     * Adds shipping_cost, packaging_cost and postage_code to the keys editServiceInvoice sends.
     * The three money values are primitive longs, so a 0 is sent as 0 and these keys can never be
     * left out. postageCode is dropped when null.
     */
    @FormUrlEncoded
    @POST("invoice/storeOrUpdate")
    Call<ApiResponse<CheckoutResult>> editStuffInvoice(@Field("invoice_id") int id,
                                                       @Field("notes") String notes,
                                                       @Field("customer_phone") String customerPhone,
                                                       @Field("customer_name") String customerName,
                                                       @Field("shipping_cost") long shippintCost,
                                                       @Field("packaging_cost") long packagingCost,
                                                       @Field("discount") long discount,
                                                       @Field("is_service") int isService,
                                                       @Field("issuance_date") String issuanceDate,
                                                       @Field("social_media_id") int socialMediaId,
                                                       @Field("postage_code") String postageCode,
                                                       @Field("receipt_uuids[]") List<String> receiptUuids,
                                                       @Field("expire_time") Integer expireTime,
                                                       @Field("expiration_days") Integer expirationDays,
                                                       @Field("customer_id") Integer customerId,
                                                       @Field("restore_invoice") Integer restoreInvoice,
                                                       @FieldMap Map<String, String> receipt_uuids);

    /**
     * Only invoice_id is fixed. The caller flattens every line item into the map's string keys and
     * values, which are sent exactly as keyed. Because null values are rejected, an absent
     * attribute must be left out of the map rather than mapped to null.
     */
    @FormUrlEncoded
    @POST("invoice/add/product")
    Call<ApiResponse<InvoiceParcelHolder>> addProduct(@Field("invoice_id") int invoiceId, @FieldMap Map<String, String> invoice_product_list);


    /**
     * The same shape as addProduct on the invoice/add/service path, and the same
     * InvoiceParcelHolder reply.
     */
    @FormUrlEncoded
    @POST("invoice/add/service")
    Call<ApiResponse<InvoiceParcelHolder>> addService(@Field("invoice_id") int invoiceId, @FieldMap Map<String, String> invoice_product_list);

    /**
     * discount is a long, so an amount beyond int range such as 3000000000 is sent intact as plain
     * decimal digits.
     */
    @FormUrlEncoded
    @POST("invoice/addDiscountCost")
    Call<ApiResponse<CheckoutResult>> addDiscountCost(@Field("invoice_id") int invoiceId, @Field("discount") long discount);


    /**
     * The same form as addDiscountCost under the key shipping_cost. Each cost setter sends one
     * value per request, so setting discount, shipping and packaging takes three calls.
     */
    @FormUrlEncoded
    @POST("invoice/addShippingCost")
    Call<ApiResponse<CheckoutResult>> addShippingCost(@Field("invoice_id") int invoiceId, @Field("shipping_cost") long shippingCost);


    @FormUrlEncoded
    @POST("invoice/addPackagingCost")
    Call<ApiResponse<CheckoutResult>> addPackagingCost(@Field("invoice_id") int invoiceId, @Field("packaging_cost") long packagingCost);

    @FormUrlEncoded
    @POST("invoice/confirmation")
    Call<ApiResponse<CheckoutResult>> confirmInvoice(@Field("invoice_id") int invoiceId);

    /**
     * postage_code is dropped when postageCode is null, so a status change can be sent with or
     * without it; both ints are always sent.
     */
    @FormUrlEncoded
    @POST("invoice/changeTrackingStatus")
    Call<ApiResponse<CheckoutResult>> changeTrackingStatus(@Field("invoice_id") int invoiceId,
                                                           @Field("tracking_status_id") int trackingStatusId,
                                                           @Field("postage_code") String postageCode);


    /**
     * Takes only invoice_id and returns the same CheckoutResult as the other invoice actions.
     */
    @FormUrlEncoded
    @POST("invoice/completeInvoice")
    Call<ApiResponse<CheckoutResult>> completeInvoice(@Field("invoice_id") int invoiceId);


    /**
     * Both time values are primitive ints here, so expire_time and expiration_days are always
     * sent. The edit calls take them as nullable Integers that can be left out.
     */
    @FormUrlEncoded
    @POST("invoice/renewalInvoice")
    Call<ApiResponse<CheckoutResult>> renewalInvoice(@Field("invoice_id") int invoiceId, @Field("expire_time") int expireTime, @Field("expiration_days") int expirationDays);

    /**
     * The other invoice actions use invoice_id, but this one sends the id under the key id.
     */
    @FormUrlEncoded
    @POST("invoice/archive")
    Call<ApiResponse<CheckoutResult>> archiveInvoice(@Field("id") int invoiceId);


    @FormUrlEncoded
    @POST("invoice/rejectInvoice")
    Call<ApiResponse<CheckoutResult>> rejectInvoice(@Field("invoice_id") int invoiceId);

    /**
     * restore_invoice is a primitive here and always sent, while the edit calls carry it as a
     * nullable Integer.
     */
    @FormUrlEncoded
    @POST("invoice/checkStock")
    Call<ApiResponse<CheckoutResult>> checkStock(@Field("invoice_id") int invoiceId, @Field("restore_invoice") int restoreInvoice);


    /**
     * Sends recipient_name, recipient_phone and zip_code, which are different keys from
     * addCustomerAddress's receiver_name, receiver_phone and postal_code, so the two field sets
     * are not interchangeable. It also carries a separate phone_number key. city_id is always
     * sent.
     */
    @FormUrlEncoded
    @POST("invoice/address/updateOrCreate")
    Call<ApiResponse<CheckoutResult>> completeInvoiceAddress(@Field("invoice_id") int invoiceId,
                                                             @Field("recipient_name") String recipientName,
                                                             @Field("recipient_phone") String recipientPhone,
                                                             @Field("zip_code") String zipCode,
                                                             @Field("address") String address,
                                                             @Field("description") String description,
                                                             @Field("city_id") int cityId,
                                                             @Field("phone_number") String phoneNumber);



    /**
     * galleryUuids goes out as repeated gallery_uuids[] fields in list order. A null coverUuid
     * omits cover_uuid, and an empty gallery list sends no gallery key.
     */
    @FormUrlEncoded
    @POST("product/submitImages")
    Call<ApiResponse<Object>> submitProductImages(@Field("product_id") int productId, @Field("gallery_uuids[]") List<String> galleryUuids, @Field("cover_uuid") String coverUuid);


    /**
     * status is an int sent as digits, and the reply is a PublishedStatus rather than a whole
     * product.
     */
    @FormUrlEncoded
    @POST("product/changeStatus")
    Call<ApiResponse<PublishedStatus>> changeProductPublishedStatus(@Field("product_id") int productId, @Field("status") int status);


    @GET("behSite/basicInfo")
    Call<ApiResponse<GeneralSettingsResponse>> behSiteBasicInfo();

    /**
     * Returns the same GeneralSettingsResponse as behSiteBasicInfo and behSitePending; active is a
     * primitive and always sent.
     */
    @FormUrlEncoded
    @POST("behSite/status")
    Call<ApiResponse<GeneralSettingsResponse>> behSiteBasicStatus(@Field("active") int active);

    @GET("behSite/pending")
    Call<ApiResponse<GeneralSettingsResponse>> behSitePending();


    /**
     * The read side of updatePaymentDeadLine; both yield PaymentDeadline.
     */
    @GET("behSite/getPaymentDeadLine")
    Call<ApiResponse<PaymentDeadline>> getPaymentDeadLine();


    /**
     * day and time are primitives sent together in every request, so neither can be changed alone.
     */
    @FormUrlEncoded
    @POST("behSite/updatePaymentDeadLine")
    Call<ApiResponse<PaymentDeadline>> updatePaymentDeadLine(@Field("day") int day, @Field("time") int time);


    /**
     * published is an int sent as digits. The reply uses ProductCategoryWrapper, the same type
     * updateProductCategory returns.
     */
    @FormUrlEncoded
    @POST("productCategory/store")
    Call<ApiResponse<ProductCategoryWrapper>> addProductCategory(@Field("title") String title, @Field("published") int published);


    @FormUrlEncoded
    @POST("productCategory/update")
    Call<ApiResponse<ProductCategoryWrapper>> updateProductCategory(@Field("id") int id, @Field("title") String title,  @Field("published") int published);


    /**
     * Returns a raw ApiResponse with no type argument, so no payload type is named. The new order
     * is the list order, sent as repeated sort_categories[] fields.
     */
    @FormUrlEncoded
    @POST("productCategory/changeSort")
    Call<ApiResponse> changeSortProductCategory(@Field("sort_categories[]") List<Integer> sortCategories);

    /**
     * Another raw ApiResponse; only the envelope is typed.
     */
    @FormUrlEncoded
    @POST("productCategory/destroy")
    Call<ApiResponse> deleteProductCategory(@Field("id") int id);


    /**
     * Shares its path with getProductCategory. This one requests the payload as Object, so the
     * converter has no model to bind it to, while getProductCategory parses into
     * ProductCategories.
     */
    @GET("productCategory/listCategory")
    Call<ApiResponse<Object>> getProductCategories();


    /**
     * Requests behSite/accessDeniedPage and parses the reply into HelpContent.
     */
    @GET("behSite/accessDeniedPage")
    Call<ApiResponse<HelpContent>> getBehSiteIntroduction();


    /**
     * One path serves both inserting and updating: only text is sent, with no id, so this call
     * does not choose between the two.
     */
    @FormUrlEncoded
    @POST("aboutUs/store")
    Call<ApiResponse<ShopAboutUsParcel>> insertAndUpdateAboutUs(@Field("text") String text);

    @GET("behSite/getShopAboutUs")
    Call<ApiResponse<ShopAboutUsParcel>> getShopAboutUs();

    /**
     * Reads the DomainConfig that ignoreBehSiteSubdomainRequest also returns.
     */
    @GET("behSite/getBehSiteSubdomainStatus")
    Call<ApiResponse<DomainConfig>> getBehsiteSubDomainStatus();

    /**
     * A parameterless GET on an action-named path, returning the same DomainConfig as
     * getBehsiteSubDomainStatus.
     */
    @GET("behSite/ignoreBehSiteSubdomainRequest")
    Call<ApiResponse<DomainConfig>> ignoreBehSiteSubdomainRequest();


    /**
     * Returns a raw ApiResponse; sub_domain is dropped when null, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("behSite/updateSubDomain")
    Call<ApiResponse> updateSubDomain(@Field("sub_domain") String sub_domain);

    @GET("plan/reservation/index")
    Call<ApiResponse<PlanResponse>> getPlanReservationsList();

    /**
     * Sends plan_reservation_id and parses a UserParcel rather than a plan type.
     */
    @FormUrlEncoded
    @POST("plan/reservation/choose")
    Call<ApiResponse<UserParcel>> chooseReservationPlan(@Field("plan_reservation_id") int planReservationId);


    /**
     * coupon_code is dropped when null, so a plan invoice request can go without a coupon.
     * applyCoupon sends the same two keys to coupon/apply.
     */
    @FormUrlEncoded
    @POST("plan/create/invoice")
    Call<ApiResponse<CouponResult>> createPlanInvoice(@Field("plan_duration_id") int planDurationId, @Field("coupon_code") String coupon_code);


    /**
     * The typed twin of getProductCategories on the same path.
     */
    @GET("productCategory/listCategory")
    Call<ApiResponse<ProductCategories>> getProductCategory();

    /**
     * accounting_time_period_id is always sent. The accounting method on accounting/show instead
     * takes a type and a free date range.
     */
    @GET("accounting/index")
    Call<ApiResponse<HomeSections>> getParentAccounting(@Query("accounting_time_period_id") int accountingTimePeriodId);


    @GET("shipping/list")
    Call<ApiResponse<ShippingResponse>> getShippingMethodGroup();


    /**
     * The read side of updateInvoiceSetting.
     */
    @GET("invoiceSetting/show")
    Call<ApiResponse<UserParcel>> getInvoiceSetting();

    @GET("getSettingData")
    Call<ApiResponse<AccountInfo>> getSettingData();


    /**
     * A parameterless GET returning the same ProductResponse type as showProduct.
     */
    @GET("product/generateRawProduct")
    Call<ApiResponse<ProductResponse>> generateRawProduct();


    /**
     * stock is a boxed Double and product_model_id a boxed Integer, so either is omitted when
     * null, while is_limited is always sent. The Double is written with toString, so 2.0 becomes
     * stock=2.0 and 1e7 becomes stock=1.0E7.
     */
    @FormUrlEncoded
    @POST("product/increment/stock")
    Call<ApiResponse<PaymentResult>> incrementStock(@Field("stock") Double amount, @Field("is_limited") int is_limited, @Field("product_model_id") Integer product_model_id);

    /**
     * Posts to the same product/update path as editStuff, but sends necessary_information where
     * editStuff sends unit_id. product_categories[] is repeated once per element, and an empty
     * list sends none. The map keys are appended as given after the fixed fields.
     */
    @FormUrlEncoded
    @POST("product/update")
    Call<ApiResponse<ProductHolder>> editService(@Field("product_id") int id,
                                                 @Field("is_service") int isService,
                                                 @Field("title") String title,
                                                 @Field("published") int published,
                                                 @Field("description") String description,
                                                 @Field("necessary_information") String necessaryInformation,
                                                 @Field("product_categories[]") List<Integer> productCategories,
                                                 @Field("has_multiple_item") int hasMultipleItem,
                                                 @FieldMap Map<String, String> receipt_uuids);


    /**
     * unit_id and has_multiple_item are primitives and always sent, and the map must hold no null
     * keys or values.
     */
    @FormUrlEncoded
    @POST("product/update")
    Call<ApiResponse<ProductHolder>> editStuff(@Field("product_id") int id,
                                               @Field("is_service") int isService,
                                               @Field("title") String title,
                                               @Field("published") int published,
                                               @Field("description") String description,
                                               @Field("unit_id") int unitId,
                                               @Field("product_categories[]") List<Integer> productCategories,
                                               @Field("has_multiple_item") int hasMultipleItem,
                                               @FieldMap Map<String, String> receipt_uuids);


    /**
     * Uses the same phone key as getSms on a different path and returns the same AccountInfo type.
     */
    @FormUrlEncoded
    @POST("checkPhoneNumber")
    Call<ApiResponse<AccountInfo>> checkPhoneNumber(@Field("phone") String phoneNumber);

    @FormUrlEncoded
    @POST("customer/store")
    Call<ApiResponse<CustomerWrapper>> addCustomer(@Field("name") String customerName, @Field("phone") String phoneNumber);

    /**
     * The same name and phone keys as addCustomer plus id; both return CustomerWrapper.
     */
    @FormUrlEncoded
    @POST("customer/update")
    Call<ApiResponse<CustomerWrapper>> editCustomer(@Field("id") int customerId, @Field("name") String customerName, @Field("phone") String phoneNumber);

    /**
     * Returns CustomerParcel, the type searchInUserCustomers also returns, not the CustomerWrapper
     * of the write calls.
     */
    @GET("customer/show")
    Call<ApiResponse<CustomerParcel>> showCustomer(@Query("id") int customerId);


    @GET("shipping/show")
    Call<ApiResponse<ShippingMethodWrapper>> showShippingMethod(@Query("id") int shippingMethodId);

    /**
     * cities is typed ArrayList here but List in updateShippingMethod; either way each element
     * becomes one cities[] field. has_all_cities_selected is sent beside the list in every
     * request. price is a long and always sent.
     */
    @FormUrlEncoded
    @POST("shipping/store")
    Call<ApiResponse<AccountInfo>> addShippingMethod(@Field("title") String shippingMethodName,
                                                     @Field("description") String description,
                                                     @Field("price") long shippingMethodPrice,
                                                     @Field("has_all_cities_selected") int isNationalShipping,
                                                     @Field("published") int isPublished,
                                                     @Field("is_freight_forward") int isFreightForward,
                                                     @Field("cities[]") ArrayList<Integer> cities);

    /**
     * The same keys as addShippingMethod plus id, so the two requests differ only in that key and
     * the path.
     */
    @FormUrlEncoded
    @POST("shipping/update")
    Call<ApiResponse<AccountInfo>> updateShippingMethod(@Field("id") int shippingMethodId,
                                                        @Field("title") String shippingMethodName,
                                                        @Field("description") String description,
                                                        @Field("price") long shippingMethodPrice,
                                                        @Field("has_all_cities_selected") int isNationalShipping,
                                                        @Field("published") int isPublished,
                                                        @Field("is_freight_forward") int isFreightForward,
                                                        @Field("cities[]") List<Integer> cities);

    /**
     * Sends only id and returns AccountInfo like the other two shipping writes.
     */
    @FormUrlEncoded
    @POST("shipping/destroy")
    Call<ApiResponse<AccountInfo>> deleteShippingMethod(@Field("id") int shippingMethodId);


    /**
     * The reply id is passed as a RequestBody value rather than an int; completeTicket sends the same key
     * in the same form.
     */
    @Multipart
    @POST("ticket/upload/file")
    Call<ApiResponse<AccountInfo>> addTicketFile(@Part("ticket_reply_id") RequestBody ticketReplyItem, @Part MultipartBody.Part file);


    @Multipart
    @POST("invoice/uploadReceipt")
    Call<ApiResponse<UploadResponse>> uploadReceipt(@Part("invoice_id") RequestBody invoiceID,
                                                    @Part MultipartBody.Part receipt);


    /**
     * productId and isCover are both RequestBody values in adjacent positions, so swapping them compiles.
     */
    @Multipart
    @POST("product/upload/image")
    Call<ApiResponse<UploadResponse>> uploadProductImage(@Part("product_id") RequestBody productId, @Part("is_cover") RequestBody isCover,
                                                         @Part MultipartBody.Part image);


    /**
     * The only part is unnamed, so the field name and filename the server reads come from the
     * MultipartBody.Part the caller builds, for example with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("shopSetting/uploadLicense")
    Call<ApiResponse<UploadResponse>> uploadLicense(@Part MultipartBody.Part file);


    /**
     * The same single-part shape as uploadLicense on a different path.
     */
    @Multipart
    @POST("shopSetting/uploadShopLogo")
    Call<ApiResponse<UploadResponse>> uploadShopLogo(@Part MultipartBody.Part file);


    /**
     * The same single-part shape as uploadLicense.
     */
    @Multipart
    @POST("shopSetting/uploadSignature")
    Call<ApiResponse<UploadResponse>> uploadSignature(@Part MultipartBody.Part file);

    /**
     * The same single-part shape as uploadLicense.
     */
    @Multipart
    @POST("shopSetting/uploadStamp")
    Call<ApiResponse<UploadResponse>> uploadStamp(@Part MultipartBody.Part file);


    /**
     * Takes notes first and the invoice id second, the reverse of the argument order in
     * updateInvoiceDescriptionAndReceipts.
     */
    @FormUrlEncoded
    @POST("addInvoiceNotes")
    Call<ApiResponse<CheckoutResult>> addInvoiceNotes(@Field("notes") String notes, @Field("invoice_id") int invoice_id);

    /**
     * An empty or null receipt list sends no receipt key, so the request then carries only
     * invoice_id and description.
     */
    @FormUrlEncoded
    @POST("invoice/update/description")
    Call<ApiResponse<CheckoutResult>> updateInvoiceDescriptionAndReceipts(@Field("invoice_id") int invoiceId, @Field("description") String description, @Field("receipt_uuids[]") List<String> receiptUuids);


    /**
     * Targets an existing address through customer_address_id; the other keys match
     * addCustomerAddress.
     */
    @FormUrlEncoded
    @POST("updateCustomerAddress")
    Call<ApiResponse<CheckoutResult>> updateCustomerAddress(@Field("customer_address_id") int customerAddressId,
                                                            @Field("city_id") int cityId,
                                                            @Field("title") String title,
                                                            @Field("receiver_name") String receiverName,
                                                            @Field("receiver_phone") String receiverPhone,
                                                            @Field("receiver_tel") String receiverTel,
                                                            @Field("postal_code") String postalCode,
                                                            @Field("address") String address,
                                                            @Field("description") String description);


    /**
     * Mixes always-sent primitives (unit_id, both has_ flags and both costs) with boxed expireTime
     * and expirationDays that vanish when null. notes and terms are dropped when null.
     */
    @FormUrlEncoded
    @POST("invoiceSetting/update")
    Call<ApiResponse<UserParcel>> updateInvoiceSetting(@Field("unit_id") int unitId,
                                                                @Field("has_shipping") int hasShipping,
                                                                @Field("shipping_cost") long shippingCost,
                                                                @Field("has_packaging") int hasPackaging,
                                                                @Field("packaging_cost") long packagingCost,
                                                                @Field("notes") String notes,
                                                                @Field("terms") String terms,
                                                                @Field("expire_time") Integer expireTime,
                                                                @Field("expiration_days") Integer expirationDays);


    /**
     * Returns a raw ApiResponse; only the token string is sent.
     */
    @FormUrlEncoded
    @POST("updateFirebaseToken")
    Call<ApiResponse> updateFirebaseToken(@Field("firebase_token") String firebaseToken);


    /**
     * The int parameter named count is sent under plan_duration_id, the key createPlanInvoice also
     * uses. The reply type CouponApplyResponse differs from createPlanInvoice's CouponResult.
     */
    @FormUrlEncoded
    @POST("coupon/apply")
    Call<ApiResponse<CouponApplyResponse>> applyCoupon(@Field("coupon_code") String couponCode, @Field("plan_duration_id") int count);

    /**
     * A POST carrying only app_version, the same key register and initializeRequest send.
     */
    @FormUrlEncoded
    @POST("getSystemStatusPopup")
    Call<ApiResponse<SystemStatusPopup>> getSystemStatusPopup(@Field("app_version") String appVersion);

    /**
     * Sends twenty-three strings: app_version and twenty-two checksum keys, each omitted when
     * null. All of them are positional Strings, so two swapped arguments still compile and go out
     * under each other's keys. Four parameter names drop the word checksum, but their keys still
     * end in _checksum. The whole reply is one AppConfig.
     */
    @FormUrlEncoded
    @POST("initializeRequest")
    Call<ApiResponse<AppConfig>> initializeRequest(@Field("app_version") String appVersion,
                                                   @Field("social_media_checksum") String socialMediaChecksum,
                                                   @Field("units_checksum") String unitsChecksum,
                                                   @Field("invoice_statuses_checksum") String invoiceStatusesChecksum,
                                                   @Field("tracking_statuses_checksum") String trackingStatusesChecksum,
                                                   @Field("payment_methods_checksum") String paymentMethodsChecksum,
                                                   @Field("banks_checksum") String banksChecksum,
                                                   @Field("charge_packages_checksum") String chargePackagesData,
                                                   @Field("plans_checksum") String plansChecksum,
                                                   @Field("payment_gateway_checksum") String paymentGatewayChecksum,
                                                   @Field("accounting_time_periods_checksum") String accountingTimePeriodsChecksum,
                                                   @Field("about_us_checksum") String aboutUsChecksum,
                                                   @Field("invoice_type_checksum") String invoiceTypeChecksum,
                                                   @Field("product_type_checksum") String productTypeChecksum,
                                                   @Field("sort_invoice_checksum") String sortInvoiceChecksum,
                                                   @Field("ticket_upload_file_setting_checksum") String ticketUploadFileSettingChecksum,
                                                   @Field("sort_product_checksum") String sortProductChecksum,
                                                   @Field("tooltips_checksum") String tooltipsChecksum,
                                                   @Field("image_product_upload_setting_checksum") String imageProductUploadSettingChecksum,
                                                   @Field("upload_general_setting_checksum") String uploadGeneralSettingChecksum,
                                                   @Field("stock_statuses_checksum") String stockStatuses,
                                                   @Field("plan_feature_popups_checksum") String planFeaturePopups,
                                                   @Field("image_reference_checksum") String imageReference);

    /**
     * A GET that puts the id in the URL, for example invoice/show?invoice_id=7, and returns the
     * same CheckoutResult as the POST actions.
     */
    @GET("invoice/show")
    Call<ApiResponse<CheckoutResult>> showInvoice(@Query("invoice_id") int invoiceId);

    /**
     * offset is a primitive, so every page request carries it.
     */
    @GET("ticket/list")
    Call<ApiResponse<UserTicketsResponse>> ticketList(@Query("offset") int offset);

    /**
     * Returns a TicketReply, the same type addTicketReply returns.
     */
    @FormUrlEncoded
    @POST("ticket/store")
    Call<ApiResponse<TicketReply>> addTicket(@Field("subject") String subject,
                                             @Field("text") String text);

    /**
     * ticket_id is always sent, and text is dropped when null.
     */
    @FormUrlEncoded
    @POST("ticket/store/reply")
    Call<ApiResponse<TicketReply>> addTicketReply(@Field("ticket_id") int ticketId,
                                                  @Field("text") String text);

    /**
     * A GET keyed by ticket_id that parses into TicketResponse.
     */
    @GET("ticket/show/replies")
    Call<ApiResponse<TicketResponse>> showTicketReplies(@Query("ticket_id") int ticketId);

    /**
     * Sends the same ticket_reply_id key in the same RequestBody form as addTicketFile, but with no file
     * part.
     */
    @Multipart
    @POST("ticket/complete")
    Call<ApiResponse<TicketReplyWrapper>> completeTicket(@Part("ticket_reply_id") RequestBody ticketReplyItem);

    /**
     * A null query omits the key, so the request has no query string at all.
     */
    @GET("searchInUserCustomers")
    Call<ApiResponse<CustomerParcel>> searchInUserCustomers(@Query("query") String query);

    /**
     * Sends only invoice_id and parses AccountInfo.
     */
    @FormUrlEncoded
    @POST("sendInvoiceLinkToCustomer")
    Call<ApiResponse<AccountInfo>> sendInvoiceLinkToCustomer(@Field("invoice_id") int invoiceId);

    /**
     * userId is a boxed Integer, so null drops user_id and only token is sent; the reply is a
     * TokenResponse.
     */
    @FormUrlEncoded
    @POST("upgradeToSanctum")
    Call<ApiResponse<TokenResponse>> upgradeToSanctum(@Field("user_id") Integer userId, @Field("token") String token);
}
