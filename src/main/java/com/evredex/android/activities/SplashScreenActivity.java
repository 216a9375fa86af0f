/*
 * Runs the launch screen: it plays the logo animations, checks the network, and then either sends
 * the app's initialization request with cached checksum values or schedules the login step.
 * loadInitialData is the hub: onCreate calls it once, and the retry button calls it again after a
 * short delay, with retryRequested removing the pause before the login runnable. showLoading swaps
 * between the loading and network-error containers, and showError fills the error text from a
 * status key. After login, onUserLoginSuccess starts the push-token fetch and picks between a push
 * bundle, a deep link, or a plain opening of MainActivity.
 */
package com.evredex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import app.model.ChecksumRecord;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

import app.data.AppRepository;

import app.webservice.ShortTimeoutApiProvider;

import app.callbacks.SplashAnimationTask;
import app.callbacks.SplashConfigCallback;
import app.callbacks.SplashLoginRunnable;

public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Delay used for the login runnable once the user has pressed retry, so it runs at once.
   */
  public static final int DEFAULT_CODE = 0;
  public TextView endMoveText, appVersionText, errorConnectionText;
  public LinearLayout loadingContainer, networkErrorContainer;
  public ImageView logoImage, foroushShadowImage, logoShadowImage, behShadowImage;
  public AVLoadingIndicatorView loadingIndicator;
  public SplashScreenActivity currentActivity;
  /**
   * retryRequested is set only by the retry button; loadInitialData reads it to choose the login
   * delay.
   */
  public boolean retryRequested, connectionChecked;
  public String pendingData;
  public boolean navigationDone;
  public AppRepository repository;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.li_retry_connect_button:
        showLoading(true);
        retryRequested = true;
        // Deferring by 50 ms returns control to the main looper first, so the visibility change
        // from showLoading can be drawn before loadInitialData runs again.
        new Handler().postDelayed(this::loadInitialData, 50);
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    LinearLayout li_version = findViewById(R.id.li_version);
    appVersionText = findViewById(R.id.txt_app_version);
    logoImage = findViewById(R.id.img_text);
    loadingIndicator = findViewById(R.id.prg_waiting);
    loadingContainer = findViewById(R.id.li_loading);
    networkErrorContainer = findViewById(R.id.li_network_error_container);
    logoShadowImage = findViewById(R.id.img_text_shadow);
    behShadowImage = findViewById(R.id.img_beh_shadow);
    LinearLayout retryConnectButton = findViewById(R.id.li_retry_connect_button);
    foroushShadowImage = findViewById(R.id.img_foroush_shadow);
    endMoveText = findViewById(R.id.txt_endMove);
    errorConnectionText = findViewById(R.id.txt_errorConnection);
    retryConnectButton.setOnClickListener(this);
    // Clears the app-wide mainScreenOpened flag each time the splash is created.
    MyApplication.instance.mainScreenOpened = false;
    currentActivity = this;
    repository = new AppRepository();
    appVersionText.setText(AppUtils.getAppVersion());
    // Both shadow animations start 600 ms after creation, one arcing from the left and one from
    // the right.
    new Handler().postDelayed(new SplashAnimationTask(this, foroushShadowImage, io.codetail.animation.arcanimator.Side.LEFT), 600);
    new Handler().postDelayed(new SplashAnimationTask(this, behShadowImage, io.codetail.animation.arcanimator.Side.RIGHT), 600);
    showLoading(true);
    // showLoading(true) has just hidden the error container; the spinner itself is then hidden, so
    // no progress indicator shows at launch.
    loadingIndicator.setVisibility(View.GONE);
    SplashCallback callbacks = new SplashCallback(this);
    // Fires 2300 ms after creation, the same pause loadInitialData uses before the login runnable
    // on a first attempt.
    new Handler().postDelayed(new SplashDelayRunnable(callbacks), 2300);
    loadInitialData();
  }

  /**
   * Asks the repository afresh on every call; callers must handle a null record, as
   * loadInitialData does.
   */
  public final ChecksumRecord getHomeData() {
    ChecksumRecord[] recordRef = {null};
    recordRef[0] = repository.checksums.getRecord();
    return recordRef[0];
  }

  /**
   * Offline, it shows the network-error container and waits for retry. Online with valid stored
   * credentials, it sends initializeRequest and SplashConfigCallback handles the reply. Otherwise
   * it posts SplashLoginRunnable.
   */
  public final void loadInitialData() {
    boolean connected = false;
    ConnectivityManager connectivityManager =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // Counts as offline both when there is no active network and when the active one is not
    // connected.
    if (connectivityManager.getActiveNetworkInfo() != null
        && connectivityManager.getActiveNetworkInfo().isConnected()) {
      connected = true;
    }
    if (connected) {
      String tokenValue;
      AppPreferences preferencesManager = new AppPreferences();
      boolean userLoggedIn = preferencesManager.getUser().getIsRegistered();
      tokenValue = preferencesManager.userPrefs.getString("TOKEN", "");
      String sanctumToken = preferencesManager.userPrefs.getString("SANCTUM_TOKEN", "");
      int userId = preferencesManager.getUser().getId();
      // With a sanctum token only the login state counts; otherwise the old token and a user id are needed too
      if (AppUtils.isNotEmpty(sanctumToken)
          ? userLoggedIn
          : AppUtils.isNotEmpty(tokenValue) && userId != 0 && userLoggedIn) {
        String whatsappSetting = null;
        String useFromServices = null;
        String generalUploadSetting = null;
        String productImageUpdateSetting = null;
        String newInvoiceHelp = null;
        String userStatus = null;
        String userInformationCheck = null;
        String uploadCounter = null;
        String shopImages = null;
        String userUploads = null;
        String useTokenFeature = null;
        String defaultGroups = null;
        String defaultInvoiceTitleSettings = null;
        String socialMedia = null;
        String invoiceTitleAutoFiller = null;
        String units = null;
        String paymentMethods = null;
        String bankAccounts = null;
        String invoiceTypes = null;
        String plansList = null;
        String planPopups = null;
        String paymentGateways = null;
        // Without a cached record, every checksum argument below is passed as null and only the
        // app version has a value.
        if (getHomeData() != null) {
          whatsappSetting = getHomeData().whatsappSetting;
          useFromServices = getHomeData().useFromServices;
          generalUploadSetting = getHomeData().generalUploadSetting;
          productImageUpdateSetting = getHomeData().productImageUpdateSetting;
          newInvoiceHelp = getHomeData().newInvoiceHelp;
          userStatus = getHomeData().userStatus;
          userInformationCheck = getHomeData().userInformationCheck;
          uploadCounter = getHomeData().uploadCounter;
          shopImages = getHomeData().shopImages;
          userUploads = getHomeData().userUploads;
          useTokenFeature = getHomeData().useTokenFeature;
          defaultGroups = getHomeData().defaultGroups;
          defaultInvoiceTitleSettings = getHomeData().defaultInvoiceTitleSettings;
          socialMedia = getHomeData().socialMedia;
          invoiceTitleAutoFiller = getHomeData().invoiceTitleAutoFiller;
          units = getHomeData().units;
          paymentMethods = getHomeData().paymentMethods;
          bankAccounts = getHomeData().bankAccounts;
          invoiceTypes = getHomeData().invoiceTypes;
          plansList = getHomeData().plansList;
          planPopups = getHomeData().planPopups;
          paymentGateways = getHomeData().paymentGateways;
        }
        ShortTimeoutApiProvider.getApi()
            .initializeRequest(
                AppUtils.getAppVersion(),
                whatsappSetting,
                useFromServices,
                generalUploadSetting,
                productImageUpdateSetting,
                newInvoiceHelp,
                userStatus,
                userInformationCheck,
                uploadCounter,
                shopImages,
                userUploads,
                useTokenFeature,
                defaultGroups,
                defaultInvoiceTitleSettings,
                socialMedia,
                invoiceTitleAutoFiller,
                units,
                paymentMethods,
                invoiceTypes,
                bankAccounts,
                plansList,
                planPopups,
                paymentGateways)
            .enqueue(new SplashConfigCallback(this));
      } else {
        // The first attempt waits 2300 ms, matching SplashDelayRunnable; after a retry,
        // DEFAULT_CODE makes the delay 0.
        int delay = !retryRequested ? 2300 : DEFAULT_CODE;
        new Handler().postDelayed(new SplashLoginRunnable(this), delay);
      }
    } else {
      // Offline: hide loading and show the retry container; no request is made.
      showLoading(false);
    }
  }

  /**
   * Maps a status key to a string resource. An unrecognized key leaves the message empty, which
   * clears the error text.
   */
  public final void showError(String status) {
    String errorMessage = "";
    switch (status) {
      case "server_error": {
        errorMessage = AppUtils.getResString(R.string.errorToConnectServerToast);
        break;
      }
      case "json_error": {
        errorMessage = AppUtils.getResString(R.string.anErrorHasOccurred);
        break;
      }
      case "network_error": {
        errorMessage = AppUtils.getResString(R.string.noInternetConnection);
        break;
      }
    }
    errorConnectionText.setText(errorMessage);
  }

  /**
   * The two containers always swap. While loading, the error container is INVISIBLE and still
   * keeps its layout space; otherwise the loading container is GONE and frees its space.
   */
  public final void showLoading(boolean show) {
    if (show) {
      loadingContainer.setVisibility(View.VISIBLE);
      networkErrorContainer.setVisibility(View.INVISIBLE);
    } else {
      loadingContainer.setVisibility(View.GONE);
      networkErrorContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Does nothing unless AppUtils.isActivityActive accepts this activity. The bundle, which may be
   * null, is stored under the same "cloudMassagingData" key that onUserLoginSuccess reads, and the
   * splash finishes so Back does not return to it.
   */
  public final void openMainWithPush(Bundle cloudMessageData) {
    if (AppUtils.isActivityActive(this)) {
      Intent then = new Intent(this, MainActivity.class);
      then.putExtra("cloudMassagingData", cloudMessageData);
      startActivity(then);
      currentActivity.finish();
    }
  }

  public final void onUserLoginSuccess() {
    Log.i("DevLog", "userLoginSuccessfullyHandler: ");
    // The whole login follow-up is skipped once the activity is destroyed.
    if (!isDestroyed()) {
      PushTokenCallback pushTokenCallback = new PushTokenCallback() {};
      // The token fetch is asynchronous: FirebaseTokenListener handles the result, and navigation
      // below goes ahead without waiting for it.
      FirebaseMessaging
          .getInstance()
          .getToken()
          .addOnCompleteListener(new FirebaseTokenListener(this, pushTokenCallback));
      // A push payload in the launching intent takes priority over any deep link.
      if (getIntent().getBundleExtra("cloudMassagingData") != null) {
        openMainWithPush(getIntent().getBundleExtra("cloudMassagingData"));
      } else {
        String deepLinkString = null;
        Intent linkIntent = getIntent();
        if (linkIntent != null && linkIntent.getData() != null) {
          deepLinkString = linkIntent.getData().toString();
        }
        if (deepLinkString != null) {
          // Only the success-plan link opens MainActivity. The three other known links just close
          // the splash, and a link matching no case leaves the splash open.
          switch (deepLinkString) {
            case ("shop.example://success-plan"): {
              openMainWithPush(null);
              break;
            }
            case ("shop.example://fail-plan"): {
              currentActivity.finish();
              break;
            }
            case ("shop.example://success-sms"): {
              currentActivity.finish();
              break;
            }
            case ("shop.example://fail-sms"): {
              currentActivity.finish();
              break;
            }
          }
        } else {
          // Plain launch with neither push data nor a link.
          openMainWithPush(null);
        }
      }
    }
  }

  public interface NavigationListener {}

  /**
   * Empty interface; an anonymous instance of it is handed to FirebaseTokenListener in
   * onUserLoginSuccess.
   */
  public interface PushTokenCallback {}
}
