package com.vk.superapp.browser.internal.data

/**
 * The page a mini app shows now, as the page reported it.
 */
data class BrowserLocation(val url: String) {

    /**
     * The part of [url] after the first `#`; empty when there is none.
     */
    val hash: String
        get() = url.substringAfter('#', "")
}
