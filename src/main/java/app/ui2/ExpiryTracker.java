/*
 * Keeps expiry filter state. updateExpiry turns a policy's day count into a from-date that many
 * days before now, writes it to the from-date picker and as slash-joined text, and takes the
 * to-date text from the to-date picker. findSuccessResponse scans the stored responses for the one
 * whose policy id is 200.
 */
package app.ui2;

import app.model2.ExpirationPolicy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class ExpiryTracker {
    public ArrayList<ExpirationPolicy> responses;
    public final androidx.fragment.app.FragmentActivity activity;
    public ExpiryListener listener;

    public String fromDate;
    public String toDate;

    public DateFilter toDatePicker;
    public DateFilter fromDatePicker;
    public String appliedFromDate;
    public int statusCode;
    public String appliedToDate;
    public int daysLeft;

    public interface ExpiryListener {
    }

    public ExpiryTracker(androidx.fragment.app.FragmentActivity activity, ExpiryListener listener) {
        this.responses = new ArrayList();
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns the first match in list order, or null when the list is empty or no entry has id
     * 200.
     */
    public static ExpirationPolicy findSuccessResponse(ExpiryTracker owner) {
        Iterator it = owner.responses.iterator();
        while (it.hasNext()) {
            ExpirationPolicy policy = (ExpirationPolicy) it.next();
            if (policy.getPolicyId() == 200) {
                return policy;
            }
        }
        return null;
    }

    public final void updateExpiry(ExpirationPolicy result) {
        if (result == null) {
            return;
        }

        // A policy with id 200 leaves all state unchanged, as does a null one.
        if (result.getPolicyId() == 200) {
            return;
        }

        daysLeft = result.getDays();
        // toDatePicker is read before fromDatePicker is checked, so both must be set before this call.
        String formattedDate = toDatePicker.formatSelectedDate();
        int days = daysLeft;
        DateFilter filter = fromDatePicker;
        Objects.requireNonNull(filter);
        Calendar rightNow = Calendar.getInstance();
        // Subtracts the days from today: with 7 the from-date is a week ago, and with 0 it is
        // today.
        rightNow.add(Calendar.DAY_OF_YEAR, -days);

        Date tomorrow = rightNow.getTime();
        ir.hamsaa.persiandatepicker.util.PersianCalendar newDate1 = new ir.hamsaa.persiandatepicker.util.PersianCalendar(tomorrow.getTime());
        filter.timeInMillis = newDate1.getTimeInMillis();
        filter.timeInMillis = newDate1.getTimeInMillis();
        // fromDate joins d, e plus one and f with slashes.
        fromDate = newDate1.year + "/" + (newDate1.month + 1) + "/" + newDate1.day;

        toDate = formattedDate;
        // statusCode keeps the policy id of the last applied update.
        statusCode = result.getPolicyId();
    }
}
