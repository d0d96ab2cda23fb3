package com.vk.superapp.browser.internal.bridges

import org.json.JSONObject

/**
 * Payloads shared by the bridge features.
 */
internal object BridgeUtils {

    private const val RESULT = "result"

    /**
     * The answer to a call that has nothing to report but its success: {"result": true}. A new
     * object each time, as the bridge adds the request id to it.
     */
    fun successResult(): JSONObject = JSONObject().put(RESULT, true)
}
