package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

/**
 * The pay features of the bridge (the secure token of the pay service among them); its callbacks
 * answer the page through [bridge].
 */
internal class JsVkPayDelegate(val bridge: JsVkBrowserCoreBridge)
