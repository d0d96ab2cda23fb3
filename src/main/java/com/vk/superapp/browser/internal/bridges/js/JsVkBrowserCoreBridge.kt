package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.JsApiCallHandler
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.browser.internal.delegates.BrowserView.BrowserPresenter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.ReasonUnknownError
import com.vk.superapp.js.bridge.events.BridgeEventError
import com.vk.superapp.js.bridge.events.BridgeEventResponse
import com.vk.superapp.js.bridge.events.EventNames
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

    /**
     * Request ids of the latest call of each event the page calls by its event name.
     */
    private val eventRequestIds = ConcurrentHashMap<EventNames, String>()

    val context: Context?
        get() = presenter?.view?.context

    fun getRequestId(method: JsApiMethodType): String? = requestIds[method]

    /**
     * The browser the page is shown in; an auth request for the page names its address as the page
     * the request comes from.
     */
    fun getAuthView(): BrowserView = browser

    /**
     * The session the page's calls act for: the signed-in user's token and secret.
     */
    fun getAuthData(): AuthData = SuperappBridges.auth.getAuth()

    /**
     * The request id of the latest call of the method whose page name is the event's
     * ("VKWebApp" and the event's name); null when the page sent none.
     */
    fun getRequestId(event: EventNames): String? {
        eventRequestIds[event]?.let { return it }
        val fullName = WEB_APP_PREFIX + event.name
        return JsApiMethodType.entries.firstOrNull { it.fullName == fullName }?.let { requestIds[it] }
    }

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
        val requestId = parseRequestId(data)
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

    /**
     * Checks a call with its data before it is carried out, as [registerMethodCall] does: false
     * when the call has been answered already and goes no further.
     */
    fun checkDataWork(method: JsApiMethodType, data: String?): Boolean = registerMethodCall(method, data)

    /**
     * The same for a call the page makes by its event name and that fails with the event's own
     * payload, built by [createError].
     */
    fun registerEventCall(createError: BridgeErrorEventCreator, data: String?): Boolean {
        val event = createError.getEventName()
        val requestId = parseRequestId(data)
        if (requestId != null) {
            eventRequestIds[event] = requestId
        } else {
            eventRequestIds.remove(event)
        }
        if (presenter == null) {
            val error = ClientError(
                errorData = ClientError.ErrorData.ReasonUnknownErrorValue(ReasonUnknownError()),
                requestId = requestId
            )
            sendEventError(event, createError.createErrorEvent(error))
            return false
        }
        return checkErrorBackgroundWork(createError)
    }

    private fun parseRequestId(data: String?): String? = data?.let {
        try {
            JSONObject(it).optString(REQUEST_ID).takeIf(String::isNotEmpty)
        } catch (e: JSONException) {
            null
        }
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

    /**
     * Answers the call that failed with [error] as [sendError] does.
     */
    fun sendEventFailed(method: JsApiMethodType, error: Throwable) = sendError(method, error)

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

    /**
     * Answers the call of the event with its result payload, which takes the call's request id
     * with it when the page sent one.
     */
    fun sendEventSuccess(event: EventNames, response: BridgeEventResponse) {
        val requestId = getRequestId(event)
        browser.sendEventResponse(event, requestId?.let(response::withRequestId) ?: response)
    }

    /**
     * Answers the call of the event with its failure payload.
     */
    fun sendEventError(event: EventNames, error: BridgeEventError) {
        browser.sendEventError(event, error)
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
        const val WEB_APP_PREFIX = "VKWebApp"
    }
}
