/*
 * Request fixed as secure and async, carrying a JsApiDescription with it.
 */
package com.vk.superapp.browser.utils

internal class JsApiRequestWithDescription(
    appId: Long,
    requestId: String,
    val description: JsApiDescription
) : JsApiRequest(appId, requestId, true, true)
