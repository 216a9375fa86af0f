/*
 * General settings reply combining an FAQ entry, a payment deadline, site settings, the shop
 * about-us content and a shipping method status flag, all filled by Gson from their keys.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model.EmptyState;
import app.model.SiteInfo;
import app.model2.QuestionAndAnswer;

import lombok.Getter;

public final class GeneralSettingsResponse {

    @Getter
    @SerializedName("faq")
    private QuestionAndAnswer faq;

    @Getter
    @SerializedName("payment_deadline")
    private PaymentDeadline paymentDeadline;

    @Getter
    @SerializedName("general_setting")
    private SiteInfo generalSetting;

    @SerializedName("shop_about_us")
    private EmptyState shopAboutUs;

    @Getter
    @SerializedName("shipping_method_status")
    private boolean shippingMethodStatus;
}
