/*
 * Declares the ad methods that WebView JavaScript can call once an implementation is registered.
 * Each method takes its request as one String and has no return value.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

public interface AdsJsBridge {

    @JavascriptInterface
    fun VKWebAppCheckBannerAd(data: String)

    @JavascriptInterface
    fun VKWebAppCheckNativeAds(data: String)

    @JavascriptInterface
    fun VKWebAppGetAds(data: String)

    @JavascriptInterface
    fun VKWebAppHideBannerAd(data: String)

    @JavascriptInterface
    fun VKWebAppShowBannerAd(data: String)

    @JavascriptInterface
    fun VKWebAppShowNativeAds(data: String)
}
