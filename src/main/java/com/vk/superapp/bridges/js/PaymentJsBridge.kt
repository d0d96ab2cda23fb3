/*
 * Exposes one WebView-callable payment check that takes its request as a String.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

public interface PaymentJsBridge {

    @JavascriptInterface
    fun VKWebAppIsNativePaymentEnabled(data: String)
}
