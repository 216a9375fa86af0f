/*
 * Deadline settings given as a day value and an hour value, both integers that default to 0.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public final class PaymentDeadline {

    @SerializedName("payment_deadline_day")
    private int paymentDeadlineDay;

    @SerializedName("payment_deadline_hour")
    private int paymentDeadlineHour;
}
