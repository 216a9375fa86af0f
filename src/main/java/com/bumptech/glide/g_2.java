/*
 * Static helpers for app screens: replacing subscription and plan rows in the app database,
 * building delete-dialog texts, formatting day and hour durations from string resources,
 * stretching an AnimatorSet to its longest child, small math and string utilities, storing
 * lifecycle owners as view tags, and starting uCrop on an image with an output file in the cache
 * directory. Both database methods work on the AppDatabase instance for MyApplication.appContext
 * and clear tables before inserting. The class holds no mutable state; INSTANCE is created at
 * class load.
 */
package com.bumptech.glide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import app.checksum.ConfigDao;
import app.checksum.PlanDao;
import app.checksum.PlanDurationInvoiceDao;
import app.checksum.PlanDurationInfoDao;
import app.checksum.PlanFeatureDao;
import app.checksum.PlanLimitationDao;
import app.checksum.RelatedItemDao;
import app.checksum.UserActiveFeatureDao;
import app.checksum.UserPlanInvoiceDao;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.yalantis.ucrop.UCropActivity;


import app.model.Plan;
import app.model.PlanDuration;
import app.model.PlanDurationInfo;
import app.model.PlanDurationInvoice;
import app.model.PlanFeature;
import app.model.PlanFeatureItem;
import app.model.PlanLimitation;
import app.model.SubscriptionInfo;

import app.model2.Attachment;
import app.model2.DialogInfo;

import app.ui2.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public static final g_2 INSTANCE = new g_2();

    /**
     * The user plan invoice and active feature tables are cleared first, so a null info, or an
     * info with null features, leaves both empty. Nothing is inserted unless both are present.
     */
    public static void saveEntities(SubscriptionInfo info) {
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.getChecksumDao();
        db.getAboutUsDao();
        db.getPlanReservationStatusDao();
        UserPlanInvoiceDao userPlanInvoice = db.getUserPlanInvoiceDao();
        UserActiveFeatureDao userActiveFeature = db.getUserActiveFeatureDao();
        db.getDatabaseSettingDao();
        db.getSortInvoiceDao();
        db.getSocialMediaDao();
        db.getTrackingStatusDao();
        db.getProductImageUploadSettingDao();
        db.getPaymentMethodDao();
        db.getInvoiceTypeDao();
        db.getUnitDao();
        db.getPlanDurationDao();
        db.getPlanFeatureDao();
        db.getPlanDurationInvoiceDao();
        db.getProductImageUploadSettingDao();
        db.getBankDao();
        db.getSortProductDao();
        db.getChargePackageDao();
        db.getPaymentGatewayDao();
        db.getTooltipDao();
        db.getPlanFeaturesPopupDao();
        db.getStockStatusDao();
        db.getBehSiteGeneralSettingDao();
        db.getImageReferenceDao();
        db.getUploadFileSettingDao();
        db.getDialogsShowingStatusDao();
        db.getUserActiveFeatureDao();
        db.getPlanDurationsInfoDao();
        db.getInvoiceStatusDao();
        db.getPlanLimitationDao();
        db.getPlanDao();
        db.getAccountingFilterDao();
        db.getProductTypeDao();

        userPlanInvoice.clear();
        userActiveFeature.clear();
        if (info == null)
            return;

        List<PlanFeature> features = info.features;
        if (features == null)
            return;
        userPlanInvoice.insert(info);
        userActiveFeature.insert(features);
    }

    /**
     * title is a string resource id; the cancel and delete labels come from fixed resources.
     */
    public static DialogInfo createDeleteDialog(int title) {
        return new DialogInfo(AppUtils.getString(title), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete));
    }

    /**
     * Computes the largest startDelay + duration, for example 300 ms from one animator with 100 +
     * 200 and another with 0 + 250, and inserts a value animator of that length at index 0. The
     * caller's list is changed, so it must support add; a fixed-size or immutable list throws
     * UnsupportedOperationException.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animators) {
        int size = animators.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            long startDelay = animator.getStartDelay();
            maxDuration = Math.max(maxDuration, startDelay + animator.getDuration());
        }

        ValueAnimator delay = ValueAnimator.ofInt(0, 0);
        delay.setDuration(maxDuration);
        animators.add(0, delay);
        animatorSet.playTogether(animators);
    }

    /**
     * Null and zero both count as absent.
     */
    public static boolean isNonZero(Integer num) {
        return num != null && num != 0;
    }

    public static String getDayLabel() {
        return AppUtils.getString(R.string.day);
    }

    public static String getHourLabel() {
        return AppUtils.getString(R.string.hour);
    }

    /**
     * An attachment can be picked only when it has a thumbnail URI, a file name that
     * AppUtils.isNotNullOrEmpty accepts, and is not already selected.
     */
    public static boolean isSelectableItem(Attachment attachment) {
        if (attachment == null)
            return false;

        if (attachment.thumbUri == null)
            return false;

        if (!AppUtils.isNotNullOrEmpty(attachment.getFileName()))
            return false;

        return !attachment.selected;
    }

    /**
     * Joins the non-zero parts with double spaces: 2 days and 0 hours give "2  " plus the day
     * label, and both non-zero add the "and" label between them. When both are null or zero, the
     * unknown label is returned.
     */
    public static String formatDayHourLabel(Integer days, Integer hours) {
        boolean showDays = isNonZero(days);
        boolean showHours = isNonZero(hours);

        if (showDays && (!showHours))
            return days + "  " + getDayLabel();

        if ((!showDays) && showHours)
            return hours + "  " + getHourLabel();

        if (showDays && showHours)
            return days + "  " + getDayLabel() + "  " + AppUtils.getString(R.string.and) + "  " + hours + "  " + getHourLabel();

        return AppUtils.getString(R.string.unKnown);
    }

    public static DialogInfo createDeleteConfirmDialog() {
        return new DialogInfo(AppUtils.getString(R.string.wannaDeletingTitle), AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete));
    }

    /**
     * True only when every bit of source is set in the event's source mask, so a source of 0
     * always matches.
     */
    public static boolean hasSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * str1 must be as long as str2 or one character longer, or the call throws; characters
     * alternate starting from str1, so "ace" and "bd" give "abcde".
     */
    public static String interleaveStrings(String str1, String str2) {
        int lengthDifference = str1.length() - str2.length();
        if (lengthDifference < 0 || lengthDifference > 1)
            throw new IllegalArgumentException("Invalid input received");

        StringBuilder builder = new StringBuilder(str1.length() + str2.length());
        for (int index = 0; index < str1.length(); index++) {
            builder.append(str1.charAt(index));
            if (str2.length() > index) {
                builder.append(str2.charAt(index));
            }
        }
        return builder.toString();
    }

    /**
     * Not clamped: ratio 0 gives start, 1 gives end, values outside 0..1 extrapolate, and 10 to 20
     * at 0.25 gives 12.5.
     */
    public static float lerp(float start, float end, float ratio) {
        return ratio * end + (1.0f - ratio) * start;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float diffX = x2 - x1;
        float diffY = y2 - y1;
        // Math.hypot avoids overflow or underflow in the intermediate squares.
        return (float) Math.hypot(diffX, diffY);
    }

    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        // Stored under a fixed tag id, so a later call for the same view replaces the earlier
        // owner.
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    public static final void setSavedStateRegistryOwner(View view, androidx.savedstate.SavedStateRegistryOwner registryOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, registryOwner);
    }

    /**
     * The crop result comes back to the activity's onActivityResult with request code 69. The
     * output is a new JPEG name in the cache directory, and the toolbar title is set to an empty
     * string.
     */
    public static void startImageCrop(FragmentActivity activity, Uri sourceUri) {
        Uri destinationUri = createCropOutputUri();
        Bundle options = new Bundle();
        options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");

        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        b.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        // The options bundle is merged after the input and output URIs, so its keys are added
        // alongside them.
        b.putAll(options);

        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(b);

        activity.startActivityForResult(intent, 69);
    }

    public static Uri createCropOutputUri() {
        // Only builds a file URI for a new name in the cache directory; the file is not created
        // here.
        return Uri.fromFile(new File(app.utils.AppUtils.getCacheDirectory(), app.utils.AppUtils.createJpegFileName()));
    }

    public static final byte[] base64Alphabet = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81,
            82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
            112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    public static final int[] pinViewAttrs = new int[] {R.attr.pinAnimationType, R.attr.pinBackgroundDrawable, R.attr.pinBackgroundIsSquare, R.attr.pinCharacterMask,
            R.attr.pinCharacterSpacing, R.attr.pinLineColors, R.attr.pinLineStroke, R.attr.pinLineStrokeSelected, R.attr.pinRepeatedHint, R.attr.pinTextBottomPadding};

    /**
     * Pads to two characters only when shorter: "7" gives "07", and an empty string gives "0".
     */
    public static String padWithZero(String str) {
        return str.length() < 2 ? "0" + str : str;
    }

    /**
     * A null list returns before anything is deleted. Otherwise the plan tables are emptied, and
     * each plan's durations and features are inserted while looping. Limitations, duration infos
     * and duration invoices are collected and inserted after the loop, then the plans themselves,
     * then the installation id is stored as the plans checksum through the checksum DAO.
     */
    public static void insertAllEntities(List<Plan> list, String installationId) {
        AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
        db.getChecksumDao();
        db.getAboutUsDao();
        db.getPlanReservationStatusDao();
        db.getUserPlanInvoiceDao();
        db.getGeneralUploadSettingDao();
        db.getDatabaseSettingDao();
        db.getSortInvoiceDao();
        PlanDurationInvoiceDao planDao = db.getPlanDurationInvoiceDao();
        PlanDurationInfoDao planDurationInfo = db.getPlanDurationsInfoDao();
        db.getProductImageUploadSettingDao();
        // relatedItem is the DAO from getPlanDurationDao, chargePackage the one from getPlanDao,
        // and plansInfo the one from getChecksumDao.
        RelatedItemDao relatedItem = db.getPlanDurationDao();
        PlanLimitationDao planLimitation = db.getPlanLimitationDao();
        PlanFeatureDao planFeature = db.getPlanFeatureDao();
        db.getPlanDurationDao();
        db.getPlanFeatureDao();
        db.getPlanDurationInvoiceDao();
        db.getProductImageUploadSettingDao();
        db.getBankDao();
        db.getSortProductDao();
        PlanDao chargePackage = db.getPlanDao();
        db.getPaymentGatewayDao();
        db.getTooltipDao();
        db.getPlanFeaturesPopupDao();
        db.getStockStatusDao();
        db.getBehSiteGeneralSettingDao();
        db.getImageReferenceDao();
        db.getUploadFileSettingDao();
        db.getDialogsShowingStatusDao();
        db.getUserActiveFeatureDao();
        ConfigDao plansInfo = db.getChecksumDao();
        db.getInvoiceStatusDao();
        db.getPlanLimitationDao();
        db.getPlanDao();
        db.getAccountingFilterDao();
        db.getProductTypeDao();
        if (list == null)
            return;

        chargePackage.deleteAll();
        planFeature.deleteAll();
        planLimitation.clear();
        relatedItem.deleteAll();
        planDurationInfo.clear();
        planDao.clear();

        List<PlanLimitation> planLimitations = new ArrayList<>();
        List<PlanDurationInfo> planDurationInfo2 = new ArrayList<>();
        List<PlanDurationInvoice> planDurationInvoiceList = new ArrayList<>();

        for (Plan plan : list) {
            if (plan.getPlanLimitation() != null)
                planLimitations.add(plan.getPlanLimitation());

            if (plan.getPlanDurationInfo() != null)
                planDurationInfo2.add(plan.getPlanDurationInfo());

            List<PlanDuration> planDurations = plan.getPlanDurations();
            if (planDurations != null)
                relatedItem.insertAll(planDurations);

            List<PlanFeatureItem> planFeatureItem2 = plan.getPlanFeatures();
            if (planFeatureItem2 != null)
                planFeature.insertAll(planFeatureItem2);


            // The durations are read again to collect each one's invoice; durations without an
            // invoice are skipped.
            List<PlanDuration> planDurations2 = plan.getPlanDurations();

            List<PlanDurationInvoice> durationInvoices = new ArrayList<>();
            if (planDurations2 != null) {
                for (PlanDuration duration : planDurations2) {
                    PlanDurationInvoice inv = duration.getPlanDurationInvoice();
                    if (inv != null) {
                        durationInvoices.add(inv);
                    }
                }
            }
            planDurationInvoiceList.addAll(durationInvoices);
        }

        planDao.insertAll(planDurationInvoiceList);
        planDurationInfo.insert(planDurationInfo2);
        planLimitation.insert(planLimitations);
        chargePackage.insertAll(list);
        // Runs only after every insert above succeeds; an exception earlier leaves the previous
        // checksum in place.
        plansInfo.setPlansChecksum(installationId);
    }

}
