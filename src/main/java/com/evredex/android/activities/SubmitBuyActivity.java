/*
 * Shows the checkout screen for one plan duration and lets the user apply a coupon and pay.
 * onCreate reads the PlanDuration parcel from the intent, loads the matching cached
 * PlanDurationInvoice from the database, and fills or hides each price, title and icon view from
 * it; if no invoice is cached, the screen closes. The coupon field has a text watcher and a submit
 * button that calls applyCoupon, while the bottom pay button calls createPlanInvoice with the same
 * coupon text. Both requests first raise the loading overlay, and the static hideLoading takes it
 * down again.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.r0_2;

import app.checksum.PlanDurationInvoiceDao;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.model.PlanDuration;
import app.model.PlanDurationInvoice;

import app.network.DirectResponseCallback;
import app.network.ModelResponseCallback;

import app.ui2.ImageLoader;
import app.ui2.AppUtils;
import app.ui2.AppPreferences;
import app.ui2.TermsLinkHelper;

import app.ui2.AppUtils;

import app.callbacks.SubmitBuyCouponCallback;
import app.callbacks.SubmitBuyOrderCallback;

import app.webservice.ShortTimeoutApiProvider;

import app.ui2.AppUtils.TextChangeListener;

public class SubmitBuyActivity extends AppCompatActivity implements View.OnClickListener {
  public static final int ZERO_VALUE = 0;
  public EditText couponInput;
  public LinearLayout couponInputLayout, couponLayout, perMonthPriceLayout;
  public TextView perMonthPriceTitleText, finalPriceTitleText, discountTitleText,
      discountButtonText, pricePerMonthText, finalPriceText;
  public TextView oldPricePerMonthText, finalOldPriceText, submitCouponButton, perMonthOldPriceDivider, errorText, termsText;
  public TextView pricePerMonthUnitText, oldPricePerMonthUnitText, finalPriceUnitText,
      finalOldPriceUnitText, oldPriceDivider;
  public TextView invoiceTitleText, subTitleText;
  public FrameLayout oldPerMonthPriceFrame, oldFinalPriceFrame;
  public ImageView topImage, discountIcon, arrowImage;
  public SubmitBuyActivity currentActivity;
  public boolean couponApplied;

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_coupon:
        // Tapping the coupon row opens the keyboard on the coupon input.
        AppUtils.showKeyboard(couponInput, currentActivity);
        break;
      case R.id.txt_submitCoupon:
        if (!r0_2.g()) {
          // The overlay goes up before the request; hideLoading is the matching call that removes
          // it.
          AppUtils.toggleLoading(getRootView(), true);
          String code = android.support.v4.media.b_2.c(couponInput);
          int planId = getPlanDuration().id;
          SubmitBuyOrderCallback callback = new SubmitBuyOrderCallback(this);
          // DirectResponseCallback wraps SubmitBuyOrderCallback, which is given this activity.
          ShortTimeoutApiProvider.getApi().applyCoupon(code, planId)
              .enqueue(new DirectResponseCallback(callback));
        }
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_submit_buy);
    currentActivity = this;
    perMonthPriceLayout = findViewById(R.id.li_perMonthPrice);
    finalPriceUnitText = findViewById(R.id.txt_finalPriceUnitTitle);
    finalOldPriceUnitText = findViewById(R.id.txt_finalOldPriceUnitTitle);
    pricePerMonthUnitText = findViewById(R.id.txt_pricePerMonthUnitTitle);
    oldPricePerMonthUnitText = findViewById(R.id.txt_oldPricePerMonthUnitTitle);
    oldPerMonthPriceFrame = findViewById(R.id.frm_oldPerMonthPrice);
    perMonthPriceTitleText = findViewById(R.id.txt_perMonthPriceTitle);
    subTitleText = findViewById(R.id.txt_subTitle);
    invoiceTitleText = findViewById(R.id.txt_invoiceTitle);
    oldFinalPriceFrame = findViewById(R.id.frm_oldFinalPrice);
    finalPriceTitleText = findViewById(R.id.txt_priceFinalTitle);
    topImage = findViewById(R.id.img_topImage);
    discountButtonText = findViewById(R.id.txt_discountButtonTitle);
    discountTitleText = findViewById(R.id.txt_discountTitle);
    discountIcon = findViewById(R.id.img_discountIcon);
    submitCouponButton = findViewById(R.id.txt_submitCoupon);
    couponInput = findViewById(R.id.edt_coupon);
    couponLayout = findViewById(R.id.ll_coupon);
    arrowImage = findViewById(R.id.img_arrow);
    pricePerMonthText = findViewById(R.id.txt_pricePerMonth);
    oldPricePerMonthText = findViewById(R.id.txt_oldPricePerMonth);
    finalPriceText = findViewById(R.id.txt_finalPrice);
    finalOldPriceText = findViewById(R.id.txt_finalOldPrice);
    errorText = findViewById(R.id.txt_error);
    couponInputLayout = findViewById(R.id.ll_couponInput);
    perMonthOldPriceDivider = findViewById(R.id.txt_perMonthOldPriceDivider);
    oldPriceDivider = findViewById(R.id.txt_oldPriceDivider);
    termsText = findViewById(R.id.txt_terms);
    submitCouponButton.setOnClickListener(this);
    couponLayout.setOnClickListener(this);
    AppUtils.setupToolbar(
        currentActivity, getRootView(), AppUtils.getResString(R.string.finalFactor), 0, true);
    AppPreferences preferencesManager = new AppPreferences();
    // finish() only marks the activity to close; onCreate keeps running and still binds the views
    // below.
    if (preferencesManager.getUser().getGooglePlay()) {
      finish();
    }
    AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
    appDatabase.getChecksumDao();
    appDatabase.getAboutUsDao();
    appDatabase.getPlanReservationStatusDao();
    appDatabase.getUserPlanInvoiceDao();
    appDatabase.getGeneralUploadSettingDao();
    appDatabase.getDatabaseSettingDao();
    appDatabase.getSortInvoiceDao();
    // planDao is the DAO that supplies the cached invoice for the selected plan duration.
    PlanDurationInvoiceDao planDao = appDatabase.getPlanDurationInvoiceDao();
    appDatabase.getTrackingStatusDao();
    appDatabase.getProductImageUploadSettingDao();
    appDatabase.getPaymentMethodDao();
    appDatabase.getInvoiceTypeDao();
    appDatabase.getUnitDao();
    appDatabase.getPlanDurationDao();
    appDatabase.getPlanFeatureDao();
    appDatabase.getPlanDurationInvoiceDao();
    appDatabase.getSortInvoiceDao();
    appDatabase.getBankDao();
    appDatabase.getSortProductDao();
    appDatabase.getChargePackageDao();
    appDatabase.getPaymentGatewayDao();
    appDatabase.getTooltipDao();
    appDatabase.getPlanFeaturesPopupDao();
    appDatabase.getStockStatusDao();
    appDatabase.getBehSiteGeneralSettingDao();
    appDatabase.getImageReferenceDao();
    appDatabase.getUploadFileSettingDao();
    appDatabase.getDialogsShowingStatusDao();
    appDatabase.getUserActiveFeatureDao();
    appDatabase.getPlanDurationsInfoDao();
    appDatabase.getInvoiceStatusDao();
    appDatabase.getPlanLimitationDao();
    appDatabase.getPlanDao();
    appDatabase.getAccountingFilterDao();
    appDatabase.getProductTypeDao();
    // Looked up by the id of the intent's PlanDuration; null means nothing is cached and the
    // screen closes below.
    PlanDurationInvoice planDurationInvoice = planDao.getPlan(getPlanDuration().id);
    if (planDurationInvoice != null) {
      ImageLoader.load(
          currentActivity, planDurationInvoice.getBackgroundImage(), topImage, null);
      // The per-month title's alignment follows the old total price, not the per-month old price:
      // right-aligned when it is non-empty, centred otherwise.
      if (AppUtils.isNotEmpty(planDurationInvoice.getOldPrice())) {
        perMonthPriceTitleText.setGravity(Gravity.RIGHT);
      } else {
        perMonthPriceTitleText.setGravity(Gravity.CENTER);
      }
      String price = planDurationInvoice.getPerMonthPrice();
      String oldPrice = planDurationInvoice.getPerMonthOldPrice();
      // The arrow shows only when both per-month prices are non-empty; for example, price "100"
      // with an empty old price hides it.
      if (AppUtils.isNotEmpty(price) && AppUtils.isNotEmpty(oldPrice)) {
        arrowImage.setVisibility(View.VISIBLE);
      } else {
        arrowImage.setVisibility(View.GONE);
      }
      // Each old-price frame and the per-month block is hidden when its own value is empty.
      if (AppUtils.isNotEmpty(planDurationInvoice.getPerMonthOldPrice())) {
        oldPerMonthPriceFrame.setVisibility(View.VISIBLE);
      } else {
        oldPerMonthPriceFrame.setVisibility(View.GONE);
      }
      if (AppUtils.isNotEmpty(planDurationInvoice.getPerMonthPrice())) {
        perMonthPriceLayout.setVisibility(View.VISIBLE);
      } else {
        perMonthPriceLayout.setVisibility(View.GONE);
      }
      if (AppUtils.isNotEmpty(planDurationInvoice.getOldPrice())) {
        oldFinalPriceFrame.setVisibility(View.VISIBLE);
      } else {
        oldFinalPriceFrame.setVisibility(View.GONE);
      }
      // The unit titles are shared in pairs: the monthly unit title goes on both per-month texts,
      // and the unit title goes on both total texts.
      AppUtils.setTextOrHide(
          oldPricePerMonthUnitText, planDurationInvoice.getMonthlyUnitPriceTitle());
      AppUtils.setTextOrHide(
          pricePerMonthUnitText, planDurationInvoice.getMonthlyUnitPriceTitle());
      AppUtils.setTextOrHide(
          finalOldPriceUnitText, planDurationInvoice.getUnitPriceTitle());
      AppUtils.setTextOrHide(
          finalPriceUnitText, planDurationInvoice.getUnitPriceTitle());
      // Only the title passes through AppUtils.formatWords; the other texts are set as stored.
      String invoiceTitle = AppUtils.formatWords(planDurationInvoice.getTitle());
      AppUtils.setTextOrHide(invoiceTitleText, invoiceTitle);
      AppUtils.setTextOrHide(subTitleText, planDurationInvoice.getSubTitle());
      AppUtils.setTextOrHide(
          perMonthPriceTitleText, planDurationInvoice.getPerMonthPriceTitle());
      AppUtils.setTextOrHide(
          finalPriceTitleText, planDurationInvoice.getPriceFinalTitle());
      AppUtils.setTextOrHide(discountTitleText, planDurationInvoice.getDiscountTitle());
      AppUtils.setTextOrHide(
          discountButtonText, planDurationInvoice.getDiscountButtonTitle());
      AppUtils.setTextOrHide(
          oldPricePerMonthText, planDurationInvoice.getPerMonthOldPrice());
      AppUtils.setTextOrHide(finalOldPriceText, planDurationInvoice.getOldPrice());
      AppUtils.setTextOrHide(finalPriceText, planDurationInvoice.getPrice());
      AppUtils.setTextOrHide(pricePerMonthText, planDurationInvoice.getPerMonthPrice());
      loadDiscountIcon(planDurationInvoice.getDiscountIcon());
      // The dividers join price and unit with literal spaces, three for the total and two for the
      // per-month price; for example, old price "500" and unit "X" give "500   X".
      oldPriceDivider.setText(
          planDurationInvoice.getOldPrice() + "   " + planDurationInvoice.getUnitPriceTitle());
      perMonthOldPriceDivider.setText(
          planDurationInvoice.getPerMonthOldPrice()
              + "  "
              + planDurationInvoice.getMonthlyUnitPriceTitle());
    } else {
      // No cached invoice for this plan, so the screen closes.
      currentActivity.finish();
    }
    AppUtils.setupBottomButton(
        getRootView(),
        AppUtils.getResString(R.string.pay),
        new AppUtils.ActionCallback() {

          @Override
          public void onAction() {
            AppUtils.toggleLoading(getRootView(), true);
            // Pay sends whatever is in the coupon field, even if it was never submitted with the
            // coupon button.
            String couponValue = android.support.v4.media.b_2.c(couponInput);
            int planIdValue = getPlanDuration().id;
            SubmitBuyCouponCallback callback = new SubmitBuyCouponCallback(currentActivity);
            // The argument order differs from applyCoupon: plan id first, then the coupon text.
            ShortTimeoutApiProvider.getApi().createPlanInvoice(planIdValue, couponValue)
                .enqueue(new ModelResponseCallback(callback));
          }
        });
    AppUtils.addTextWatcher(
        couponInput,
        new TextChangeListener() {
          @Override
          public void isEmpty() {}

          @Override
          public void onTextChanged() {
            // Any edit resets the field background and clears the error text, so a shown error
            // disappears on the next keystroke.
            couponInputLayout.setBackgroundResource(R.drawable.round_input_r10);
            errorText.setVisibility(View.GONE);
            errorText.setText("");
            // Submit is visible only for non-blank text; for example, "  " trims to empty and
            // hides it.
            if (currentActivity.couponInput.getText().toString().trim().isEmpty()) {
              currentActivity.submitCouponButton.setVisibility(View.GONE);
            } else {
              currentActivity.submitCouponButton.setVisibility(View.VISIBLE);
            }
          }
        });
    TermsLinkHelper linkHelper = new TermsLinkHelper();
    // Adds the terms links to termsText using the "plans" key.
    linkHelper.appendLinks(
        currentActivity,
        termsText,
        "plans");
  }

  /**
   * Loads and shows the icon only when the URL is non-empty; otherwise the icon view is hidden.
   */
  public final void loadDiscountIcon(String imageUrl) {
    if (AppUtils.isNotEmpty(imageUrl)) {
      ImageLoader.load(currentActivity, imageUrl, discountIcon, null);
      discountIcon.setVisibility(View.VISIBLE);
    } else {
      discountIcon.setVisibility(View.GONE);
    }
  }

  /**
   * Static, so a callback holding the activity can clear the overlay that both request paths
   * raise.
   */
  public static void hideLoading(SubmitBuyActivity activity) {
    AppUtils.toggleLoading(activity.getRootView(), false);
  }

  /**
   * Resolved again on every call through AppUtils.findRootView.
   */
  public final View getRootView() {
    return AppUtils.findRootView(currentActivity);
  }

  /**
   * Reads the "planDuration" parcelable extra on every call. onCreate, the coupon submit and the
   * pay button all use its id, so a missing extra gives null and .id would throw.
   */
  public final PlanDuration getPlanDuration() {
    return getIntent().getParcelableExtra("planDuration");
  }
}
