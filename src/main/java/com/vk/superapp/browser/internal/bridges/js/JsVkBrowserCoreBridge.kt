package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.JsApiCallHandler
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.browser.internal.delegates.BrowserView.BrowserPresenter
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The client side of the mini app JS bridge: checks the calls a page makes and answers each of
 * them through the [browser] with a "Result" or "Failed" event carrying the call's request id.
 */
open class JsVkBrowserCoreBridge(protected val browser: BrowserView) : JsApiCallHandler {

    /**
     * The presenter of the screen the page is shown in; null while no screen is attached.
     */
    var presenter: BrowserPresenter? = null

    /**
     * Request ids the page sent with its latest call of each method; the answer to the call takes
     * the id with it.
     */
    private val requestIds = ConcurrentHashMap<JsApiMethodType, String>()

    val context: Context?
        get() = presenter?.view?.context

    fun getRequestId(method: JsApiMethodType): String? = requestIds[method]

    fun getMethodName(method: JsApiMethodType): String = browser.getMethodName(method)

    /**
     * A call of any method is dropped while the presenter reports the app blocked.
     */
    fun isMethodBlocked(method: JsApiMethodType): Boolean = presenter?.isBlocked() == true

    /**
     * Remembers the request id of the call (the "request_id" of its JSON data, when there is one)
     * and reports whether the call may go on. Without a screen the call fails with UNKNOWN_ERROR;
     * a call the app may not make in the background is answered by the background check.
     */
    fun registerMethodCall(method: JsApiMethodType, data: String?): Boolean {
        val requestId = data?.let {
            try {
                JSONObject(it).optString(REQUEST_ID).takeIf(String::isNotEmpty)
            } catch (e: JSONException) {
                null
            }
        }
        if (requestId != null) {
            requestIds[method] = requestId
        } else {
            requestIds.remove(method)
        }
        if (presenter == null) {
            sendEventFailed(method, VkAppsErrors.Client.UNKNOWN_ERROR)
            return false
        }
        return checkMethodBackgroundWork(method)
    }

    override fun checkMethodBackgroundWork(method: JsApiMethodType, strict: Boolean): Boolean =
        browser.checkForBackgroundWork(method, strict)

    override fun checkErrorBackgroundWork(createError: BridgeErrorEventCreator, strict: Boolean): Boolean =
        browser.checkForBackgroundWork(createError, strict)

    override fun sendEventFailed(
        method: JsApiMethodType,
        error: VkAppsErrors.Client,
        customDescription: String?,
        additions: Pair<String, Any?>?,
        requestId: String?
    ) {
        val payload = error.toJSON(customDescription)
        additions?.let { (key, value) -> payload.put(key, value) }
        sendEventFailed(method, payload, requestId)
    }

    /**
     * Answers the call with a ready failure payload, such as an authorization error.
     */
    fun sendEventFailed(method: JsApiMethodType, payload: JSONObject, requestId: String? = null) {
        putRequestId(method, payload, requestId)
        browser.sendMethodEvent(method, method.fullName + FAILED_SUFFIX, payload)
    }

    /**
     * Answers the call with the client error that fits [error]: a lost connection for a network
     * failure, an unknown error otherwise.
     */
    fun sendError(method: JsApiMethodType, error: Throwable) {
        sendEventFailed(method, VkAppsErrors.fromThrowable(error))
    }

    override fun sendEventSuccess(method: JsApiMethodType, data: JSONObject, requestId: String?) {
        putRequestId(method, data, requestId)
        browser.sendMethodEvent(method, method.successResult, data)
    }

    /**
     * Sends a named event of a running method call, such as the progress of an open box.
     */
    fun sendCustomEvent(method: JsApiMethodType, eventName: String, data: JSONObject) {
        putRequestId(method, data, null)
        browser.sendMethodEvent(method, eventName, data)
    }

    /**
     * Sends an event the page did not ask for, such as a sensor reading.
     */
    fun sendEvent(event: JsApiEvent, data: JSONObject?) {
        browser.sendEvent(event, data)
    }

    private fun putRequestId(method: JsApiMethodType, data: JSONObject, requestId: String?) {
        val id = requestId ?: requestIds[method]
        if (id != null && !data.has(REQUEST_ID)) {
            data.put(REQUEST_ID, id)
        }
    }

    private companion object {
        const val REQUEST_ID = "request_id"
        const val FAILED_SUFFIX = "Failed"
    }
}
