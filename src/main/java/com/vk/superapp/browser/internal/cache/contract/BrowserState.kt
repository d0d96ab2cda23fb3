package com.vk.superapp.browser.internal.cache.contract

/**
 * What a mini app browser reports of itself through its view: the page it shows and whether that
 * page has finished loading.
 */
data class BrowserState(
    val url: String?,
    val isLoaded: Boolean
)
