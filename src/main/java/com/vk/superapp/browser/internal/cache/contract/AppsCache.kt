package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.bridges.browser.BrowserAppBridge

/**
 * Keeps track of the mini apps whose browser is open, told by each browser when it opens and
 * closes its app.
 */
interface AppsCache : BrowserAppBridge
