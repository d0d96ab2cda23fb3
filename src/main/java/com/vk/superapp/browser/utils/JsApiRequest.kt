/*
 * Sealed BrowserMessage base for requests: app id, request id, secure and async flags.
 */
package com.vk.superapp.browser.utils

internal sealed class JsApiRequest(
    val appId: Long,
    val requestId: String?,
    val secure: Boolean,
    val async: Boolean
) : BrowserMessage()
