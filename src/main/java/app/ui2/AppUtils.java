/*
 * Every public helper is static and reads process-wide state: MyApplication.appContext for
 * resources, preferences and intents, and MyApplication.database for the plan, feature and lookup
 * tables, so both must be set before the first call. View helpers keep no view references; they
 * look each shared layout part up by resource name inside the root they are given, and skip that
 * part when the root has no view of that name. Many public methods are other names that forward to
 * one implementation, so a change to toggleLoaders, toggleOverlay, bindButton, addAllAndNotify or
 * isAllFilled reaches all of their aliases at once. The USER_DATA preferences tie login, plan
 * visibility and logout together, and several flows end by restarting the app so the start-up sync
 * reloads stored state.
 */
package app.ui2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.R;
import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FlagHolder;
import app.model.IdLabel;
import app.model.KeyedEntry;
import app.model.CodedEntry;
import app.model.SimpleEntry;
import app.model.StatsItem;
import app.model.SubscriptionInfo;
import app.model.TaggedEntry;
import app.model2.Choice;
import app.model2.ColorStatus;
import app.model2.ExpirationPolicy;
import app.model2.Invoice;
import app.model2.NamedId;
import app.model2.Slide;
import app.model2.SocialMedia;

import com.airbnb.lottie.LottieAnimationView;
import com.evredex.android.activities.LoginActivity;
import com.evredex.android.utils.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Static helpers shared by the screens: resources, root views, loading overlays, buttons,
 * toolbars, text and number formatting (Persian and Arabic digits are read as ASCII digits),
 * Jalali dates, validation, keyboard, intents, preferences and the stored plan state.
 * Views of the shared layout parts are found by their resource name inside the root passed in.
 */
public class AppUtils {
    /**
     * The server's base URL. When null the string resource base_url is used. Tests and the start
     * command set it (e.g. "http://127.0.0.1:8080/api/") before the first request; the providers
     * keep the client they built, so a later change needs their apiService fields set to null.
     */
    public static String baseUrl;

    /**
     * Builds a new Retrofit on every call, bound to the given OkHttp client and converting bodies
     * with Gson. The base URL is chosen when this runs, so setting baseUrl afterwards only affects
     * Retrofits built later; Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static Retrofit createRetrofit(OkHttpClient client) {
        String url = baseUrl != null ? baseUrl : getString(R.string.base_url);
        // Replies are handed to the main thread, as Retrofit does on a device; on a plain JVM
        // (Robolectric) it would otherwise call back on OkHttp's thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Forgets the signed-in user (token, user data, SMS settings, plan and feature rows) and
     * opens the login screen.
     */
    public static void logout() {
        Context context = MyApplication.appContext;
        // Both preference files are emptied with apply, which updates the in-memory values at once
        // and writes to disk later, so isLoggedIn already reads false when the login screen
        // starts.
        context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE).edit().clear().apply();
        // The stored plan and active-feature rows go too, so hasPlan, hasActivePlan and
        // canManageBehSite report nothing for the next user.
        MyApplication.database.getUserPlanInvoiceDao().clear();
        MyApplication.database.getUserActiveFeatureDao().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed because the start comes from the application context, and CLEAR_TASK
        // removes the old session's screens so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the app again from the splash screen, closing every open screen.
     */
    public static void restartApp() {
        Context context = MyApplication.appContext;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // Same flags as logout: started from the application context, and the task is emptied so
        // the splash screen becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * These are final references to mutable arrays; imagePermissions and requiredPermissions point
     * at this same array, so writing to an element through any of the three names changes all of
     * them.
     */
    public static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] imagePermissions = permissions;
    public static final String[] requiredPermissions = permissions;
    /**
     * storagePermissions below is the same array object as this one.
     */
    public static final String[] storagePermission = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] storagePermissions = storagePermission;

    /**
     * Callback handed to the button binders below and run on a tap.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Lets a caller implement only onClick yet be passed wherever an ActionCallback is wanted,
     * because onAction forwards to it.
     */
    public interface ClickCallback extends ActionCallback {
        void onClick();

        default void onAction() {
            onClick();
        }
    }

    /**
     * Every method has a default, so an implementer overrides just the events it needs. onConfirm
     * by default runs onPositive and then onConfirmDelete, and onConfirmAction, onAccept and
     * onAction all route into onConfirm; overriding onConfirm therefore replaces the onPositive
     * and onConfirmDelete calls for all four entry points.
     */
    public interface ActionListener {
        default void onConfirm() {
            onPositive();
            onConfirmDelete();
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }

        default void onPositive() {
        }

        default void onNegative() {
        }

        default void onNeutral() {
        }

        default void onStart() {
        }

        default void onStop() {
        }

        default void onConfirmDelete() {
        }

        default void onConfirmAction() {
            onConfirm();
        }

        default void onAccept() {
            onConfirm();
        }

        default void onAction() {
            onConfirm();
        }
    }

    /**
     * ConfirmListener and DialogCallback add nothing; since every inherited method has a body,
     * neither is a functional interface and neither can be written as a lambda.
     */
    public interface ConfirmListener extends ActionListener {
    }

    public interface DialogCallback extends ActionListener {
    }

    public interface ClickAction {
        void perform();
    }

    public interface RetryListener {
        void onRetry();
    }

    public interface ToggleCallback {
        void onEnabled();

        void onDisabled();
    }

    /**
     * Maps the enabled and disabled events onto focus gained and lost, so an implementer writes
     * only the two focus methods.
     */
    public interface FocusCallback extends ToggleCallback {
        void onFocusGained();

        void onFocusLost();

        default void onEnabled() {
            onFocusGained();
        }

        default void onDisabled() {
            onFocusLost();
        }
    }

    /** Text watcher events; implementers name the non-empty event onTextChanged or onStart. */
    public interface TextChangeListener {
        /**
         * Called by watch when the text is empty or holds only whitespace.
         */
        default void isEmpty() {
        }

        default void onTextChanged() {
        }

        default void onStart() {
        }
    }

    // ---- resources

    public static String getString(int res) {
        // Resolves through the application context, so it works without a screen but uses the
        // app's configuration rather than an activity's; the five methods below return the same
        // result.
        return MyApplication.appContext.getString(res);
    }

    public static String getResString(int res) {
        return getString(res);
    }

    public static String getStringRes(int res) {
        return getString(res);
    }

    public static String getStringResource(int res) {
        return getString(res);
    }

    public static String getStringById(int res) {
        return getString(res);
    }

    public static String getText(int res) {
        return getString(res);
    }

    /**
     * ContextCompat picks the right call for the running Android version; colorRes must be a
     * colour resource id, not a colour value.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApplication.appContext, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MyApplication.appContext, drawableRes);
    }

    public static Drawable getDrawableRes(int drawableRes) {
        return getDrawable(drawableRes);
    }

    // ---- root views

    public static View getRootView(Activity activity) {
        // getRootView of the content frame is the window's top view, so name lookups from it
        // search the whole window hierarchy, not only the content frame.
        return activity.findViewById(android.R.id.content).getRootView();
    }

    public static View findRootView(Activity activity) {
        return getRootView(activity);
    }

    public static View getContentView(Activity activity) {
        return getRootView(activity);
    }

    public static View findContentView(Activity activity) {
        return getRootView(activity);
    }

    public static View getRootLayout(Activity activity) {
        return getRootView(activity);
    }

    public static View getLoadingView(Activity activity) {
        // Null when the layout has no view named li_loading.
        return find(getRootView(activity), "li_loading");
    }

    /** Wires the shared toolbar back icon of root to the activity once its helpers are built. */
    public static void attachToRoot(View root, Activity activity) {
        // A root without img_backToolbar is left alone; otherwise tapping the icon behaves like
        // the system back button.
        View back = find(root, "img_backToolbar");
        if (back != null) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }

    /** A view of the shared layout parts, by its id name; null when root has none. */
    private static View find(View root, String idName) {
        // A null root makes each helper built on find skip that part instead of throwing.
        if (root == null) {
            return null;
        }
        Context context = root.getContext();
        // getIdentifier resolves the id name at run time in the app's own package and returns 0
        // when no such id exists; the 0 check keeps findViewById from being asked for a missing
        // id. A renamed id in a layout is not flagged at compile time; the helpers then simply
        // find nothing.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * GONE, not INVISIBLE, so a hidden part takes no space; setVisibleOrInvisible is the variant
     * that keeps the space.
     */
    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ---- loading overlays

    /** Page loader (li_loading) and the touch-blocking centre overlay of root. */
    private static void toggleLoaders(View root, boolean visible) {
        // Page loader first, then the overlay, button spinner and button state, all switched to
        // the same visibility.
        show(find(root, "li_loading"), visible);
        toggleOverlay(root, visible);
    }

    /** The centre overlay swallows touches while shown; the bottom button shows its progress. */
    private static void toggleOverlay(View root, boolean visible) {
        show(find(root, "li_center_loading"), visible);
        // While shown and clickable, the overlay consumes taps so they never reach the views
        // beneath it.
        View overlay = find(root, "frm_main_center_alpha_loading");
        if (overlay != null) {
            show(overlay, visible);
            overlay.setClickable(visible);
        }
        // The spinner and text swap happens only when the root has both views; the text goes
        // INVISIBLE rather than GONE so the button keeps its size while the spinner shows.
        View buttonProgress = find(root, "prg_buttons");
        View buttonText = find(root, "txt_submit");
        if (buttonProgress != null && buttonText != null) {
            show(buttonProgress, visible);
            buttonText.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
        View button = find(root, "frm_submit");
        if (button != null) {
            // Disabling the button while busy stops a second tap from sending the same request
            // again.
            button.setEnabled(!visible);
        }
    }

    /**
     * This overload and the View-rooted names below that call toggleLoaders switch both the page
     * loader and the overlay.
     */
    public static void setLoading(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    /**
     * Java picks the overload from the argument's declared type: a FrameLayout variable toggles
     * only that view, while the same view declared as View is treated as a root and searched for
     * li_loading and the overlay parts.
     */
    public static void setLoading(FrameLayout loader, boolean visible) {
        show(loader, visible);
    }

    /**
     * Visibility and animation follow each other through setAnimating.
     */
    public static void setLoading(LottieAnimationView loader, boolean visible) {
        setAnimating(loader, visible);
    }

    public static void showLoading(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void showLoading(FrameLayout loader, boolean visible) {
        show(loader, visible);
    }

    public static void setProgress(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void setProgressVisible(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void setProgressVisible(LinearLayout loader, boolean visible) {
        show(loader, visible);
    }

    /**
     * Unlike the two-argument form, this one also blocks touches on the whole window.
     */
    public static void setProgressVisible(Activity activity, View root, boolean visible) {
        setPageLoading(activity, root, visible);
    }

    public static void setLoadingVisible(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void setLoadingState(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void toggleLoading(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void showProgress(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    public static void toggleProgress(View root, boolean visible) {
        toggleLoaders(root, visible);
    }

    /**
     * From here to setOverlayVisible each name switches only the overlay, button spinner and
     * button state, leaving li_loading as it is.
     */
    public static void showDialogLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setBlocking(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setBusy(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setSendingProgress(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void showSubmitProgress(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void showSubmitLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setSubmitLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setButtonLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setViewLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setTouchBlocked(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setPopupLoading(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setOverlayVisible(View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    /**
     * These four only show or hide li_loading; the overlay and bottom button are untouched, so the
     * button stays tappable.
     */
    public static void togglePageLoading(View root, boolean visible) {
        show(find(root, "li_loading"), visible);
    }

    public static void setInitialLoading(View root, boolean visible) {
        show(find(root, "li_loading"), visible);
    }

    public static void showPageLoading(View root, boolean visible) {
        show(find(root, "li_loading"), visible);
    }

    public static void setPageLoading(View root, boolean visible) {
        show(find(root, "li_loading"), visible);
    }

    /** Page loader; while it shows, the window takes no touches. */
    public static void setPageLoading(Activity activity, View root, boolean visible) {
        showPageLoading(root, visible);
        // The loader still toggles when the activity is null or finishing; only the window flag is
        // skipped.
        if (activity != null && !activity.isFinishing()) {
            if (visible) {
                // FLAG_NOT_TOUCHABLE makes the window ignore touches until the flag is cleared, so
                // every path that shows the loader this way must also hide it through this method,
                // or the screen stays unresponsive to touch.
                activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    public static void setListLoading(Activity activity, View root, boolean visible) {
        setPageLoading(activity, root, visible);
    }

    public static void setLoadingIndicator(Activity activity, View root, boolean visible) {
        setPageLoading(activity, root, visible);
    }

    /**
     * Same effect as setOverlayVisible(root, visible); the activity is not consulted.
     */
    public static void setOverlay(Activity activity, View root, boolean visible) {
        toggleOverlay(root, visible);
    }

    public static void setLoaderVisible(View loader, boolean visible) {
        show(loader, visible);
    }

    public static void setLoaderActive(View loader, boolean visible) {
        show(loader, visible);
    }

    public static void setVisible(View view, boolean visible) {
        show(view, visible);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        show(view, visible);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so neighbours don't shift when it hides.
     */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setAnimating(LottieAnimationView animation, boolean animating) {
        if (animation == null) {
            return;
        }
        // Hiding also cancels the animation, so a hidden loader does not keep playing.
        show(animation, animating);
        if (animating) {
            animation.playAnimation();
        } else {
            animation.cancelAnimation();
        }
    }

    /** Plan-days bar: the whole plan length and the days left. */
    public static void updateProgress(int total, int remaining, ProgressBar progressBar) {
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // total 30 and remaining 12 the bar is 12 of 30 full, 40 percent.
        progressBar.setMax(total);
        progressBar.setProgress(remaining);
    }

    public static void setProgress(int total, int remaining, ProgressBar progressBar) {
        updateProgress(total, remaining, progressBar);
    }

    /** Shows the no-connection panel of root when offline. */
    public static void checkConnection(Activity activity, View root, boolean loading) {
        // A missing connectivity service is treated the same as no active network, which counts as
        // offline.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active network that reports itself connected counts as online.
        boolean connected = info != null && info.isConnected();
        show(find(root, "li_no_connection"), !connected);
        // The page loader shows only when online and loading was asked, so this call never leaves
        // the offline panel and the loader visible together.
        showPageLoading(root, connected && loading);
    }

    public static void showNoResult(Activity activity, View root, boolean visible) {
        // A null root falls back to the activity's window root.
        show(find(root != null ? root : getRootView(activity), "li_no_result"), visible);
    }

    public static void setNoSearchResultVisible(Activity activity, View root, boolean visible) {
        showNoResult(activity, root, visible);
    }

    // ---- toolbar, buttons, headers, empty states

    public static void setupToolbar(Activity activity, View root, String title, int menuIconRes, boolean showBack) {
        // A null root falls back to the activity's window root, as in bindButton and showNoResult.
        View parent = root != null ? root : getRootView(activity);
        TextView titleText = (TextView) find(parent, "txt_titleToolbar");
        if (titleText != null) {
            titleText.setText(title);
        }
        View back = find(parent, "img_backToolbar");
        if (back != null) {
            show(back, showBack);
            // The back listener is set even when showBack hides the icon, so making it visible
            // later with setupToolbar(root, true) needs no new listener.
            back.setOnClickListener(v -> activity.onBackPressed());
        }
        // A non-zero menuIconRes shows that icon as the toolbar's menu button.
        ImageView menu = (ImageView) find(parent, "img_menuToolbar");
        // A zero menuIconRes leaves the menu icon in whatever state the layout gave it.
        if (menu != null && menuIconRes != 0) {
            menu.setImageResource(menuIconRes);
            show(menu, true);
        }
    }

    public static void setupToolbar(View root, boolean showBack) {
        show(find(root, "img_backToolbar"), showBack);
    }

    public static void setupToolbar(View root, Activity activity) {
        attachToRoot(root, activity);
    }

    /** The shared bottom button of root (or the activity's screen): text, ripple, click. */
    private static void bindButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        View parent = root != null ? root : getRootView(activity);
        View button = find(parent, "frm_submit");
        TextView buttonText = (TextView) find(parent, "txt_submit");
        if (buttonText != null) {
            buttonText.setText(text);
        }
        if (button != null) {
            // rippleRes replaces the whole background of frm_submit, not only its ripple.
            button.setBackgroundResource(rippleRes);
            // setOnClickListener replaces the previous listener, so binding the button again swaps
            // the callback rather than adding a second one.
            button.setOnClickListener(new DelegatingClickListener(callback));
        }
    }

    public static void setupActionButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupConfirmButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupSubmitButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupBottomButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setPrimaryButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupCustomBottomButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    public static void setupToolbarButton(String text, Activity activity, View root, int rippleRes, ActionCallback callback) {
        bindButton(text, activity, root, rippleRes, callback);
    }

    /** The button of root named buttonId, with its text view textId. */
    private static void bindButton(View root, String buttonId, String textId, String text, ActionCallback callback) {
        // Like the other bindButton, but with caller-chosen view names and no background change.
        TextView buttonText = (TextView) find(root, textId);
        if (buttonText != null) {
            buttonText.setText(text);
        }
        View button = find(root, buttonId);
        if (button != null) {
            button.setOnClickListener(new DelegatingClickListener(callback));
        }
    }

    public static void setupSubmitButton(View root, String text, ActionCallback callback) {
        bindButton(root, "frm_submit", "txt_submit", text, callback);
    }

    public static void setupBottomButton(View root, String text, ActionCallback callback) {
        bindButton(root, "frm_submit", "txt_submit", text, callback);
    }

    public static void setConfirmAction(View root, String text, ActionCallback callback) {
        bindButton(root, "frm_submit", "txt_submit", text, callback);
    }

    public static void bindActionButton(View root, String text, ActionCallback callback) {
        bindButton(root, "frm_submit", "txt_submit", text, callback);
    }

    public static void setupAddButton(String text, View root, ActionCallback callback) {
        bindButton(root, "frm_add", "txt_add", text, callback);
    }

    public static void setupActionMenu(View root, String text, ActionCallback callback) {
        // The tap goes on img_menuToolbar, while txt_menuToolbar receives the text and is then
        // made visible.
        bindButton(root, "img_menuToolbar", "txt_menuToolbar", text, callback);
        show(find(root, "txt_menuToolbar"), true);
    }

    /** Sheet or dialog header: title, and the close icon dismisses the dialog. */
    public static void setSheetTitle(Dialog dialog, View root, String title) {
        TextView titleText = (TextView) find(root, "txt_title");
        if (titleText != null) {
            titleText.setText(title);
        }
        View close = find(root, "img_close");
        // The close icon is wired only when a dialog is given.
        if (close != null && dialog != null) {
            close.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void setupSheetTitle(Dialog dialog, View root, String title) {
        setSheetTitle(dialog, root, title);
    }

    public static void setupDialogTitle(Dialog dialog, View root, String title) {
        setSheetTitle(dialog, root, title);
    }

    /** Header of a pick-file sheet plus the upload limits: count, size (volume is in KB, shown as MB as the goods form does) and formats. */
    public static void setupUploadSheet(androidx.fragment.app.DialogFragment sheet, View root, String title, StatsItem limits) {
        // getDialog can be null before the fragment creates its dialog; setSheetTitle then sets
        // only the title.
        setSheetTitle(sheet.getDialog(), root, title);
        TextView limitsText = (TextView) find(root, "txt_upload_limits");
        if (limitsText != null && limits != null) {
            // The label reads format, then size, then count: with format "jpg,png", volume 5000
            // and count 3 it is jpg,png, then formatDecimal of 5.0 followed by MB, then 3, joined
            // by " | ". Nothing is written when limits is null.
            limitsText.setText(limits.format + " | " + formatDecimal(limits.volume / 1000D) + " MB | " + limits.count);
        }
    }

    public static void setupSheetHeader(androidx.fragment.app.DialogFragment sheet, View root, String title, StatsItem limits) {
        setupUploadSheet(sheet, root, title, limits);
    }

    public static void setupEmptyView(View root, String title, String description, int iconRes) {
        TextView titleText = (TextView) find(root, "txt_empty_title");
        if (titleText != null) {
            titleText.setText(title);
        }
        TextView descriptionText = (TextView) find(root, "txt_empty_desc");
        if (descriptionText != null) {
            descriptionText.setText(description);
        }
        ImageView icon = (ImageView) find(root, "img_empty_list");
        if (icon != null) {
            icon.setImageResource(iconRes);
        }
        // li_empty is made visible on each call; nothing in this method hides it again.
        show(find(root, "li_empty"), true);
    }

    public static void setupEmptyView(View root, String title, String description, String button, int iconRes, RetryListener listener) {
        setupEmptyView(root, title, description, iconRes);
        // The button text is also the tap target, shown only when the root has txt_empty_button.
        TextView buttonText = (TextView) find(root, "txt_empty_button");
        if (buttonText != null) {
            buttonText.setText(button);
            show(buttonText, true);
            buttonText.setOnClickListener(v -> listener.onRetry());
        }
    }

    public static void setupEmptyView(View root, String title, String description, String button, int iconRes, ConfirmListener listener) {
        // The cast picks the RetryListener overload, so a tap runs the listener's onConfirm, which
        // by default calls onPositive and then onConfirmDelete.
        setupEmptyView(root, title, description, button, iconRes, (RetryListener) listener::onConfirm);
    }

    public static void setEmptyState(View root, String title, String description, int iconRes) {
        setupEmptyView(root, title, description, iconRes);
    }

    public static void showEmptyState(View root, String title, String description, int iconRes) {
        setupEmptyView(root, title, description, iconRes);
    }

    public static void showEmptyState(View root, String title, String description, String button, int iconRes, RetryListener listener) {
        setupEmptyView(root, title, description, button, iconRes, listener);
    }

    /** Filter icon of the list toolbar, tinted while a filter is applied. */
    public static void updateFilterIcon(Activity activity, View root, boolean active) {
        ImageView icon = (ImageView) find(root, "img_filter");
        if (icon != null) {
            // Accent colour while a filter is applied, light primary otherwise.
            icon.setImageTintList(ColorStateList.valueOf(getColor(active
                    ? com.evredex.android.R.color.colorAccent : com.evredex.android.R.color.colorPrimaryLight)));
        }
    }

    /** Shows the scroll-to-top button past threshold items; a click scrolls up. */
    public static void handleScrollButton(FloatingActionButton button, RecyclerView list, AppBarLayout appBar, int threshold) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        // Only a LinearLayoutManager, GridLayoutManager included as its subclass, reports a first
        // visible position; any other manager counts as 0 and keeps the button hidden.
        int first = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : 0;
        // Strictly greater: with threshold 5, first position 6 shows the button and 5 hides it.
        // The check reflects only the moment of the call, so it belongs in a scroll listener.
        if (first > threshold) {
            button.show();
        } else {
            button.hide();
        }
        // Scrolling to 0 and expanding the app bar together bring the header back along with the
        // first item.
        button.setOnClickListener(v -> {
            list.smoothScrollToPosition(0);
            if (appBar != null) {
                appBar.setExpanded(true, true);
            }
        });
    }

    public static void updateScrollToTop(FloatingActionButton button, RecyclerView list, AppBarLayout appBar, int threshold) {
        handleScrollButton(button, list, appBar, threshold);
    }

    public static void updateScrollToTopButton(FloatingActionButton button, RecyclerView list, AppBarLayout appBar, int threshold) {
        handleScrollButton(button, list, appBar, threshold);
    }

    // ---- text and view styling

    public static void setTextOrHide(TextView view, String text) {
        app.utils.AppUtils.setTextOrHide(view, text);
    }

    public static void setText(TextView view, String text) {
        // Null or blank text leaves the view's existing text in place instead of clearing it.
        if (hasText(text)) {
            view.setText(text);
        }
    }

    public static void showText(TextView view, String text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, String text) {
        setText(view, text);
    }

    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    public static void setRowVisibility(String text, View row) {
        // The row shows only when text has a non-blank value.
        show(row, hasText(text));
    }

    public static void setTextColor(TextView view, int colorRes) {
        view.setTextColor(getColor(colorRes));
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void setTint(ImageView view, int colorRes) {
        view.setColorFilter(getColor(colorRes));
    }

    public static void setTintColor(ImageView view, int colorRes) {
        setTint(view, colorRes);
    }

    public static void setCardColor(CardView card, String hex) {
        // Color.parseColor takes #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
        // anything else, so a malformed server colour throws here.
        card.setCardBackgroundColor(Color.parseColor(hex));
    }

    /** Rounded background in the server-given colour. */
    public static Drawable createColorBackground(Context context, String hex) {
        GradientDrawable drawable = new GradientDrawable();
        // 10dp corners, converted to pixels for the device density.
        drawable.setCornerRadius(dpToPx(context, 10f));
        drawable.setColor(Color.parseColor(hex));
        return drawable;
    }

    public static Drawable createBackground(Context context, String hex) {
        return createColorBackground(context, hex);
    }

    public static CharSequence getStyledText(String text, float scale, boolean bold) {
        // Both spans cover the whole string; scale 1.5 with bold gives text half again the
        // surrounding size, in bold.
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(scale), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence scaleText(String text, float scale, boolean bold) {
        return getStyledText(text, scale, bold);
    }

    /** The text as a link that runs action when tapped. */
    public static CharSequence makeClickable(String text, ClickAction action) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.perform();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // The link keeps the link colour that super sets on the paint but drops the
                // underline.
                paint.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Header colour and arrow of an expandable filter row. */
    public static void setExpandedStyle(Context context, boolean expanded, TextView title, ImageView arrow) {
        title.setTextColor(ContextCompat.getColor(context, expanded
                ? com.evredex.android.R.color.colorAccent : com.evredex.android.R.color.colorPrimary));
        // The arrow turns to 180 degrees when expanded and back to 0 over 200 ms; rotation is
        // absolute, so repeated calls with the same state don't keep turning it.
        arrow.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
    }

    public static void setArrowState(Context context, boolean expanded, TextView title, ImageView arrow) {
        setExpandedStyle(context, expanded, title, arrow);
    }

    public static void updateToggleState(Context context, boolean expanded, TextView title, ImageView arrow) {
        setExpandedStyle(context, expanded, title, arrow);
    }

    /** Animated height from 0 to the measured height. */
    public static void expand(View view) {
        // Measures at the parent's current width with unbounded height to learn the natural
        // height, so the parent must already be laid out; a parent of width 0 yields the height
        // for zero width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int target = view.getMeasuredHeight();
        // Height starts at 0 before the view is made visible, so it opens from nothing instead of
        // flashing at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.addUpdateListener(a -> {
            // On the last frame the height goes back to WRAP_CONTENT, so content that changes
            // later still resizes the view.
            view.getLayoutParams().height = a.getAnimatedFraction() == 1f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration(250);
        animator.start();
    }

    /** Animated height down to 0, then gone. */
    public static void collapse(View view) {
        // Starts from the last measured height, so the view should have been laid out at least
        // once.
        int start = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(start, 0);
        animator.addUpdateListener(a -> {
            if (a.getAnimatedFraction() == 1f) {
                view.setVisibility(View.GONE);
                // After hiding, the height returns to WRAP_CONTENT so a later expand measures the
                // natural size again.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) a.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.setDuration(250);
        animator.start();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel: 10dp at density 2.75 is 27.5 px, returned as 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Paddings in dp: both sides, top, bottom. */
    public static void applyPadding(Activity activity, View view, int horizontal, int top, int bottom) {
        // Left and right get the same padding.
        int side = dpToPx(activity, horizontal);
        view.setPadding(side, dpToPx(activity, top), side, dpToPx(activity, bottom));
    }

    /** Square grid item: (screen width - margins) / columns. */
    public static void setItemSize(View view, Context context, int marginDp, float columns) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Example: width 1080 px, margin 32dp at density 3 (96 px), 3 columns: (1080 - 96) / 3 =
        // 328 px square. The division is in float and the result truncated.
        int size = (int) ((width - dpToPx(context, marginDp)) / columns);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    public static void setInputEnabled(Activity activity, EditText input, boolean enabled) {
        // Focusable flags follow enabled so a disabled field cannot take focus or raise the
        // keyboard; half alpha marks it as inactive.
        input.setEnabled(enabled);
        input.setFocusable(enabled);
        input.setFocusableInTouchMode(enabled);
        input.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Adds or takes one from the number in input, never below 0. */
    public static void stepCount(Activity activity, EditText input, boolean increase) {
        String text = removeSeparators(input.getText().toString().trim());
        double value = text.isEmpty() ? 0 : toDouble(text);
        // Decrease is floored at 0: from 0 it stays 0, from 0.5 it goes to 0.
        value = increase ? value + 1 : Math.max(0, value - 1);
        // formatDouble writes whole values without .0 and without grouping, so "1,250" plus one
        // becomes "1251".
        input.setText(formatDouble(value));
        // Cursor moves to the end of the new text.
        input.setSelection(input.getText().length());
    }

    public static void setNumberText(String value, EditText input) {
        // Blank text and the literal string "null" both show as 0.
        input.setText(hasText(value) && !"null".equals(value) ? value : "0");
    }

    public static void setNumberText(Long value, EditText input) {
        input.setText(value == null ? "0" : String.valueOf(value));
    }

    public static void setPriceText(String value, EditText input) {
        // "0", "null" and blank text leave the field empty.
        input.setText(hasText(value) && !"0".equals(value) && !"null".equals(value) ? value : "");
    }

    public static void setText(TextView view, String text, boolean unused) {
        setText(view, text);
    }

    /** The about-us editor: focus, cursor at the end, keyboard up. */
    public static void setupEditText(EditText editText, Activity activity) {
        editText.setSelection(editText.getText().length());
        showKeyboard(editText, activity);
    }

    private static void watch(EditText editText, TextChangeListener listener) {
        // Each call adds another watcher; watching the same field twice makes the listener fire
        // twice per edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty.
                if (s.toString().trim().isEmpty()) {
                    listener.isEmpty();
                } else {
                    // Non-empty text calls both methods, onTextChanged first, so an implementer
                    // may override either name.
                    listener.onTextChanged();
                    listener.onStart();
                }
            }
        });
    }

    public static void setTextChangeListener(EditText editText, TextChangeListener listener) {
        watch(editText, listener);
    }

    public static void setupTextWatcher(EditText editText, TextChangeListener listener) {
        watch(editText, listener);
    }

    public static void addTextWatcher(EditText editText, TextChangeListener listener) {
        watch(editText, listener);
    }

    /** While the timer counts, its row shows; the resend link shows when it is over. */
    public static void toggleResendButton(boolean counting, TextView resendButton, LinearLayout timerLayout) {
        // Exactly one of the two is visible at a time.
        show(resendButton, !counting);
        show(timerLayout, counting);
    }

    // ---- keyboard

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view the window root is used; any attached view of the window carries
        // the window token the input manager needs.
        hideKeyboard(focus != null ? focus : getRootView(activity));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity, View view, boolean clearFocus) {
        if (view != null) {
            hideKeyboard(view);
            if (clearFocus) {
                view.clearFocus();
            }
        } else {
            hideKeyboard(activity);
        }
    }

    public static void hideKeyboard(EditText editText, Activity activity) {
        // Clears the field's focus and then hides the keyboard from its window.
        editText.clearFocus();
        hideKeyboard(editText);
    }

    public static void setKeyboardVisible(Activity activity, View view, boolean visible) {
        // Showing works only when the current focus is an EditText; hiding keeps focus where it
        // is.
        if (visible) {
            View focus = activity.getCurrentFocus();
            if (focus instanceof EditText) {
                showKeyboard((EditText) focus, activity);
            }
        } else {
            hideKeyboard(activity, view, false);
        }
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        // showSoftInput acts on a focused view, so focus is requested first; SHOW_IMPLICIT marks
        // the request as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void focusEditText(EditText editText, Activity activity) {
        showKeyboard(editText, activity);
    }

    /** A touch outside the focused field hides the keyboard. */
    public static void bindHideKeyboard(View root, Activity activity) {
        root.setOnTouchListener((v, event) -> {
            // Reacts on ACTION_DOWN only, once per gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN && activity.getCurrentFocus() instanceof EditText) {
                hideKeyboard(activity);
            }
            // Returning false lets the touch continue to the root's normal handling.
            return false;
        });
    }

    // ---- messages

    public static void showToast(String message, Context context) {
        // A null context falls back to the application context, so a toast can still show after
        // the screen is gone.
        Toast.makeText(context != null ? context : MyApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Activity activity) {
        showToast(message, activity);
    }

    public static void showError(String message, Activity activity) {
        showToast(message, activity);
    }

    /** The checkout's payment reply: its URL is the bill's payment page, opened in the browser. */
    public static void showNotice(String paymentUrl, Activity activity) {
        openUrl(paymentUrl, activity);
    }

    public static void showSnackbar(String message, Activity activity) {
        // Attached to the content frame so the Snackbar finds its parent in the current screen.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    // ---- lists

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addAllAndNotify(List target, Collection source, RecyclerView.Adapter adapter) {
        // Appends source to target without clearing it first; a null source adds nothing but the
        // adapter is still told everything changed. Each alias below behaves exactly this way.
        if (source != null) {
            target.addAll(source);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("rawtypes")
    public static void addItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void appendItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void fillList(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void setListItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void refillItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void updateList(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void updateAdapter(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void updateItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void refreshItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    @SuppressWarnings("rawtypes")
    public static void replaceItems(List target, Collection source, RecyclerView.Adapter adapter) {
        addAllAndNotify(target, source, adapter);
    }

    // ---- predicates

    public static boolean isNotEmpty(String text) {
        // Unlike hasText, whitespace counts here: " " is not empty for this method but has no text
        // for hasText.
        return text != null && !text.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean isEmpty(Collection<?> items) {
        return !isNotEmpty(items);
    }

    public static boolean hasItems(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean hasElements(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean isListNotEmpty(Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return hasText(text);
    }

    public static boolean isNotEmptyString(String text) {
        return hasText(text);
    }

    public static boolean isNotNullOrEmpty(String text) {
        return hasText(text);
    }

    public static boolean isValidText(String text) {
        return hasText(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return !hasText(text);
    }

    public static String nullIfEmpty(String text) {
        // Returns the trimmed text, so "  a " becomes "a" and "   " becomes null.
        return hasText(text) ? text.trim() : null;
    }

    public static boolean isValidId(Integer id) {
        // Null is checked before the unboxing compare; 0 counts as no id.
        return id != null && id != 0;
    }

    public static boolean hasValue(Integer id) {
        return isValidId(id);
    }

    /** A plain number (digits, separators, one decimal point) that the decimal views may regroup. */
    public static boolean isValidNumber(String text) {
        // After digit conversion "۱۲,۵۰۰.۵" becomes "12,500.5" and matches; "1.2.3" does not; a
        // trailing point as in "12." is accepted.
        return text != null && toEnglishDigits(text).trim().matches("-?[0-9,]+(\\.[0-9]*)?");
    }

    public static boolean notEqualAsJson(Object first, Object second) {
        return app.utils.AppUtils.isDifferent(first, second);
    }

    public static boolean isListChanged(ArrayList<String> first, ArrayList<String> second) {
        return app.utils.AppUtils.isDifferent(first, second);
    }

    // ---- numbers and text

    /** Persian (U+06F0..) and Arabic-Indic (U+0660..) digits as ASCII digits. */
    public static String toEnglishDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Each digit maps by its distance from its block's zero: U+06F5 is 5 above U+06F0,
            // giving '5'.
            if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + c - '\u06F0');
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + c - '\u0660');
            } else if (c == '\u066B') {
                c = '.';
            } else if (c == '\u066C' || c == '\u060C') {
                c = ',';
            }
            builder.append(c);
        }
        return builder.toString();
    }

    private static String grouped(double value) {
        // US symbols fix a comma for grouping and a dot for decimals whatever the device locale;
        // at most two decimals are kept, so 1234567.891 gives 1,234,567.89 and 5.0 gives 5.
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }

    public static String formatNumber(double value) {
        return grouped(value);
    }

    public static String formatNumber(long value) {
        return grouped(value);
    }

    public static String formatPrice(long value) {
        return grouped(value);
    }

    public static String formatPrice(Long value) {
        // Null prints as 0.
        return grouped(value == null ? 0 : value);
    }

    public static String formatDouble(double value) {
        // 3.0 gives "3" and 2.5 gives "2.5"; infinities are left to String.valueOf so they are
        // never cast to a long.
        return value == Math.floor(value) && !Double.isInfinite(value)
                ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String formatDecimal(double value) {
        return app.utils.AppUtils.formatDecimal(value);
    }

    public static String formatMegabytes(double value) {
        return formatDecimal(value);
    }

    public static String formatWords(String text) {
        return app.utils.AppUtils.formatWords(text);
    }

    public static double getFileSizeInMb(String path) {
        return app.utils.AppUtils.getFileSizeInMb(path);
    }

    public static Uri getFileUri(String path) {
        return app.utils.AppUtils.getFileUri(path);
    }

    public static String removeSeparators(String text) {
        // Digits are converted first so the Arabic separators turn into commas and are removed
        // too: "۱٬۲۰۰" becomes "1,200" and then "1200". Decimal points stay.
        return text == null ? null : toEnglishDigits(text).replace(",", "");
    }

    /** Trimmed text with ASCII digits, Arabic yeh/kaf as Persian, and single spaces. */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // Arabic yeh (U+064A) and kaf (U+0643) become Persian yeh (U+06CC) and keheh (U+06A9), so
        // text typed on either keyboard compares equal; runs of whitespace shrink to one space.
        // Null gives an empty string.
        return toEnglishDigits(text).replace('\u064A', '\u06CC').replace('\u0643', '\u06A9')
                .trim().replaceAll("\\s+", " ");
    }

    public static String normalizeText(String text) {
        return normalize(text);
    }

    /** ASCII digits without separators or spaces. */
    public static String normalizeNumber(String text) {
        // Null gives an empty string; every whitespace character is removed, not only spaces.
        return text == null ? "" : toEnglishDigits(text).replaceAll("[,\\s]", "");
    }

    public static String normalizeQuery(String text) {
        return normalize(text);
    }

    public static String toIntOrZero(String text) {
        return normalize(text);
    }

    /** A mobile number as 09xxxxxxxxx (from +98 / 98 / 9 forms). */
    public static String formatPhone(String text) {
        // Everything but digits is dropped first, so "+98 912 345 6789" becomes "989123456789".
        String digits = normalizeNumber(text).replaceAll("[^0-9]", "");
        // The 0098 form has no length check: "00989123456789" becomes "09123456789".
        if (digits.startsWith("0098")) {
            digits = "0" + digits.substring(4);
        } else if (digits.startsWith("98") && digits.length() == 12) {
            digits = "0" + digits.substring(2);
        } else if (digits.startsWith("9") && digits.length() == 10) {
            digits = "0" + digits;
        }
        // Other digit strings come back unchanged; isMobile decides whether the result is a mobile
        // number.
        return digits;
    }

    public static String normalizePhone(String text) {
        return formatPhone(text);
    }

    /** The phone digits, or null when they are not a mobile number. */
    public static String normalizeDigits(String text) {
        String phone = formatPhone(text);
        return isMobile(phone) ? phone : null;
    }

    private static boolean isMobile(String phone) {
        // Exactly eleven digits beginning with 09.
        return phone != null && phone.matches("09[0-9]{9}");
    }

    public static double toDouble(Object value) {
        try {
            // Null and unparseable text give 0; "۲,۵۰۰.۵" is turned into "2500.5" and parses to
            // 2500.5.
            return value == null ? 0 : Double.parseDouble(removeSeparators(value.toString().trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatModelTitle(String product, String model, String subtitle) {
        // ("Shirt", "Blue", "XL") gives "Shirt - Blue (XL)"; a blank model gives "Shirt (XL)".
        String title = hasText(model) ? product + " - " + model : product;
        return hasText(subtitle) ? title + " (" + subtitle + ")" : title;
    }

    public static String buildDeleteMessage(String product, String model, boolean multiple) {
        // The model is added only when multiple is true and the model is not blank; otherwise the
        // product name stands alone.
        return multiple && hasText(model) ? product + " - " + model : product;
    }

    // ---- dates (Jalali)

    /** Gregorian year, month (1-12), day to Jalali {year, month (1-12), day}. */
    public static int[] toJalali(int gy, int gm, int gd) {
        // Worked example: 2024-03-20 gives {1403, 1, 1}, and toGregorian(1403, 1, 1) gives back
        // {2024, 3, 20}. The month must be 1 to 12, since it indexes monthDays.
        int[] monthDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // Counting leap days up to the next year once past February means 29 February is included
        // only for dates after it.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // A day count from a fixed start: 365 per year, leap days by the 4, 100 and 400 rule, the
        // days before the month and the day itself. For 2024-03-20 it is 1094997.
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthDays[gm - 1];
        // 12053 days are 33 Jalali years (33 x 365 + 8 leap days). 1094997 holds 90 such cycles,
        // so jy = -1595 + 2970 = 1375, leaving 10227 days.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        // 1461 days are four years (4 x 365 + 1); 10227 is exactly seven such blocks, so jy
        // becomes 1403 with 0 days left.
        jy += 4 * (days / 1461);
        days %= 1461;
        // The first year of a four-year block has 366 days; past it, the rest is split into
        // 365-day years.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        // The first six months have 31 days (6 x 31 = 186) and the rest 30; 0 days left gives
        // month 1, day 1.
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    /** Jalali year, month (1-12), day to Gregorian {year, month (1-12), day}. */
    public static int[] toGregorian(int jy, int jm, int jd) {
        // Shifts the year onto the same base that the -1595 in toJalali leaves.
        jy += 1595;
        // Day count: 365 per year, 8 leap days per full 33-year cycle plus ((jy % 33) + 3) / 4 for
        // the partial one, then the month offset and the day. For 1403/1/1 it comes to 739330.
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        // 146097 days are 400 Gregorian years: 739330 gives 2000 with 8845 days left.
        long gy = 400 * (days / 146097);
        days %= 146097;
        // Only a remainder above 36524 days is split into 100-year blocks; the decrement and the
        // later increment shift the count for century years, which have no 29 February unless
        // divisible by 400.
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        // Four-year blocks: 8845 holds six, giving 2024 with 79 days left.
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // Days are 0-based up to here, so 79 becomes day 80 of the year.
        long gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] lengths = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        // Walks the months subtracting their lengths, with 29 days for February in leap years: 80
        // - 31 - 29 = 20, so March 20.
        while (gm < 12 && gd > lengths[gm]) {
            gd -= lengths[gm];
            gm++;
        }
        return new int[]{(int) gy, gm + 1, (int) gd};
    }

    public static String padTwoDigits(int value) {
        // 7 gives "07"; two-digit values pass unchanged.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatDatePart(int value) {
        return padTwoDigits(value);
    }

    /** Jalali yyyy/MM/dd of a time in milliseconds. */
    public static String formatDate(long millis) {
        // Calendar.getInstance uses the device's default time zone, so the same instant can fall
        // on different Jalali dates on devices set to different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int[] jalali = toJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        return jalali[0] + "/" + padTwoDigits(jalali[1]) + "/" + padTwoDigits(jalali[2]);
    }

    /** Jalali date and time of base (now when 0) plus days and hours: yyyy/MM/dd HH:mm. */
    public static String getExpireDateText(long baseMillis, long days, long hours) {
        // Zero or a negative base means now.
        long base = baseMillis > 0 ? baseMillis : System.currentTimeMillis();
        // Days are added as fixed 24-hour blocks: now plus 30 days and 2 hours is 30 x 86400000 +
        // 7200000 ms later.
        long millis = base + days * 24L * 3600000L + hours * 3600000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatDate(millis) + " " + padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY))
                + ":" + padTwoDigits(calendar.get(Calendar.MINUTE));
    }

    // ---- validation

    /** An Iranian mobile number; otherwise the field shows errorMessage. */
    public static boolean validatePhone(EditText input, String errorMessage, Activity activity) {
        // Any form formatPhone normalises is accepted, so "+98 912 345 6789" passes.
        if (isMobile(formatPhone(input.getText().toString()))) {
            return true;
        }
        // The error shows on the field, which also takes focus so the user sees which input
        // failed.
        input.setError(errorMessage);
        input.requestFocus();
        return false;
    }

    public static boolean validatePhoneNumber(EditText input, String errorMessage, Activity activity) {
        return validatePhone(input, errorMessage, activity);
    }

    /** A 10-digit postal code. */
    public static boolean validatePostalCode(EditText input, Activity activity) {
        // Commas and whitespace are stripped first, so "12345 67890" passes as ten digits.
        if (normalizeNumber(input.getText().toString()).matches("[0-9]{10}")) {
            return true;
        }
        input.setError(getString(com.evredex.android.R.string.postalCodeInvalid));
        input.requestFocus();
        return false;
    }

    /** Every field has text; empty ones get the required-field error. */
    public static boolean isAllFilled(ArrayList<EditText> inputs) {
        boolean filled = true;
        // The loop does not stop at the first empty field, so each empty one gets its error; an
        // empty list returns true.
        for (EditText input : inputs) {
            if (!hasText(input.getText().toString())) {
                input.setError(getString(com.evredex.android.R.string.fillRequireFieldsErrorTitle));
                filled = false;
            }
        }
        return filled;
    }

    public static boolean allFilled(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateAll(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateFields(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateRequired(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateRequiredFields(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateEditTexts(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    public static boolean validateNotEmpty(ArrayList<EditText> inputs) {
        return isAllFilled(inputs);
    }

    // ---- activity state

    public static boolean isActivityAlive(Activity activity) {
        // Finishing and destroyed activities both count as gone, so a late network reply can check
        // this before touching views.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityAvailable(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isContextValid(Activity activity) {
        return isActivityAlive(activity);
    }

    // ---- intents and device actions

    public static void openUrl(String url, Context context) {
        if (!hasText(url)) {
            return;
        }
        // Uri.parse does no validation; a URL that no app can open ends in the catch below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no app to handle the link only a stack trace is printed; the user sees nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openLink(String url, Context context) {
        openUrl(url, context);
    }

    public static void callPhone(Activity activity, String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call,
            // so no call permission is needed.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** A customer's phone: the call-type sheet offers a call, an SMS or WhatsApp to it. */
    public static void callPhone(String phone, Activity activity) {
        // This overload takes the phone first; the (Activity, String) one above dials directly.
        // The activity must be a FragmentActivity or the cast throws ClassCastException.
        app.invoice.sheets.CallTypeBottomSheet sheet = new app.invoice.sheets.CallTypeBottomSheet();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("phone", phone);
        sheet.setArguments(args);
        // The sheet's own tag is still null before it is shown, so it is added without a tag.
        sheet.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), sheet.getTag());
    }

    public static void callPhoneNumber(String phone, Activity activity) {
        callPhone(phone, activity);
    }

    public static void call(Activity activity, String phone) {
        callPhone(activity, phone);
    }

    public static void copyToClipboard(String text, Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is just "text"; the confirmation toast uses the activity as context.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast(getString(com.evredex.android.R.string.copied), activity);
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title lets the user pick the receiving app each time.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Puts fragment in the screen's fragment container (fragmentContainer). */
    public static void addFragment(Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        // Arguments are set only when given, so a null args keeps whatever arguments the fragment
        // already has.
        if (args != null) {
            fragment.setArguments(args);
        }
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .add(com.evredex.android.R.id.fragment_container, fragment, tag);
        // The transaction goes on the back stack under tag, so back removes the fragment again.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit runs asynchronously and throws IllegalStateException if the activity has already
        // saved its state.
        transaction.commit();
    }

    public static void replaceFragment(Bundle args, Fragment fragment, FragmentManager manager, String tag, boolean addToBackStack) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // replace removes whatever fragments the container holds before adding this one.
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .replace(com.evredex.android.R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * After sign-in: a new task from the start screen, whose sync stores the plan and lookup
     * tables before it opens the main screen.
     */
    public static void openMainScreen() {
        refreshAppState();
    }

    /** After a new shop is registered: the user counts as registered, then the main screen. */
    public static void finishRegistration() {
        // apply updates the in-memory value at once, so the restarted start-up flow already reads
        // IS_REGISTERED as true.
        userPrefs().edit().putBoolean("IS_REGISTERED", true).apply();
        openMainScreen();
    }

    public static Object deepCopy(Object object) {
        if (object == null) {
            return null;
        }
        // A round trip through JSON gives a new object of the same runtime class; only fields Gson
        // serialises survive, so transient fields come back at their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(object), object.getClass());
    }

    public static Object copyAddress(Object address) {
        return deepCopy(address);
    }

    public static Object copyParcelable(Parcelable parcelable) {
        // Writes the object into a pooled Parcel and reads it back with its own class loader,
        // giving a separate instance built by its CREATOR.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            // Rewinds to the start; without this the read would begin after the written data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(parcelable.getClass().getClassLoader());
        } finally {
            // recycle returns the Parcel to the pool even when writing or reading throws.
            parcel.recycle();
        }
    }

    /**
     * Null calls are skipped, so a caller can pass fields for requests that were never started.
     */
    public static void cancel(Call<?>... calls) {
        for (Call<?> call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
    }

    public static void cancelCall(Call<?>... calls) {
        cancel(calls);
    }

    public static void cancelCalls(Call<?>... calls) {
        cancel(calls);
    }

    // ---- app state: preferences, login and plan

    private static SharedPreferences userPrefs() {
        // The same USER_DATA file that logout clears.
        return MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
    }

    public static String getAppVersion() {
        try {
            Context context = MyApplication.appContext;
            // versionName of the installed package; an empty string when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getStatusPopupParam() {
        return getAppVersion();
    }

    public static String getDeviceId() {
        // ANDROID_ID is per device and may change after a factory reset; on Android 8 and later it
        // also differs per app signing key.
        return Settings.Secure.getString(MyApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A stored token (SANCTUM_TOKEN, or the legacy TOKEN). */
    public static boolean isLoggedIn() {
        SharedPreferences prefs = userPrefs();
        // Either key counts, so a user stored under the older TOKEN key still counts as logged in.
        return hasText(prefs.getString("SANCTUM_TOKEN", null)) || hasText(prefs.getString("TOKEN", null));
    }

    public static boolean isLoggedIn(Activity activity) {
        return isLoggedIn();
    }

    /** Logged in, else the login screen opens and the caller stops. */
    public static boolean checkAccess(Activity activity) {
        // The login screen opens on top of the current one without clearing the task; a dead
        // activity starts nothing but the method still returns false.
        if (isLoggedIn()) {
            return true;
        }
        if (isActivityAlive(activity)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return false;
    }

    private static SubscriptionInfo storedPlan() {
        // Null when no plan row is stored.
        return MyApplication.database.getUserPlanInvoiceDao().get();
    }

    /** A plan row is stored. */
    public static boolean hasPlan() {
        return storedPlan() != null;
    }

    /** A stored plan with days left. */
    public static boolean hasActivePlan() {
        SubscriptionInfo plan = storedPlan();
        return plan != null && !plan.hasNoRemainingDays();
    }

    public static boolean isPlanActive() {
        return hasActivePlan();
    }

    /** Reserved plans are stored for the user. */
    public static boolean hasMyPlans() {
        // A missing row counts as no reserved plans.
        FlagHolder flag = MyApplication.database.getPlanReservationStatusDao().get();
        return flag != null && flag.enabled;
    }

    public static boolean isPlanManageable() {
        return hasMyPlans();
    }

    public static boolean isNotReserved() {
        return !hasMyPlans();
    }

    /** An active plan that includes the BehSite feature. */
    public static boolean canManageBehSite() {
        // Both checks must pass: without an active plan, a stored feature row is ignored.
        return hasActivePlan()
                && MyApplication.database.getUserActiveFeatureDao().exists("plan-feature-beh-site");
    }

    /** Google Play users see no plan, BehSite or SMS purchase parts. */
    public static boolean shouldHidePlanFeatures() {
        // Defaults to false when the flag was never stored.
        return userPrefs().getBoolean("IS_FROM_GOOGLE_PLAY", false);
    }

    public static boolean isBehLinkHidden() {
        return shouldHidePlanFeatures();
    }

    /** The startup checks run for a signed-in user. */
    public static boolean shouldCheckStatus(Activity activity) {
        return isActivityAlive(activity) && isLoggedIn();
    }

    /** After a plan change the stored plan is stale: start again from the start-up sync. */
    public static void refreshAppState() {
        Context context = MyApplication.appContext;
        // The package's launcher intent; when there is none, the call does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK drops the current screens so none of them keeps showing the stale plan
            // after the restart.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    // ---- stored lookups

    public static List<NamedId> getBanks() {
        return getBankList();
    }

    public static ArrayList<NamedId> getBankList() {
        ArrayList<NamedId> banks = new ArrayList<>();
        // Each stored bank becomes a NamedId with label first and id second; a fresh list is built
        // on each call.
        for (IdLabel bank : MyApplication.database.getBankDao().getAll()) {
            banks.add(new NamedId(bank.label, bank.id));
        }
        return banks;
    }

    public static List<SocialMedia> getSocialMedias() {
        return getSocialMediaList();
    }

    public static ArrayList<SocialMedia> getSocialMediaList() {
        ArrayList<SocialMedia> socials = new ArrayList<>();
        for (KeyedEntry entry : MyApplication.database.getSocialMediaDao().getAll()) {
            // Row order from the DAO is kept.
            socials.add(new SocialMedia(entry.id, entry.title, entry.value));
        }
        return socials;
    }

    public static List<Choice> getUnits() {
        ArrayList<Choice> units = new ArrayList<>();
        for (SimpleEntry entry : MyApplication.database.getUnitDao().getAll()) {
            units.add(new Choice(entry.id, entry.title));
        }
        return units;
    }

    public static ArrayList<Choice> getWeightUnits() {
        // The cast holds because getUnits builds an ArrayList.
        return (ArrayList<Choice>) getUnits();
    }

    public static ArrayList<Slide> getTrackingStatuses() {
        ArrayList<Slide> statuses = new ArrayList<>();
        for (TaggedEntry entry : MyApplication.database.getTrackingStatusDao().getAll()) {
            statuses.add(new Slide(entry.id, entry.title, entry.tag));
        }
        return statuses;
    }

    public static ArrayList<Slide> getSlides() {
        return getTrackingStatuses();
    }

    /** The tracking status with this id, or null. */
    public static Slide getTrackingStatus(int id) {
        // Reloads the statuses from the database on each lookup and returns the first with a
        // matching id.
        for (Slide slide : getTrackingStatuses()) {
            if (slide.getId() == id) {
                return slide;
            }
        }
        return null;
    }

    public static Slide findSlide(int id) {
        return getTrackingStatus(id);
    }

    /** The stored accounting periods (title and length in days). */
    public static ArrayList<ExpirationPolicy> getDateFilters() {
        ArrayList<ExpirationPolicy> filters = new ArrayList<>();
        for (CodedEntry entry : MyApplication.database.getAccountingFilterDao().getAll()) {
            // Each row maps to a policy from its id, title and code, in the DAO's order.
            filters.add(new ExpirationPolicy(entry.id, entry.title, entry.code));
        }
        return filters;
    }

    public static ArrayList<ExpirationPolicy> getTimePeriods() {
        return getDateFilters();
    }

    /** The app's placeholder picture of a service or a product, large or small. */
    public static String getServiceImageUrl(boolean large, boolean isService) {
        String name = (isService ? "ic_service_placeholder" : "ic_product_placeholder") + (large ? "_large" : "");
        return "android.resource://" + MyApplication.appContext.getPackageName() + "/drawable/" + name;
    }

    /** Title and colour of the invoice's status, as the invoice carries it. */
    public static ColorStatus getStatusColor(Invoice invoice) {
        // Reads the status straight from the invoice; nothing is computed here.
        return invoice.getInvoiceStatus();
    }

    public static ColorStatus getInvoiceColor(Invoice invoice) {
        return getStatusColor(invoice);
    }

    public static String trimToNull(String text) {
        return app.utils.AppUtils.trimToNull(text);
    }

    public static long parseLongOrZero(String text) {
        return app.utils.AppUtils.parseLongOrZero(text);
    }

    public static app.model2.CustomDialogData createWarningDialogInfo() {
        return app.utils.AppUtils.createWarningDialogInfo();
    }

    /** A new list holding the same items, so later edits of either list leave the other alone. */
    public static <T> ArrayList<T> copyItemList(List<T> items) {
        // Only the list is copied; the items themselves are shared, and a null list returns null.
        return items == null ? null : new ArrayList<>(items);
    }
}
