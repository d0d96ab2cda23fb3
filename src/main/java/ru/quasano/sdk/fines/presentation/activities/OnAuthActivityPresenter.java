/*
 * Holds the launch data and the WebView for OnAuthActivity across activity recreation, and decides
 * what the view loads on first attach. The activity fills it through the setters and
 * attachWebView; these must run before the first view attach because onFirstViewAttach reads them.
 * That method then either renders an auto-submit POST form for card binding or posts to the URI
 * directly. The presenter also implements the activity's listener interfaces and turns WebView
 * progress and matched redirects into view-state commands.
 */
package ru.quasano.sdk.fines.presentation.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import extensions.BundleMaps;

import java.util.Map;

import moxy.InjectViewState;

import payment.PaymentView;

import yoo.fines.di.BasePresenter;

@InjectViewState
public class OnAuthActivityPresenter extends BasePresenter<PaymentView> implements OnAuthActivity.AuthUrlListener, OnAuthActivity.ProgressListener {

    private String uri;
    private Map<String, String> urlParams;
    private byte[] postParams;
    private boolean bindCard;
    private boolean firstLaunch;

    private WebView webView;

    public void openAuthPage() {
        getViewState().showPaymentForm(uri, urlParams, postParams);
    }

    @NonNull
    private static String buildAutoSubmitForm(Map<String, String> urlParams, String actionUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head></head>");
        builder.append("<body onload='form1.submit()'>");
        builder.append(String.format("<form id='form1' action='%s' method='%s'>", escapeHtml(actionUrl), "post"));
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            builder.append(String.format("<input name='%s' type='hidden' value='%s' />", escapeHtml(entry.getKey()), escapeHtml(entry.getValue())));
        }
        builder.append("</form></body></html>");
        return builder.toString();
    }

    // escapes a value for use inside an HTML attribute; null stays null
    private static String escapeHtml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public void onDestroy() {
        // The WebView reference is dropped only when the presenter itself ends, not on each
        // activity recreation.
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // After recreation the page is not reloaded, because the WebView kept here still holds it;
        // only its visibility is restored.
        if (firstLaunch) {
            if (bindCard) {
                getViewState().setProgressVisible(true);
                String data = buildAutoSubmitForm(urlParams, uri);
                getViewState().showError(data);
            } else {
                openAuthPage();
            }
        } else {
            getViewState().setProgressVisible(true);
        }
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUrlParams(Bundle extras) {
        urlParams = BundleMaps.toMap(extras);
    }

    public void setBindCard(boolean bindCard) {
        this.bindCard = bindCard;
    }

    public void attachWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setPostParams(byte[] byteArrayExtra) {
        postParams = byteArrayExtra;
    }

    public void setFirstLaunch(@Nullable Bundle savedInstanceState) {
        firstLaunch = savedInstanceState == null;
    }

    @Override
    public void onAuthUrl(String url) {
        getViewState().showUrl(url);
    }

    @Override
    public void showProgress() {
        getViewState().showLoading();
    }

    @Override
    public void hideProgress() {
        getViewState().hideLoading();
    }
}
