/*
 * Declares how JS API calls are answered: Boolean checks on whether background work is permitted
 * for a method or an error creator, and senders for failed and successful results. strict defaults
 * to true and requestId to null.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

interface JsApiCallHandler {

    fun checkMethodBackgroundWork(
        method: JsApiMethodType,
        strict: Boolean = true
    ): Boolean

    fun checkErrorBackgroundWork(
        createError: BridgeErrorEventCreator,
        strict: Boolean = true
    ): Boolean

    fun sendEventFailed(
        method: JsApiMethodType,
        error: VkAppsErrors.Client,
        customDescription: String? = null,
        additions: Pair<String, Any?>? = null,
        requestId: String? = null
    )

    fun sendEventSuccess(
        method: JsApiMethodType,
        data: JSONObject,
        requestId: String? = null
    )

}
