/*
 * Hosts a WebView that loads an authorization or card-binding page and returns the first matching
 * redirect URL to the caller. The intent builders pack the URL, query params, POST body, redirect
 * prefixes and bind flag into extras, and onCreate hands them to OnAuthActivityPresenter, which
 * drives loading through PaymentView callbacks. The WebView is kept in the presenter and wrapped
 * in a MutableContextWrapper, so it can be reattached to a recreated activity. AuthWebViewClient
 * watches navigation for the redirect prefixes, and ProgressChromeClient reports load progress;
 * both hold the presenter weakly.
 */
package ru.quasano.sdk.fines.presentation.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import extensions.BundleMaps;

import app.common2.LayoutIds;
import app.common2.ViewIds;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import payment.BaseActivity;
import payment.PaymentView;

import ru.quasano.sdk.fines.YooFinesSDK;

public final class OnAuthActivity extends BaseActivity<OnAuthActivityPresenter> implements PaymentView {

    @InjectPresenter
    OnAuthActivityPresenter presenter;

    /**
     * Last URL passed to showUrl; saved under "URL" in onSaveInstanceState and restored in
     * onCreate.
     */
    private String url;

    /**
     * Read from the "bind_card" extra in onCreate; it selects which analytics events the WebView
     * client sends.
     */
    boolean bindCard;

    private WebView webView;

    /**
     * Removes every cookie from the WebView cookie store, with no completion callback, then
     * flushes so the removal is persisted.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * url must be non-empty or IllegalArgumentException is thrown; urlParams is stored as a
     * Bundle, which the presenter turns back into a map.
     */
    public static Intent createIntent(Context context, String url, Map<String, String> urlParams, byte[] postParams, String redirectSuccess, String redirectFail, boolean bindCard) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is null or empty");
        }

        Intent intent = new Intent(context, OnAuthActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("url_params", BundleMaps.fromMap(urlParams));
        intent.putExtra("post_params", postParams);
        intent.putExtra("redirect_success", redirectSuccess);
        intent.putExtra("redirect_fail", redirectFail);
        intent.putExtra("bind_card", bindCard);
        return intent;
    }

    /**
     * Like createIntent, but it replaces one encoded substring in the POST body and sets no
     * "bind_card" extra, so onCreate reads false and the page is posted directly. The body goes
     * through the platform default charset in both directions.
     */
    public static Intent createIntentWithCardFix(Context context, String url, Map<String, String> urlParams, @Nullable byte[] postParams, String redirectSuccess, @Nullable String redirectFail) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is null or empty");
        }

        byte[] ddosProtectPostParams = new String(postParams)
                .replace("%22cards%22%29", "%22card%22%29")
                .getBytes();

        Intent intent = new Intent(context, OnAuthActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("url_params", BundleMaps.fromMap(urlParams));
        intent.putExtra("post_params", ddosProtectPostParams);
        intent.putExtra("redirect_success", redirectSuccess);
        intent.putExtra("redirect_fail", redirectFail);
        return intent;
    }

    /**
     * Builds "?k1=v1&k2=v2" with UTF-8 form encoding of keys and values, in the map's iteration
     * order; an empty map gives "". Example: {a: "x y"} gives "?a=x+y".
     */
    private static String buildQueryString(Map<String, String> parameters) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }

            try {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append('=');
                builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!parameters.isEmpty()) {
            // The '?' is prepended last, so the loop only needs to check for a non-empty builder
            // to decide on '&'.
            builder.insert(0, '?');
        }

        return builder.toString();
    }

    @Override
    public void showError(String response) {
        // Renders the given HTML string directly; the presenter also uses it to show its
        // auto-submit form.
        webView.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null);
    }

    @Override
    public void showPaymentForm(String uri, Map<String, String> urlParams, byte[] postParams) {
        presenter.getViewState().setProgressVisible(true);
        webView.postUrl(uri + buildQueryString(urlParams), postParams);
    }

    @Override
    protected int getFragmentContainerId() {
        return ViewIds.container;
    }

    /**
     * Runs in onCreate on first creation, and again when the presenter has no WebView. The
     * presenter keeps the instance, and the chrome client reports progress back to it. Cookies are
     * cleared on each setup.
     */
    @SuppressLint("SetJavaScriptEnabled")
    void setupWebView() {
        // The WebView is created with a wrapper around the activity context and handed to the
        // presenter so it survives recreation.
        webView = new WebView(new MutableContextWrapper(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressChromeClient(presenter));
        presenter.attachWebView(webView);
        try {
            clearCookies(this);
        } catch ( Exception ex) {
            // failures while clearing cookies are ignored
        }
    }

    @ProvidePresenter
    public OnAuthActivityPresenter providePresenter() {
        return getOrCreatePresenter();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showUrl(String url) {
        this.url = url;
        Intent intent = new Intent();
        intent.putExtra("auth_url", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Toggles the whole WebView, separately from the progress bar that showLoading and
        // hideLoading drive.
        webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and only leaves the activity when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityOnAuth);
        String redirectSuccess = getIntent().getStringExtra("redirect_success");
        String redirectFail = getIntent().getStringExtra("redirect_fail");

        // On a fresh start the WebView is created now; after recreation the saved URL is restored
        // and the presenter's existing WebView is reused below.
        if (savedInstanceState == null) {
            setupWebView();
        } else {
            url = savedInstanceState.getString("URL");
        }

        progressBar = findViewById(ViewIds.progressBar);
        ViewGroup mainLayout = findViewById(ViewIds.webViewContainer);
        // This local variable shadows the field, which is assigned only after the view is placed
        // in the layout.
        WebView webView = presenter.getWebView();
        if (webView == null) {
            setupWebView();
            webView = presenter.getWebView();
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(this);

        // Inserted at index 0, below the container's other children; its base context was switched
        // to this activity just above, so a reused WebView no longer points at the previous
        // activity.
        mainLayout.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A new client is set on each creation so that it uses this activity's redirect prefixes
        // and bindCard field.
        webView.setWebViewClient(new AuthWebViewClient(redirectSuccess, redirectFail, presenter));
        this.webView = webView;
        bindCard = getIntent().getBooleanExtra("bind_card", false);
        presenter.setBindCard(bindCard);
        // firstLaunch is true only when there is no saved state; the presenter uses it to decide
        // whether to load the page again.
        presenter.setFirstLaunch(savedInstanceState);
        if (bindCard) {
            presenter.setUrlParams(getIntent().getBundleExtra("url_params"));
            presenter.setUri(getIntent().getStringExtra("uri"));
        } else {
            presenter.setUrlParams(getIntent().getBundleExtra("url_params"));
            presenter.setUri(getIntent().getStringExtra("uri"));
            presenter.setPostParams(getIntent().getByteArrayExtra("post_params"));
        }

        setActionBarTitle("");
    }

    @Override
    protected void onDestroy() {
        // Detaching lets the presenter's WebView be added to the next activity's layout, because
        // adding a view that still has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("URL", url);
    }

    private class AuthWebViewClient extends WebViewClient {

        private final String redirectSuccess;
        private final String redirectFail;

        /**
         * Held weakly so the client does not keep the presenter alive; if the presenter has been
         * collected, a matched redirect is still consumed but not reported.
         */
        private final WeakReference<AuthUrlListener> listenerRef;

        AuthWebViewClient(String redirectSuccess, String redirectFail, AuthUrlListener listener) {
            this.redirectSuccess = redirectSuccess;
            this.redirectFail = redirectFail;

            listenerRef = new WeakReference<>(listener);
        }

        /**
         * Both error callbacks only record an analytics event and leave the page as the WebView
         * shows it.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (bindCard) {
                YooFinesSDK.trackEvent("fines.request.webview_acs.fail");
            } else {
                YooFinesSDK.trackEvent("fines.request.webview_token.fail");
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (bindCard) {
                YooFinesSDK.trackEvent("fines.request.webview_acs.fail");
            } else {
                YooFinesSDK.trackEvent("fines.request.webview_token.fail");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // In the non-binding flow, navigation to any URL that starts with the hard-coded host
            // prefix is cancelled, and the original uri and body are POSTed again instead.
            if (!getIntent().getBooleanExtra("bind_card", false) && url.startsWith("https://yandex.ru")) {
                view.postUrl(getIntent().getStringExtra("uri"), getIntent().getByteArrayExtra("post_params"));
                return true;
            }

            if ((!TextUtils.isEmpty(redirectSuccess) && url.startsWith(redirectSuccess)) || (!TextUtils.isEmpty(redirectFail) && url.startsWith(redirectFail))) {
                AuthUrlListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onAuthUrl(url);
                }
                if (bindCard) {
                    YooFinesSDK.trackEvent("fines.request.webview_acs.success");
                } else {
                    YooFinesSDK.trackEvent("fines.request.webview_token.success");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Delegates to the string overload so both entry points share one set of rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }

    /**
     * Static and holding its listener weakly, so it keeps neither the activity nor the presenter
     * alive.
     */
    private static class ProgressChromeClient extends WebChromeClient {

        private final WeakReference<ProgressListener> progressRef;

        public ProgressChromeClient(ProgressListener progressListener) {
            progressRef = new WeakReference<>(progressListener);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ProgressListener progressListener = progressRef.get();

            if (progressListener != null) {
                // Only 100 hides the loader; every lower value, including 0, shows it, so each new
                // page load shows it again.
                if (newProgress == 100) {
                    progressListener.hideProgress();
                } else {
                    progressListener.showProgress();
                }
            }
        }
    }

    interface ProgressListener {
        void showProgress();

        void hideProgress();
    }

    /**
     * Implemented by the presenter; it receives the full redirect URL that matched a prefix.
     */
    interface AuthUrlListener {
        void onAuthUrl(String url);
    }
}
