/*
 * Routes the results of screens launched from a mini-app browser back to the page, as success or
 * failure answers to its pending JS API calls. onActivityResult switches on the request code. Most
 * branches turn the result code and intent extras into an answer for one JsApiMethodType on
 * BrowserView. Others hand the result to the sharing controller or the view callback, and one
 * posts an upload event to the BrowserEvents bus. Invite and add-to-community results start
 * ad-bridge requests; their subscriptions sit in a shared CompositeDisposable and answer the page
 * later through the private on* handlers. dispose cancels those requests and unsubscribes the
 * sharing controller when the owner goes away.
 */
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isValid
import com.vk.dto.common.id.toUserId
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.browser.internal.bridges.BridgeEventFactory
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.share.SharingController
import com.vk.superapp.browser.utils.BrowserEvents
import com.vk.superapp.browser.utils.JsApiRequestWithDescription
import com.vk.superapp.browser.utils.JsApiSimpleRequest
import com.vk.superapp.browser.utils.UploadFailureDescription
import com.vk.superapp.browser.utils.VkUiUploadFailureType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.extensions.withProgress
import com.vk.superapp.js.bridge.events.AddToCommunityFailure
import com.vk.superapp.js.bridge.events.AddToCommunityResponse
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * appId identifies the mini app in the ad-bridge requests and in the upload events posted to
 * BrowserEvents.
 */
class BrowserActivityResultHandler(
    private val context: Context,
    private val browser: BrowserView,
    private val appId: Long,
    private val callback: VkBrowserView.ViewCallback,
    private val sharingController: SharingController
) {

    /**
     * Holds the live invite and add-to-community subscriptions so dispose can cancel them; once
     * disposed, RxJava disposes any subscription added later at once.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Sends the invite request only when the picker returned RESULT_OK with data; an OK result
     * without a result_ids array sends nothing to the page, and any other result reports
     * USER_DENIED.
     */
    private fun handleInviteResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getLongArrayExtra("result_ids")?.let { ids ->
                val userIds = ids.toList()
                // A missing request_key is sent to the ad bridge as an empty string through
                // orEmpty.
                val requestKey = data.getStringExtra("request_key")

                val subscription = SuperappBridges.api
                    .getAdBridge()
                    .sendRequestToUsers(appId, userIds.map { it.toUserId() }, requestKey.orEmpty())
                    .withProgress(context)
                    .subscribe(::onInviteSent) { ex -> onInviteError(userIds, ex) }

                disposables.add(subscription)
            }
        } else {
            browser.sendFailureEvent(JsApiMethodType.SHOW_INVITE_BOX, VkAppsErrors.Client.USER_DENIED)
        }
    }

    /**
     * Request codes not listed here are ignored. Each branch settles one pending call; for example
     * request code 117 with RESULT_OK and a user_id that passes isValid answers USERS_SEARCH with
     * {"id": <that id's value>}.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = JSONObject()
                    // With Android's org.json, putting a null value removes the key, so a missing
                    // access_token leaves it out of the result.
                    result.put("access_token", data.getStringExtra("access_token"))
                    browser.sendMethodSuccess(JsApiMethodType.GET_AUTH_TOKEN, result)
                } else {
                    // A result without extras carries no error text
                    val errorText = if (data != null) data.extras?.getString("error", "unknown_error") else "unknown_error"
                    val error = RuntimeException(errorText)
                    browser.sendFailureEvent(JsApiMethodType.GET_AUTH_TOKEN, error)
                    // The same error also goes to the view callback, so the host learns of the
                    // auth failure as well as the page.
                    callback.onAuthError(error)
                }
            }
            // Both of these request codes go to the sharing controller, which gets the raw result
            // code and data.
            102,
            105 -> sharingController.onActivityResult(resultCode, data)
            115 -> handleInviteResult(resultCode, data)
            112 -> {
                callback.onActivityResult(resultCode, data)
            }
            // The data is forwarded whatever the result code.
            109 -> callback.onActivityData(data)
            111 -> {
                // No data or no arg_identity_event extra counts as the user declining; an extra
                // that is present but can't be read as a string yields MISSING_PARAMS; otherwise
                // its text is parsed as a JSON object and returned as the personal card.
                if (data != null && data.hasExtra("arg_identity_event")) {
                    data.getStringExtra("arg_identity_event")?.also { eventArgs ->
                        val response = JSONObject(eventArgs)
                        browser.sendMethodSuccess(JsApiMethodType.GET_PERSONAL_CARD, response)
                    } ?: run {
                        browser.sendFailureEvent(JsApiMethodType.GET_PERSONAL_CARD, VkAppsErrors.Client.MISSING_PARAMS)
                    }
                } else {
                    browser.sendFailureEvent(JsApiMethodType.GET_PERSONAL_CARD, VkAppsErrors.Client.USER_DENIED)
                }
            }
            116 -> {
                val args = data?.extras
                if (resultCode == Activity.RESULT_OK) {
                    // Bundle.getInt returns 0 for a missing key, so a missing ownerId or postId
                    // fails the nonzero check; with ownerId -5 and postId 10 the page gets
                    // {"owner_id": -5, "post_id": 10}.
                    val ownerId = args?.getInt("ownerId") ?: 0
                    val postId = args?.getInt("postId") ?: 0
                    val result = if (ownerId != 0 && postId != 0) {
                        JSONObject()
                            .put("owner_id", ownerId)
                            .put("post_id", postId)
                    } else {
                        null
                    }
                    if (result != null) {
                        browser.sendMethodSuccess(JsApiMethodType.SHOW_NEW_POST_BOX, result)
                        // Returning here skips the error payload built below, which is reached by
                        // a non-OK result or by an OK result missing either id.
                        return
                    }
                }
                val result = JSONObject().apply {
                    // errorCode reads as 0 when args exist without it; with no extras at all,
                    // error_type is left out.
                    if (args != null) put("error_type", args.getInt("errorCode"))
                    val keys = args?.getStringArrayList("errorKeys")
                    val values = args?.getStringArrayList("errorValues")
                    if (keys != null && values != null) {
                        val errorArray = JSONArray()
                        // zip stops at the shorter list, so keys [a, b, c] with values [x, y] send
                        // only two key/value pairs.
                        for ((key, value) in keys.zip(values)) {
                            errorArray.put(JSONObject().apply {
                                put("key", key)
                                put("value", value)
                            })
                        }
                        put("error_data", errorArray)
                    }
                }
                browser.sendMethodResult(JsApiMethodType.SHOW_NEW_POST_BOX, result)
            }
            118 -> {
                // A missing request_id is sent as an empty string, on both the success and the
                // failure path.
                val requestId = data?.getStringExtra("request_id") ?: ""
                if (resultCode == Activity.RESULT_OK) {
                    BrowserEvents.events.accept(
                        JsApiSimpleRequest(
                            appId = appId,
                            requestId = requestId
                        )
                    )
                } else {
                    // Only RESULT_CANCELED is reported as CANCELLED; every other non-OK code
                    // becomes ERROR.
                    val error = when (resultCode) {
                        Activity.RESULT_CANCELED ->
                            UploadFailureDescription(VkUiUploadFailureType.CANCELLED)
                        else ->
                            UploadFailureDescription(VkUiUploadFailureType.ERROR)
                    }

                    BrowserEvents.events.accept(
                        JsApiRequestWithDescription(
                            appId = appId,
                            requestId = requestId,
                            description = error
                        )
                    )
                }
            }
            106 -> {
                handleAddToCommunityResult(resultCode, data)
            }
            117 -> {
                // A missing user_id falls back to UserId.DEFAULT, which must then pass isValid
                // like any returned id.
                val user = data?.getParcelableExtra<UserId>("user_id") ?: UserId.DEFAULT
                if (resultCode == Activity.RESULT_OK && data != null && user.isValid()) {
                    val result = JSONObject()
                    result.put("id", user.value)
                    browser.sendMethodSuccess(JsApiMethodType.USERS_SEARCH, result)
                } else {
                    browser.sendFailureEvent(JsApiMethodType.USERS_SEARCH, VkAppsErrors.Client.USER_DENIED)
                }
            }
            104 -> {
                val rawJwt = data?.getStringExtra("vk_pay_result")
                if (resultCode == Activity.RESULT_OK && rawJwt != null) {
                    // The pay result string reaches the page as a parsed JSON object, not as a
                    // string.
                    browser.sendMethodSuccess(JsApiMethodType.OPEN_PAY_FORM, JSONObject(rawJwt))
                } else {
                    browser.sendFailureEvent(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.USER_DENIED)
                }
            }
            103 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        browser.sendMethodEvent(
                            method = JsApiMethodType.SHOW_STORY_BOX,
                            eventName = JsApiMethodType.SHOW_STORY_BOX.successResult,
                            data = JSONObject().put("result", true)
                        )
                    }
                    Activity.RESULT_CANCELED -> {
                        browser.sendFailureEvent(JsApiMethodType.SHOW_STORY_BOX, VkAppsErrors.Client.USER_DENIED)
                    }
                    else -> {
                        browser.sendFailureEvent(JsApiMethodType.SHOW_STORY_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                    }
                }
            }
            108 -> {
                // Friends data goes to the view callback rather than straight to the page; only
                // the declined case is answered here.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    callback.onFriendsResult(data)
                } else {
                    browser.sendFailureEvent(JsApiMethodType.GET_FRIENDS, VkAppsErrors.Client.USER_DENIED)
                }
            }
            113 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        browser.sendMethodSuccess(
                            method = JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                            data = JSONObject().put("result", true)
                        )
                    }
                    // Result code 3 from the preview screen is reported as INVALID_PARAMS, while
                    // cancel and any other code become USER_DENIED.
                    3 -> {
                        browser.sendFailureEvent(JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                    }
                    else -> {
                        browser.sendFailureEvent(JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.USER_DENIED)
                    }
                }
            }
            107 -> {
                // Only RESULT_OK answers CLOSE_APP; any other result sends nothing to the page.
                if (resultCode == Activity.RESULT_OK) {
                    val payload = JSONObject().also {
                        // A missing status extra puts null, which org.json treats as removing the
                        // key, so status is then absent from the payload.
                        it.put("status", data?.getStringExtra("VkWebAppClose_status"))

                        // The payload extra is parsed and nested as a JSON object, not passed
                        // through as a string.
                        data?.getStringExtra("VKWebAppClose_payload")?.let { payloadArg ->
                            it.put("payload", JSONObject(payloadArg))
                        }

                        // A blank request_id is left out rather than sent.
                        data?.getStringExtra("request_id")?.takeIf { requestId -> requestId.isNotBlank() }?.let { requestId ->
                            it.put("request_id", requestId)
                        }
                    }
                    browser.sendMethodSuccess(JsApiMethodType.CLOSE_APP, payload)
                }
            }
            123 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> browser.sendMethodSuccess(JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, BridgeUtils.successResult())
                    Activity.RESULT_CANCELED -> browser.sendFailureEvent(JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, VkAppsErrors.Client.USER_DENIED)
                    else -> browser.sendFailureEvent(JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
            }
            124 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        browser.sendMethodSuccess(
                            method = JsApiMethodType.VERIFY_ESIA_USER,
                            data = BridgeUtils.successResult()
                        )
                    }
                    Activity.RESULT_CANCELED -> {
                        // Cancelling verification is reported as INACTIVE_SCREEN rather than
                        // USER_DENIED.
                        browser.sendFailureEvent(JsApiMethodType.VERIFY_ESIA_USER, VkAppsErrors.Client.INACTIVE_SCREEN)
                    }
                    else -> {
                        browser.sendFailureEvent(JsApiMethodType.VERIFY_ESIA_USER, VkAppsErrors.Client.UNKNOWN_ERROR)
                    }
                }
            }
        }
    }

    /**
     * Reports the picked group to the page as an AddToCommunity response, then shows a
     * confirmation toast; the value emitted by the push request is not used.
     */
    private fun onAddedToCommunity(groupId: Long, @Suppress("UNUSED_PARAMETER") value: Boolean?) {
        browser.sendEventResponse(EventNames.AddToCommunity, AddToCommunityResponse(data = AddToCommunityResponse.AddToCommunityData(groupId)))
        val uiRouter = SuperappBridges.uiRouter
        uiRouter.showToast(context.getString(R.string.vk_apps_app_added_to_community))
    }

    /**
     * Any success emission answers SHOW_INVITE_BOX with {"success": true}; the emitted value is
     * ignored.
     */
    private fun onInviteSent(@Suppress("UNUSED_PARAMETER") value: Boolean) {
        val result = JSONObject()
        result.put("success", true)
        browser.sendMethodSuccess(JsApiMethodType.SHOW_INVITE_BOX, result)
    }

    /**
     * Sends the failure as an AddToCommunity error event built from the throwable, then shows the
     * generic network-error toast whatever the throwable was.
     */
    private fun onAddToCommunityError(error: Throwable) {
        val errorData =
            BridgeEventFactory.createBrowserThrowableEvent(EventNames.AddToCommunity, browser, error)
        browser.sendEventError(
            EventNames.AddToCommunity,
            AddToCommunityFailure(clientError = errorData)
        )
        val uiRouter = SuperappBridges.uiRouter
        uiRouter.showToast(context.getString(R.string.vk_apps_common_network_error))
    }

    private fun onInviteError(uids: List<Long>, error: Throwable) {
        // A network failure is a lost connection, anything else an unknown error, as in
        // VkAppsErrors.fromThrowable.
        val reason = if (error is IOException) VkAppsErrors.Client.CONNECTION_LOST else VkAppsErrors.Client.UNKNOWN_ERROR
        // nonSentIds carries every id from the request, since all of them went in one request that
        // failed.
        browser.sendFailureEvent(
            JsApiMethodType.SHOW_INVITE_BOX,
            reason,
            "nonSentIds" to uids.toTypedArray()
        )
    }

    /**
     * Sets up group push for the picked group. An OK result whose group id is missing (read as 0)
     * or not positive sends nothing to the page. A non-OK result or null data sends an
     * AddToCommunity error built without a throwable.
     */
    private fun handleAddToCommunityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val groupId = data.getLongExtra("picked_group_id", 0)
            // A missing should_send_push defaults to false.
            val shouldSend = data.getBooleanExtra("should_send_push", false)
            if (groupId > 0) {
                val subscription = SuperappBridges.api.getAdBridge().setGroupPush(appId, groupId, shouldSend)
                    .subscribe({ onAddedToCommunity(groupId, it) }, ::onAddToCommunityError)
                disposables.add(subscription)
            }
        } else {
            val errorData =
                BridgeEventFactory.createBrowserNullEvent(EventNames.AddToCommunity, browser)
            browser.sendEventError(
                EventNames.AddToCommunity,
                AddToCommunityFailure(clientError = errorData)
            )
        }
    }

    /**
     * Call when the owner is torn down: pending requests are disposed so their handlers no longer
     * fire, and the sharing controller is unsubscribed.
     */
    fun dispose() {
        disposables.dispose()
        sharingController.unsubscribe()
    }
}
