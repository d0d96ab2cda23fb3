/*
 * Lists stored keys for an app page by page. It parses app_id with an optional offset and count,
 * asks the subscriptions bridge for the keys, and replies with the array under "keys", tagged with
 * the request id. Bad JSON gives INVALID_PARAMS, and a failed request gives UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StorageGetKeysCommand : AppContextProvider() {

    override fun handleRequest(data: String) {
        try {
            val json = JSONObject(data)
            val appId = json.getLong("app_id")
            // Missing offset and count both default to 0, and these values are passed to the
            // bridge as is. Only app_id is required.
            val offset = json.optInt("offset", 0)
            val count = json.optInt("count", 0)
            // Taken before the async request so the success reply matches this call.
            val requestId = bridge?.getRequestId(JsApiMethodType.STORAGE_GET_KEYS)

            disposables?.add(
                SuperappBridges.api.getSubscriptionsBridge().getStorageKeys(appId, offset, count)
                    .subscribe(
                        { array ->
                            onKeysLoaded(requestId, array)
                        },
                        { e ->
                            onKeysError(e)
                        }
                    )
            )
        } catch (e: JSONException) {
            bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET_KEYS, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    private fun onKeysLoaded(
        requestId: String?,
        array: JSONArray
    ) {
        val response = JSONObject().apply {
            put("keys", array)
        }
        // The request id lets the web app match this reply to its call.
        bridge?.sendEventSuccess(JsApiMethodType.STORAGE_GET_KEYS, response, requestId)
    }

    private fun onKeysError(e: Throwable) {
        // The error details are dropped, and any failure is reported as UNKNOWN_ERROR.
        bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET_KEYS, VkAppsErrors.Client.UNKNOWN_ERROR)
    }
}
