/*
 * Builds ClientError values for JS bridge events. Each value carries one failure reason and a
 * request id looked up for the event. Methods taking a JsVkBrowserCoreBridge read that id with
 * getRequestId, and the Browser-named variants read it from a BrowserView with resolveEventName;
 * apart from that, the reasons match. The throwable variants sort a VKApiExecutionException into a
 * connection-lost, user-denied or unknown reason. parseData and sendEmptyError wrap the built
 * error with a BridgeErrorEventCreator and pass it to the bridge's sendEventError.
 */
package com.vk.superapp.browser.internal.bridges

import com.google.gson.Gson
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.ReasonAccessDenied
import com.vk.superapp.js.bridge.ReasonActionCantUseInBackground
import com.vk.superapp.js.bridge.ReasonConnectionLost
import com.vk.superapp.js.bridge.ReasonInvalidParams
import com.vk.superapp.js.bridge.ReasonUnknownError
import com.vk.superapp.js.bridge.ReasonUnsupportedPlatform
import com.vk.superapp.js.bridge.ReasonUserDenied
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.js.bridge.events.EventNames

internal object BridgeEventFactory {

    private val gson = Gson()

    /**
     * Whatever the name suggests, this error carries the access-denied reason; the description is
     * optional and may be null.
     */
    fun createErrorEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonAccessDeniedValue(
            ReasonAccessDenied(
                errorDescription = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    /**
     * Carries the reason for an action that cannot be used in the background, with no description.
     */
    fun createEmptyEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonActionCantUseInBackgroundValue(
            ReasonActionCantUseInBackground()
        ),
        requestId = bridge.getRequestId(event)
    )

    /**
     * Carries the connection-lost reason; createThrowableEvent also lands here for API failures
     * that VkAppsErrors treats as connection lost.
     */
    fun createTextEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        description: String?
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonConnectionLostValue(
            ReasonConnectionLost(
                errorDescription = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    /**
     * Same connection-lost reason as createTextEvent, but the request id comes from
     * BrowserView.resolveEventName.
     */
    fun createBrowserTextEvent(
        event: EventNames,
        bridge: BrowserView,
        description: String?
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonConnectionLostValue(
            ReasonConnectionLost(
                errorDescription = description
            )
        ),
        requestId = bridge.resolveEventName(event)
    )

    fun createThrowableEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        throwable: Throwable
    ): ClientError {
        // The checks run in order, so an exception whose h() value counts as connection lost is
        // reported that way even if it would also count as user denied; in both cases j() supplies
        // the description.
        if (throwable is VKApiExecutionException && VkAppsErrors.isConnectionLostError(throwable.h())) {
            return createTextEvent(event, bridge, throwable.j())
        } else if (throwable is VKApiExecutionException && VkAppsErrors.isUserDeniedError(throwable.h())) {
            return createFailedEvent(event, bridge, throwable.j())
        } else {
            // Any other throwable becomes an unknown error. The description is j() for API
            // exceptions and null otherwise, so messages from other exception types are not passed
            // to the page.
            return ClientError(
                errorData = ClientError.ErrorData.ReasonUnknownErrorValue(
                    ReasonUnknownError(
                        errorDescription = (throwable as? VKApiExecutionException)?.j()
                    )
                ),
                requestId = bridge.getRequestId(event)
            )
        }
    }

    fun createBrowserThrowableEvent(
        event: EventNames,
        bridge: BrowserView,
        throwable: Throwable
    ): ClientError {
        // Follows the same branching as createThrowableEvent, but uses the BrowserView-based
        // builders for the request id.
        if (throwable is VKApiExecutionException && VkAppsErrors.isConnectionLostError(throwable.h())) {
            return createBrowserTextEvent(event, bridge, throwable.j())
        } else if (throwable is VKApiExecutionException && VkAppsErrors.isUserDeniedError(throwable.h())) {
            return createBrowserFailedEvent(event, bridge, throwable.j())
        } else {
            return ClientError(
                errorData = ClientError.ErrorData.ReasonUnknownErrorValue(
                    ReasonUnknownError(
                        errorDescription = (throwable as? VKApiExecutionException)?.j()
                    )
                ),
                requestId = bridge.resolveEventName(event)
            )
        }
    }

    /**
     * Carries the invalid-params reason; parseData sends this whenever its input is missing or
     * cannot be parsed.
     */
    fun createMessageEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonInvalidParamsValue(
            ReasonInvalidParams(
                errorDescription = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    /**
     * Carries the unsupported-platform reason, with no description.
     */
    fun createNullEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonUnsupportedPlatformValue(ReasonUnsupportedPlatform()),
        requestId = bridge.getRequestId(event)
    )

    /**
     * Same as createNullEvent, with the request id taken from the BrowserView.
     */
    fun createBrowserNullEvent(
        event: EventNames,
        bridge: BrowserView
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonUnsupportedPlatformValue(ReasonUnsupportedPlatform()),
        requestId = bridge.resolveEventName(event)
    )

    /**
     * Carries the user-denied reason; createThrowableEvent also uses it for API failures that
     * VkAppsErrors marks as user denied.
     */
    fun createFailedEvent(
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonUserDeniedValue(
            ReasonUserDenied(errorDescription = description)
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createBrowserFailedEvent(
        event: EventNames,
        bridge: BrowserView,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.ReasonUserDeniedValue(
            ReasonUserDenied(errorDescription = description)
        ),
        requestId = bridge.resolveEventName(event)
    )

    /**
     * Parses the JSON string into paramClass and returns the object. On null, an invalid-params
     * error wrapped by createError has already been sent for the event, so the caller only needs
     * to stop. Example: data null, "{" or "null" each give null and one sent error.
     */
    fun <T : Any> parseData(
        data: String?,
        paramClass: Class<T>,
        event: EventNames,
        bridge: JsVkBrowserCoreBridge,
        createError: BridgeErrorEventCreator
    ): T? {
        return try {
            if (data == null) {
                bridge.sendEventError(event, createError.createErrorEvent(createMessageEvent(event, bridge)))
                null
            } else {
                // Gson may return null for input such as "null" without throwing; an InvalidParams
                // error is sent in that case too.
                gson.fromJson(data, paramClass) ?: run {
                    bridge.sendEventError(event, createError.createErrorEvent(createMessageEvent(event, bridge)))
                    null
                }
            }
        } catch (ex: Exception) {
            // Catches parse failures such as malformed JSON or a field type mismatch, and sends
            // the same invalid-params error as the null cases.
            bridge.sendEventError(event, createError.createErrorEvent(createMessageEvent(event, bridge)))
            null
        }
    }

    /**
     * Sends the background-restriction error built by createEmptyEvent for the event, after
     * createError wraps it.
     */
    fun sendEmptyError(event: EventNames, bridge: JsVkBrowserCoreBridge, createError: BridgeErrorEventCreator) {
        bridge.sendEventError(event, createError.createErrorEvent(createEmptyEvent(event, bridge)))
    }
}
