/*
 * Shows an expiry on a card as two texts: a relative label built from days and hours plus a suffix
 * chosen by fromNow, and an absolute date that AppUtils.getExpireDateText computes from a base
 * time. bind() writes both texts, copies the same days and hours into the DatePickerHelper's
 * selectedDays and selectedHours, and makes the card visible. A tap on the li_expire_date row goes
 * to the listener's onExpireDateClick, and the same listener is handed to the DatePickerHelper.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ExpireCallback;

import com.evredex.android.R;
import com.bumptech.glide.g_2;

public final class ExpireDateView implements View.OnClickListener{
    public CardView cardView;
    public TextView inDateText;
    public TextView atDateText;
    public ExpireDateListener callback;
    public DatePickerHelper pickerController;
    /**
     * Picks the suffix: R.string.fromNow when true, fromInvoicingDate otherwise; nothing in this
     * class sets it, so it stays false unless a caller sets it.
     */
    public boolean fromNow;

    public interface ExpireDateListener extends ExpireCallback{
        void onExpireDateClick();
    }
    public ExpireDateView(View view, FragmentActivity fragmentManager, ExpireDateListener callback){
        this.callback = callback;
        this.cardView = view.findViewById(R.id.crd_expire_at);
        this.inDateText = view.findViewById(R.id.txt_expire_in_date);
        this.atDateText = view.findViewById(R.id.txt_expire_at);

        LinearLayout expireDateHolder = view.findViewById(R.id.li_expire_date);
        // findViewById returns null when the id is absent, so a layout without li_expire_date
        // throws here.
        expireDateHolder.setOnClickListener(this);

        pickerController = new DatePickerHelper(fragmentManager, this.callback);
    }

    public final void bind(long baseMillis, int days, int hours){
        this.updateExpireAt(baseMillis, days, hours);
        this.updateExpireInDate(days, hours);
        pickerController.selectedDays = days;
        pickerController.selectedHours = hours;
        this.cardView.setVisibility(View.VISIBLE);
    }

    public final void updateExpireInDate(int days, int hours){
        String from;
        if(fromNow){
            from = AppUtils.getString(R.string.fromNow);
        }else{
            from = AppUtils.getString(R.string.fromInvoicingDate);
        }

        // An unKnown label replaces the whole text and gets no suffix; any other label L becomes
        // L, a space, then the suffix.
        if(g_2.formatDayHourLabel(days, hours).equals(AppUtils.getString(R.string.unKnown))){
            from = AppUtils.getString(R.string.unKnown);
        }else{
            from = g_2.formatDayHourLabel(days, hours) + " " + from;
        }

        this.inDateText.setText(from);
    }

    /**
     * Also shows the card, so calling this without bind() makes the card visible too.
     */
    public final void updateExpireAt(long baseMillis, long days, long hours){
        String dateStr = AppUtils.getExpireDateText(baseMillis, days, hours);
        this.atDateText.setText(dateStr);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view){
        if(view.getId() == R.id.li_expire_date){
            this.callback.onExpireDateClick();
        }
    }
}
