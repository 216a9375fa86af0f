package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredex.android.R;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.utils.MyApplication;

import app.model2.UserAccount;
import app.ui2.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * App helpers (not part of Glide): strings, labels, placeholders and the main screen's badge.
 */
public final class h_2 {

    public static String m(int stringRes) {
        return MyApplication.appContext.getString(stringRes);
    }

    /**
     * The labels with their digits written in Persian digits, e.g. "05" gives "۰۵".
     */
    public static List<String> n(List<String> labels) {
        List<String> result = new ArrayList<>();
        for (String label : labels) {
            StringBuilder builder = new StringBuilder();
            for (char c : label.toCharArray()) {
                builder.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
            }
            result.add(builder.toString());
        }
        return result;
    }

    /**
     * Shows the service or the product placeholder image.
     */
    public static void v(ImageView imageView, boolean isService) {
        imageView.setImageResource(isService ? R.drawable.ic_service_placeholder : R.drawable.ic_product_placeholder);
    }

    /**
     * Shows the badge on the first bottom tab while there are unread tickets or unfilled settings.
     */
    public static void x(MainActivity activity) {
        AppPreferences preferences = new AppPreferences();
        UserAccount user = preferences.getUser();
        boolean needsAttention = preferences.getUnreadTickets() > 0 || !user.getHasInvoiceSetting()
                || !user.getHasShopSetting() || !user.getHasPaymentMethod();
        ViewGroup menuView = (ViewGroup) activity.bottomNavigation.getChildAt(0);
        ViewGroup firstItem = (ViewGroup) menuView.getChildAt(0);
        View badge = firstItem.getChildAt(firstItem.getChildCount() - 1);
        badge.setVisibility(needsAttention ? View.VISIBLE : View.GONE);
    }
}
