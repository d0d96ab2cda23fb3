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
import com.vk.superapp.js.bridge.events.AppContextProvider
import com.vk.superapp.js.bridge.events.EventNames

internal object BridgeEventFactory {

    private val gson = Gson()

    fun createErrorEvent(
        event: EventNames,
        bridge: BridgeUtils,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.AccessDenied(
            ReasonAccessDenied(
                description = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createEmptyEvent(
        event: EventNames,
        bridge: BridgeUtils
    ) = ClientError(
        errorData = ClientError.ErrorData.ActionCantUseInBackground(
            ReasonActionCantUseInBackground()
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createTextEvent(
        event: EventNames,
        bridge: BridgeUtils,
        description: String?
    ) = ClientError(
        errorData = ClientError.ErrorData.ConnectionLost(
            ReasonConnectionLost(
                description = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createBrowserTextEvent(
        event: EventNames,
        bridge: BrowserView,
        description: String?
    ) = ClientError(
        errorData = ClientError.ErrorData.ConnectionLost(
            ReasonConnectionLost(
                description = description
            )
        ),
        requestId = bridge.resolveEventName(event)
    )

    fun createThrowableEvent(
        event: EventNames,
        bridge: BridgeUtils,
        throwable: Throwable
    ): ClientError {
        // Connection-lost codes map to ConnectionLost and user-denied codes to UserDenied; every
        // other throwable, API or not, becomes UnknownError.
        if (throwable is VKApiExecutionException && VkAppsErrors.isConnectionLostError(throwable.h())) {
            return createTextEvent(event, bridge, throwable.j())
        } else if (throwable is VKApiExecutionException && VkAppsErrors.isUserDeniedError(throwable.h())) {
            return createFailedEvent(event, bridge, throwable.j())
        } else {
            return ClientError(
                errorData = ClientError.ErrorData.UnknownError(
                    ReasonUnknownError(
                        description = (throwable as? VKApiExecutionException)?.j()
                    )
                ),
                requestId = bridge.getRequestId(event)
            )
        }
    }

    /**
     * Same mapping as createThrowableEvent, but the request id comes from the BrowserView rather
     * than BridgeUtils.
     */
    fun createBrowserThrowableEvent(
        event: EventNames,
        bridge: BrowserView,
        throwable: Throwable
    ): ClientError {
        if (throwable is VKApiExecutionException && VkAppsErrors.isConnectionLostError(throwable.h())) {
            return createBrowserTextEvent(event, bridge, throwable.j())
        } else if (throwable is VKApiExecutionException && VkAppsErrors.isUserDeniedError(throwable.h())) {
            return createBrowserFailedEvent(event, bridge, throwable.j())
        } else {
            return ClientError(
                errorData = ClientError.ErrorData.UnknownError(
                    ReasonUnknownError(
                        description = (throwable as? VKApiExecutionException)?.j()
                    )
                ),
                requestId = bridge.resolveEventName(event)
            )
        }
    }

    fun createMessageEvent(
        event: EventNames,
        bridge: BridgeUtils,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.InvalidParams(
            ReasonInvalidParams(
                description = description
            )
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createNullEvent(
        event: EventNames,
        bridge: BridgeUtils
    ) = ClientError(
        errorData = ClientError.ErrorData.UnsupportedPlatform(ReasonUnsupportedPlatform()),
        requestId = bridge.getRequestId(event)
    )

    fun createFailedEvent(
        event: EventNames,
        bridge: BridgeUtils,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.UserDenied(
            ReasonUserDenied(description = description)
        ),
        requestId = bridge.getRequestId(event)
    )

    fun createBrowserFailedEvent(
        event: EventNames,
        bridge: BrowserView,
        description: String? = null
    ) = ClientError(
        errorData = ClientError.ErrorData.UserDenied(
            ReasonUserDenied(description = description)
        ),
        requestId = bridge.resolveEventName(event)
    )

    /**
     * Returns null after already sending an InvalidParams error to the page, so callers must not
     * send a second error on null.
     */
    fun <T : AppContextProvider> parseData(
        data: String?,
        paramClass: Class<T>,
        event: EventNames,
        bridge: BridgeUtils,
        createError: BridgeErrorEventCreator
    ): T? {
        return try {
            if (data == null) {
                // A missing payload is reported the same way as malformed JSON.
                bridge.sendEvent(event, createError.createErrorEvent(createMessageEvent(event, bridge)))
                null
            } else {
                // Gson may return null for input such as "null" without throwing; no error is sent
                // in that case.
                gson.fromJson(data, paramClass)
            }
        } catch (ex: Exception) {
            bridge.sendEvent(event, createError.createErrorEvent(createMessageEvent(event, bridge)))
            null
        }
    }

    /**
     * Reports ActionCantUseInBackground for the event.
     */
    fun sendEmptyError(event: EventNames, bridge: BridgeUtils, createError: BridgeErrorEventCreator) {
        bridge.sendEvent(event, createError.createErrorEvent(createEmptyEvent(event, bridge)))
    }
}
