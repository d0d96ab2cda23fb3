package com.vk.superapp.browser.internal.bridges.js.features

/**
 * Simple holder for AdsDelegate.
 */
internal class AdsDelegateHolder(val delegate: JsAdsDelegate)
