/*
 * Handles the web app's request to show the clip box and relays the box's later results back
 * through the JS bridge. showClipBox parses the request and asks the UI router to open the box. On
 * first use it also subscribes handleEvents to the shared browser event stream. handleEvents keeps
 * only events of the current app, tracks secure requests in pendingRequests, and answers each
 * event as a failure, a success or a custom event keyed by its request id. clipBoxShown blocks a
 * second open until a secure event arrives.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.browser.utils.BrowserEvents
import com.vk.superapp.browser.utils.JsApiEventRequest
import com.vk.superapp.browser.utils.JsApiRequest
import com.vk.superapp.browser.utils.JsApiRequestWithDescription
import com.vk.superapp.browser.utils.JsApiSimpleRequest
import com.vk.superapp.browser.utils.UploadFailureDescription
import com.vk.superapp.browser.utils.VkUiUploadFailureType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class ShowClipBoxFeature(
    private val bridge: JsVkBrowserCoreBridge
) {
    /**
     * Pairs of app id and request id, added by secure events and removed by async ones. For
     * example, an event with appId 5 and requestId "r1" that is secure but not async leaves (5,
     * "r1") here, so a later DELETED failure for that pair is dropped.
     */
    private val pendingRequests = hashSetOf<Pair<Long, String?>>()
    /**
     * Makes sure the feature subscribes to the event stream at most once.
     */
    private var subscribed = false
    /**
     * Set after a box opened successfully. While it is set, showClipBox ignores new calls, and any
     * secure event clears it.
     */
    private var clipBoxShown = false

    private fun subscribeToEvents(view: BrowserView.BrowserPresenter) {
        if (!subscribed) {
            // Only JsApiRequest events from the shared stream reach handleEvents.
            BrowserEvents.events.observable.ofType(JsApiRequest::class.java).subscribe(::handleEvents).attach(view.view)
            subscribed = true
        }
    }

    private fun handleEvents(event: JsApiRequest) {
        val viewState = bridge.presenter
        // True only for a described failure whose type is DELETED. Other described failures pass
        // the filter below regardless of pendingRequests.
        val isDeletedUpload =
            event is JsApiRequestWithDescription && (event.description as? UploadFailureDescription)?.type == VkUiUploadFailureType.DELETED
        // Only events of the current app are relayed; a deleted upload is relayed only while it is not tracked
        if (viewState != null && event.appId == viewState.appId && (!isDeletedUpload || (event.appId to event.requestId !in pendingRequests))) {
            // Secure and async are checked separately, so an event that is both adds and then
            // removes its pair, leaving the set unchanged.
            if (event.secure) {
                clipBoxShown = false
                pendingRequests += event.appId to event.requestId
            }
            if (event.async) {
                pendingRequests -= event.appId to event.requestId
            }
            when (event) {
                is JsApiRequestWithDescription -> {
                    // Events without a request id get no reply, since each bridge answer is keyed
                    // by that id.
                    if (!event.requestId.isNullOrEmpty()) {
                        bridge.sendEventFailed(
                            JsApiMethodType.SHOW_CLIP_BOX,
                            when ((event.description as UploadFailureDescription).type!!) {
                                VkUiUploadFailureType.CANCELLED -> VkAppsErrors.Client.USER_DENIED
                                VkUiUploadFailureType.DELETED -> VkAppsErrors.Client.USER_DENIED
                                VkUiUploadFailureType.ERROR -> VkAppsErrors.Client.UNKNOWN_ERROR
                            },
                            null,
                            null,
                            event.requestId
                        )
                    }
                }
                is JsApiSimpleRequest -> {
                    if (!event.requestId.isNullOrEmpty()) {
                        bridge.sendEventSuccess(JsApiMethodType.SHOW_CLIP_BOX, BridgeUtils.successResult(), event.requestId)
                    }
                }
                is JsApiEventRequest -> {
                    if (!event.requestId.isNullOrEmpty()) {
                        // When the bridge holds a different id for SHOW_CLIP_BOX, the method is
                        // registered again under this event's id, so the custom event below is
                        // tied to that request.
                        if (bridge.getRequestId(JsApiMethodType.SHOW_CLIP_BOX) != event.requestId) {
                            bridge.registerMethodCall(
                                JsApiMethodType.SHOW_CLIP_BOX,
                                JSONObject().put("request_id", event.requestId).toString()
                            )
                        }
                        // The payload carries clip_id and clip_owner_id, and the event name comes
                        // from the request's own conversion.
                        bridge.sendCustomEvent(
                            JsApiMethodType.SHOW_CLIP_BOX,
                            event.toJsApiEvent().fullName,
                            JSONObject().put("clip_id", event.clipId).put("clip_owner_id", event.clipOwnerId)
                        )
                    }
                }
            }
        }
    }

    fun showClipBox(data: String?) {
        // Without a presenter the call returns with no reply to the web app.
        val viewState = bridge.presenter ?: return
        // The subscription happens before the clipBoxShown check, so even a call that is ignored
        // still starts event listening.
        subscribeToEvents(viewState)
        if (clipBoxShown) {
            return
        }
        val methodName = JsApiMethodType.SHOW_CLIP_BOX
        // The remaining steps run only when the bridge accepts the call registration.
        if (bridge.registerMethodCall(methodName, data)) {
            if (data == null) {
                bridge.sendEventFailed(methodName, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }
            try {
                val root = JSONObject(data)
                // optString yields an empty string when request_id is absent, so the id passed to
                // the router is never null.
                val requestId = root.optString("request_id")
                val clipBox = WebClipBox.parse(root)
                // isShown is true only when openClipBox returned a non-null handle and the
                // analytics call inside runCatching did not throw. Otherwise the call is reported
                // as UNSUPPORTED_PLATFORM.
                val isShown =
                    SuperappBridges.uiRouter.openClipBox(clipBox, viewState.appId, requestId)?.attach(viewState.view)?.runCatching {
                        viewState.getBridgeAnalytics()?.trackEvent(methodName.fullName)
                        Unit
                    }?.getOrNull() != null
                if (isShown) {
                    clipBoxShown = true
                } else {
                    bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
                }
            } catch (ex: JSONException) {
                // Malformed JSON in data is reported as INVALID_PARAMS.
                bridge.sendEventFailed(JsApiMethodType.SHOW_CLIP_BOX, VkAppsErrors.Client.INVALID_PARAMS)
            }
        }
    }
}
