package com.vk.superapp.browser.internal.bridges.js.features

/**
 * Simple wrapper for AdsDelegate.
 */
internal class AdsDelegateWrapper(val delegate: JsAdsDelegate)
