/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript and zoom enabled. A
 * loading indicator appears on create and a progress indicator on each link followed in the page.
 * WebPageClient hides both, plus the swipe-refresh spinner, when a page finishes or any kind of
 * load error arrives. Back steps through the WebView history before leaving the activity.
 */
package com.evredex.android.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evredex.android.R;

import app.ui2.AppUtils;

import app.callbacks.WebViewRefreshListener;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public WebView contentWebView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onBackPressed() {
        // The indicators are cleared before stepping back; the activity itself closes only when no
        // history remains.
        if (contentWebView.canGoBack()) {
            hideLoading();
            contentWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        contentWebView = findViewById(R.id.webView);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        // The loading indicator stays up until WebPageClient calls hideLoading on finish or error.
        AppUtils.setLoadingVisible(getRootContent(), true);

        setupWebView();

        // Pull-to-refresh goes to WebViewRefreshListener, and hideLoading stops its spinner.
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener(this));

        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.evreDex), DEFAULT_VALUE, true);

    }

    /**
     * Clears both indicators and the refresh spinner. It runs from back and from every
     * WebPageClient callback, so it may run several times for one page.
     */
    public final void hideLoading() {
        AppUtils.setLoadingVisible(getRootContent(), false);
        AppUtils.setProgressVisible(getRootContent(), false);
        refreshLayout.setRefreshing(false);
    }

    public final void setupWebView() {
        // The client is set before loadUrl, so the first load already reports to WebPageClient.
        contentWebView.setWebViewClient(new WebPageClient());
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setSupportZoom(true);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Root view of the content frame, passed to the AppUtils indicator helpers.
     */
    public final View getRootContent() {
        return findViewById(android.R.id.content).getRootView();
    }

    /**
     * An inner class so its callbacks can reach hideLoading and getRootContent of the enclosing
     * activity.
     */
    public final class WebPageClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideLoading();
        }

        @Override
        public final void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoading();
        }

        @Override
        public final void onReceivedHttpError(final WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            hideLoading();
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            hideLoading();
        }

        /**
         * Every link followed from the page loads in this WebView with progress shown; returning
         * true keeps the WebView from also handling the url itself.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppUtils.setProgressVisible(getRootContent(), true);
            view.loadUrl(url);
            return true;
        }

    }

}
