/*
 * Request fixed as secure and not async, with a non-null request id.
 */
package com.vk.superapp.browser.utils

internal class JsApiSimpleRequest(
    appId: Long,
    requestId: String
) : JsApiRequest(appId, requestId, true, false)
