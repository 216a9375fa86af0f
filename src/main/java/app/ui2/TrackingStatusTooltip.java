/*
 * Sets up the SMS part of a tracking status screen. It finds the description, status icon and SMS
 * button tooltip views, hides the SMS tooltip, then fills the description and may show the SMS
 * button tooltip according to SMS credit and notification settings. showSmsTooltip picks the text
 * for one tracking status, and showTooltip applies text, colors and icons. A second constructor
 * fills the same Object fields with the theme's calendar item styles and a Paint.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.MaterialAttributes;

public final class TrackingStatusTooltip {

    /**
     * Typed Object so both constructors can fill them. Only an instance from the view constructor
     * holds views and an activity, so showTooltip and showSmsTooltip work only on such an
     * instance, where the casts match.
     */
    public Object smsTooltip;
    public Object trackingTooltip;
    public Object statusIcon;
    public Object descriptionText;
    public Object tooltipTitle;
    public Object tooltipIcon;
    public final Object activity;
    public final Object rootView;

    public TrackingStatusTooltip(
            View rootView,
            SmsNotificationSettings smsNotification,
            UserAccount user,
            int trackingStatusId,
            FragmentActivity activity) {

        this.rootView = rootView;
        this.activity = activity;

        statusIcon = rootView.findViewById(R.id.img_sms_status);
        descriptionText = rootView.findViewById(R.id.txt_description);
        smsTooltip = rootView.findViewById(R.id.li_tooltip_sms);
        tooltipTitle = rootView.findViewById(R.id.txt_button_tooltip_title);
        trackingTooltip = rootView.findViewById(R.id.li_tracking_status_tooltip);
        tooltipIcon = rootView.findViewById(R.id.img_tooltip);

        ((LinearLayout) smsTooltip).setVisibility(View.GONE);

        // The tracking tooltip is hidden when the stored user's getGooglePlay is true,
        // independently of the SMS logic below.
        if (new AppPreferences().getUser().getGooglePlay()) {
            ((LinearLayout) trackingTooltip).setVisibility(View.GONE);
        }

        // When this helper returns true, the SMS section is skipped and the SMS tooltip stays
        // hidden.
        if (!androidx.fragment.app.r0_2.g()) {
            // A credit of exactly 0 takes the out-of-credit path whatever trackingStatusId is; any
            // other value uses the notification settings.
            if (user.getSmsCredit() == 0) {
                // The TextView is never added to a layout; it only joins styled and plain text
                // into one CharSequence through append and getText.
                TextView textView = new TextView(activity);
                textView.append(
                        AppUtils.getStyledText(AppUtils.getString(R.string.smsServiceCreditTitle),
                                1.2f, true
                        )
                );
                textView.append(" " + AppUtils.getString(R.string.endedSmsCreditTrackingStatus));

                showTooltip(textView.getText(),
                        R.color.colorRed,
                        R.drawable.ic_tracking_dialog_end_sms_credit,
                        true,
                        R.drawable.tracking_status_end_sms_credit_background,
                        R.color.colorRed,
                        R.drawable.ic_tracking_status_sms_button_end_credit,
                        AppUtils.getString(R.string.chargeSmsCreditTitle)
                );
            } else {
                boolean processing = smsNotification.getHasDoingSmsNotification();
                boolean packagingAndShipping = smsNotification.getHasPackingAndShippingSmsNotification();
                boolean posted = smsNotification.getHasPostedSmsNotification();

                // Only ids 1, 2 and 3 are handled, each with its own flag; e.g. 2 uses the
                // packing-and-shipping flag. Any other id leaves the layout's text and icons and
                // keeps the SMS tooltip hidden.
                switch (trackingStatusId) {
                    case 1:
                        showSmsTooltip(processing, trackingStatusId);
                        break;
                    case 2:
                        showSmsTooltip(packagingAndShipping, trackingStatusId);
                        break;
                    case 3:
                        showSmsTooltip(posted, trackingStatusId);
                        break;
                }
            }
        }
    }

    public void showSmsTooltip(boolean hasEnabledNotification,
                               int trackingStatusId) {

        // An enabled notification gives green text and no button; a disabled one gives orange text
        // plus the button tooltip.
        if (hasEnabledNotification) {
            TextView textView = new TextView((FragmentActivity) activity);

            // The status title comes from AppUtils.getTrackingStatus for the same id, and only the
            // middle part gets the same getStyledText treatment as the credit title.
            String firstPart = AppUtils.getString(R.string.changeTrackingStatusToTitle) + " "
                    + (AppUtils.getTrackingStatus(trackingStatusId)).getTitle() + " " +
                    AppUtils.getString(R.string.inWayTitle);
            String secondPart = " " + AppUtils.getString(R.string.messageTitle) + " ";
            String thirdPart = AppUtils.getString(R.string.notifToCustomerTitle);


            textView.append(firstPart);
            textView.append(AppUtils.getStyledText(secondPart, 1.2f, true));
            textView.append(thirdPart);

            // Passing false means the zero resource ids and the null button text are never read by
            // showTooltip.
            showTooltip(textView.getText(),
                    R.color.colorTextGreen, R.drawable.ic_tracking_dialog_sms_enabled,
                    false, 0, 0,
                    0, null);
        } else {
            showTooltip(AppUtils.getString(R.string.enableSmsServiceToSendMessageToCustomerTitle),
                    R.color.colorOrange, R.drawable.ic_tracking_dialog_sms_not_enabled,
                    true,
                    R.drawable.tracking_status_disabled_sms_background,
                    R.color.colorOrange,
                    R.drawable.ic_tracking_status_sms_button,
                    AppUtils.getString(R.string.enableInSmsSmsServiceTitle));
        }
    }

    /**
     * The status icon, description text and description color are set on every call. The button
     * tooltip is made visible and styled only when showSmsTooltip is true and is never hidden
     * here, so it is hidden only in the constructor.
     */
    public void showTooltip(CharSequence mainText,
                            int textColor,
                            int smsTextIcon,
                            boolean showSmsTooltip,
                            int tooltipBackground,
                            int buttonTextColor,
                            int tooltipIconId,
                            String buttonText) {

        ((ImageView) statusIcon).setImageDrawable(((FragmentActivity) activity).getResources().getDrawable(smsTextIcon));
        ((TextView) descriptionText).setText(mainText);
        ((TextView) descriptionText).setTextColor(((FragmentActivity) activity).getResources().getColor(textColor));

        if (showSmsTooltip) {
            ((LinearLayout) smsTooltip).setVisibility(View.VISIBLE);
            ((LinearLayout) smsTooltip).setBackground(((FragmentActivity) activity).getResources().getDrawable(tooltipBackground));
            ((TextView) tooltipTitle).setTextColor(((FragmentActivity) activity).getResources().getColor(buttonTextColor));
            ((TextView) tooltipTitle).setText(buttonText);
            ((ImageView) tooltipIcon).setImageDrawable(((FragmentActivity) activity).getResources().getDrawable(tooltipIconId));
        }
    }

    // Reads the calendar item styles of the theme into the same fields.
    public TrackingStatusTooltip(Context context) {
        // Resolves the theme's materialCalendarStyle, or throws when it is missing, and reads the
        // MaterialCalendar attributes from it. Each index gives one style resource, with 0 when an
        // attribute is absent.
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
        // rootView and activity are final, so this constructor must also assign each of them
        // exactly once; here they hold styles.
        rootView = CalendarItemStyle.create(context, array.getResourceId(3, 0));
        tooltipTitle = CalendarItemStyle.create(context, array.getResourceId(1, 0));
        smsTooltip = CalendarItemStyle.create(context, array.getResourceId(2, 0));
        trackingTooltip = CalendarItemStyle.create(context, array.getResourceId(4, 0));
        // The paint stored in descriptionText takes the default color of this color state list.
        ColorStateList colors = MaterialResources.getColorStateList(context, array, 6);
        activity = CalendarItemStyle.create(context, array.getResourceId(8, 0));
        tooltipIcon = CalendarItemStyle.create(context, array.getResourceId(7, 0));
        statusIcon = CalendarItemStyle.create(context, array.getResourceId(9, 0));
        Paint paint = new Paint();
        descriptionText = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every value has been read, since a TypedArray must not be used after
        // recycle.
        array.recycle();
    }
}
