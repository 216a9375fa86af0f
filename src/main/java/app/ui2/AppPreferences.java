/*
 * Reads and writes the app's locally stored user, SMS and link settings, kept in four private
 * SharedPreferences files opened once in the constructor. Each getter builds a model object from
 * stored keys and falls back to false, 0 or null when a key has never been written. Each saver
 * writes through an editor and commits with apply(), which updates the in-memory values at once
 * and writes to disk in the background. The user file also holds the SMS credit, unread ticket
 * count, shop logo and tokens.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.model2.ContactInfo;
import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;
import api.model.AppConfig;
import com.evredex.android.utils.MyApplication;

/**
 * Each instance opens its own handles to the same four named files, so several instances read and
 * write shared data.
 */
public class AppPreferences {
    /**
     * Opened from the "TOOLTIP" file.
     */
    public SharedPreferences tooltipPrefs;
    public SharedPreferences userPrefs;
    public SharedPreferences smsPrefs;
    public SharedPreferences appPrefs;

    /**
     * MyApplication.appContext must already be set when this runs, since all four files are opened
     * through it.
     */
    public AppPreferences() {
        tooltipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        userPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        smsPrefs = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        appPrefs = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);

        tooltipPrefs.edit();
    }


    /**
     * Of the keys read here, only the Instagram link, backup title, backup description and the
     * "GOOGLE_PLAY" key are passed to ContactInfo, in that order.
     */
    public ContactInfo getAppLinks() {
        String instagram = appPrefs.getString("INSTAGRAM_LINK", null);
        appPrefs.getString("APARAT_LINK", null);
        appPrefs.getString("YOUTUBE_LINK", null);
        appPrefs.getString("TELEGRAM_LINK", null);
        appPrefs.getString("GOOGLE_PLAY_LINK", null);
        appPrefs.getString("FREE_PLAN_DESCRIPTION", null);
        appPrefs.getString("FREE_PLAN_TITLE", null);
        String backupTitle = appPrefs.getString("BACKUP_TITLE", null);
        String backupDescription = appPrefs.getString("BACKUP_DESCRIPTION", null);
        // Uses the key "GOOGLE_PLAY", which is separate from the "GOOGLE_PLAY_LINK" key read
        // above.
        String googlePlayLink = appPrefs.getString("GOOGLE_PLAY", null);

        return new ContactInfo(
                instagram,
                backupTitle,
                backupDescription,
                googlePlayLink
        );
    }

    /**
     * Splits one account across two files: the credit goes to the user file and the five
     * notification flags go to the SMS file.
     */
    public void saveSmsSettings(UserAccount user) {
        SharedPreferences.Editor smsPrefsEdit = smsPrefs.edit();
        SharedPreferences.Editor userPrefsEdit = userPrefs.edit();
        // getSmsSetting() is read five times below, so it must be non-null on the given user.
        userPrefsEdit.putInt("SMS_CREDIT", user.getSmsCredit());
        smsPrefsEdit.putBoolean("IS_HAS_DOING_SMS_NOTIFICATION", user.getSmsSetting().getHasDoingSmsNotification());
        smsPrefsEdit.putBoolean("IS_HAS_PACKING_AND_SHIPPING_SMS_NOTIFICATION", user.getSmsSetting().getHasPackingAndShippingSmsNotification());
        smsPrefsEdit.putBoolean("IS_HAS_COMPLETED_INVOICE_NOTIFICATION", user.getSmsSetting().getHasCompletedInvoiceNotification());
        smsPrefsEdit.putBoolean("IS_HAS_POSTED_SMS_NOTIFICATION", user.getSmsSetting().getHasPostedSmsNotification());
        smsPrefsEdit.putBoolean("IS_HAS_SMS_CREDIT_ABOUT_TO_FINISH", user.getSmsSetting().getHasSmsCreditAboutToFinish());

        // The two editors are applied one after another, so the two files are not updated as a
        // single unit.
        smsPrefsEdit.apply();
        userPrefsEdit.apply();
    }

    /**
     * Flags that were never saved read as false.
     */
    public SmsNotificationSettings getSmsNotificationSettings() {
        boolean hasDoingSmsNotification = smsPrefs.getBoolean("IS_HAS_DOING_SMS_NOTIFICATION", false);
        boolean hasPackingAndShippingSmsNotification = smsPrefs.getBoolean("IS_HAS_PACKING_AND_SHIPPING_SMS_NOTIFICATION", false);
        boolean hasCompletedInvoiceNotification = smsPrefs.getBoolean("IS_HAS_COMPLETED_INVOICE_NOTIFICATION", false);
        boolean hasPostedSmsNotification = smsPrefs.getBoolean("IS_HAS_POSTED_SMS_NOTIFICATION", false);
        boolean hasSmsCreditAboutToFinish = smsPrefs.getBoolean("IS_HAS_SMS_CREDIT_ABOUT_TO_FINISH", false);

        // The posted-SMS flag comes first here, unlike the order used in saveSmsSettings.
        return new SmsNotificationSettings(hasPostedSmsNotification, hasDoingSmsNotification, hasPackingAndShippingSmsNotification, hasCompletedInvoiceNotification, hasSmsCreditAboutToFinish);
    }

    /**
     * Both limits are read from the SMS file and default to 0 when absent.
     */
    public AppConfig getSmsCreditLimit() {
        long defaultMinCreditLimit = smsPrefs.getLong("MIN_SMS_CREDIT_LIMIT", 0);
        long defaultWarningCreditLimit = smsPrefs.getLong("WARNING_SMS_CREDIT_LIMIT", 0);
        return new AppConfig(
                defaultMinCreditLimit, defaultWarningCreditLimit
        );
    }

    /**
     * Rebuilds the account only from stored keys, so any field that was never saved comes back as
     * 0, false or null.
     */
    public UserAccount getUser() {
        int smsCredit = userPrefs.getInt("SMS_CREDIT", 0);
        boolean isRegistered = userPrefs.getBoolean("IS_REGISTERED", false);
        int userId = userPrefs.getInt("USER_ID", 0);
        int defaultUnitId = userPrefs.getInt("DEFAULT_UNIT_ID", 0);
        String discountText = userPrefs.getString("PLAN_DISCOUNT_TEXT", null);
        String couponCode = userPrefs.getString("COUPON_CODE", null);
        String fullName = userPrefs.getString("FULL_NAME", null);
        String phoneNumber = userPrefs.getString("PHONE_NUMBER", null);
        boolean hasInvoiceSetting = userPrefs.getBoolean("HAS_INVOICE_SETTING", false);
        boolean hasShopSetting = userPrefs.getBoolean("HAS_SHOP_SETTING", false);
        boolean hasPaymentMethod = userPrefs.getBoolean("HAS_PAYMENT_METHOD", false);
        boolean isFromGooglePlay = userPrefs.getBoolean("IS_FROM_GOOGLE_PLAY", false);

        UserAccount user = new UserAccount(
                discountText,
                couponCode,
                fullName,
                phoneNumber,
                isRegistered,
                userId,
                hasPaymentMethod,
                hasShopSetting,
                hasInvoiceSetting,
                defaultUnitId, smsCredit, isFromGooglePlay);
        return user;
    }

    public void saveShopLogo(String logoUrl) {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("SHOP_LOGO", logoUrl);
        editor.apply();
    }

    /**
     * Overwrites only the listed keys, so SMS flags, tokens, unread count and logo keep their
     * values. The default unit is stored only when the user has an invoice setting.
     */
    public void saveUser(UserAccount user) {
        SharedPreferences.Editor editor = userPrefs.edit();

        editor.putString("PHONE_NUMBER", user.getPhone());
        editor.putInt("SMS_CREDIT", user.getSmsCredit());
        editor.putInt("USER_ID", user.getId());
        editor.putString("FULL_NAME", user.getFullName());
        editor.putBoolean("IS_REGISTERED", user.getIsRegistered());
        editor.putBoolean("HAS_INVOICE_SETTING", user.getHasInvoiceSetting());
        editor.putBoolean("HAS_SHOP_SETTING", user.getHasShopSetting());
        editor.putBoolean("HAS_PAYMENT_METHOD", user.getHasPaymentMethod());
        if (user.getInvoiceSetting() != null) {
            editor.putInt("DEFAULT_UNIT_ID", user.getInvoiceSetting().getUnitId());
        }
        editor.putBoolean("IS_FROM_GOOGLE_PLAY", user.getGooglePlay());
        // This count is written but not read back by getUser.
        editor.putInt("INVOICES_COUNT", user.getInvoicesCount());

        editor.apply();
    }

    public int getUnreadTickets() {
        return userPrefs.getInt("UNREAD_TICKETS", 0);
    }

    /**
     * Negative counts are stored as 0, so -3 becomes 0 while 5 stays 5.
     */
    public void saveUnreadTickets(int unreadTickets) {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putInt("UNREAD_TICKETS", unreadTickets < 1 ? 0 : unreadTickets);
        editor.apply();
    }

    /**
     * Putting null for "TOKEN" removes that key, so after this call only the "SANCTUM_TOKEN" value
     * remains.
     */
    public void saveToken(String token) {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("SANCTUM_TOKEN", token);
        editor.putString("TOKEN", null);
        editor.apply();
    }
}
