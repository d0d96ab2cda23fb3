/*
 * Opens the host sharing screen for a mini app and reports the outcome to the web page as a SHARE
 * success or failure through the BrowserView. shareWithSuperApp only opens the screen, so the
 * result comes solely through onActivityResult, which reads boolean extras named after
 * AppShareType values. shareAndSubscribe also registers story and post callbacks on the events
 * stub and a subscription to ShareResult on the shared relay. stopSubscription removes all three,
 * and shareAndSubscribe calls it first so that repeated shares do not stack listeners.
 * calledFromNativeApp, which both share calls set, decides whether a non-OK activity result is
 * reported as USER_DENIED.
 */
package com.vk.superapp.browser.internal.utils.share

import android.app.Activity
import android.content.Intent
import com.vk.rx.SubjectRelay
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.EventWallPost
import com.vk.superapp.bridges.dto.WebTarget
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.BrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.navigation.data.AppShareType
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

/**
 * sharingCompleteCallback, when set, receives each share type the controller reports, before the
 * page gets the JSON.
 */
class SharingController(
    private val browser: BrowserView,
    private val sharingCompleteCallback: ((AppShareType) -> Unit)?
) {
    /**
     * Set by subscribeToShareEvents and cleared by stopSubscription; it keeps unsubscribe calls on
     * the events stub paired with an earlier subscribe.
     */
    private var subscribed = false
    private var subscription: Disposable? = null
    private val shareDisposable: Disposable? = null
    private var lastShareTime = 0L
    /**
     * Held as a field so that the same lambda instance goes to both subscribe and unsubscribe. The
     * two Int arguments are ignored and only the story id is sent, with type STORY. It then calls
     * stopSubscription, so only the first story or post event of a flow reaches the page.
     */
    private val storyCallback = { _: Int, _: Int, storyId: String ->
        val successData = JSONObject().apply {
            put("type", AppShareType.STORY.value)
            put("story_id", storyId)
        }

        browser.sendMethodSuccess(JsApiMethodType.SHARE, successData)

        shareDisposable?.dispose()

        lastShareTime = System.currentTimeMillis()

        stopSubscription()
    }
    /**
     * Same flow as storyCallback. post_id joins owner and post ids with an underscore, so owner -5
     * and post 12 give "-5_12".
     */
    private val postCallback = { _: Int, _: Int, payload: EventWallPost ->
        val successData = JSONObject().apply {
            put("type", AppShareType.POST.value)
            put("post_id", "${payload.ownerId}_${payload.postId}")
        }

        browser.sendMethodSuccess(JsApiMethodType.SHARE, successData)

        shareDisposable?.dispose()

        lastShareTime = System.currentTimeMillis()

        stopSubscription()
    }

    /**
     * Overwritten by every share call. When it is true, a non-OK activity result sends nothing to
     * the page.
     */
    private var calledFromNativeApp = false

    /**
     * Callers must call stopSubscription first, as shareAndSubscribe does, or each callback would
     * be registered twice.
     */
    private fun subscribeToShareEvents() {
        subscribed = true
        SuperappBridges.getEventsStub().subscribe(storyCallback)
        SuperappBridges.getEventsStub().subscribe(postCallback)
        // ofType lets only ShareResult items from the app-wide relay through. The handler disposes
        // the subscription on the first one, so each flow reports at most one relay result.
        subscription = SubjectRelay.relay.observable.ofType(ShareResult::class.java)
            .subscribe { result ->
                subscription?.dispose()

                when (result) {
                    is ShareResult.Completed -> {
                        val successData = JSONObject().apply {
                            // A relay completion carries no detail, so it is always reported as
                            // OTHER.
                            val type = AppShareType.OTHER
                            put("type", type.value)
                            sharingCompleteCallback?.invoke(type)
                        }

                        browser.sendMethodSuccess(JsApiMethodType.SHARE, successData)
                    }
                    is ShareResult.Failed -> {
                        // A relay failure has no specific error, so it maps to UNKNOWN_ERROR.
                        browser.sendFailureEvent(
                                JsApiMethodType.SHARE,
                                VkAppsErrors.Client.UNKNOWN_ERROR
                        )
                    }
                }
            }
    }

    /**
     * Appends {"type": value} only when the intent has a true boolean extra named after the type's
     * value. A null intent, a missing extra or false adds nothing. Each appended type is also
     * passed to sharingCompleteCallback.
     */
    private fun addShareTypeIfPresent(
        intent: Intent?,
        array: JSONArray,
        type: AppShareType
    ) {
        val typeValue = type.value
        if (intent?.hasExtra(typeValue) == true && intent.getBooleanExtra(typeValue, false)) {
            val successData = JSONObject().apply {
                put("type", type.value)
                sharingCompleteCallback?.invoke(type)
            }
            array.put(successData)
        }
    }

    /**
     * Builds one SHARE success whose items follow a fixed order: MESSAGE, QR, OTHER, COPY_LINK,
     * STORY, POST, CREATE_CHAT, WALL. With RESULT_OK but no true extras, the page receives
     * nothing.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val jsonArray = JSONArray()
            val messageApiResponseKey = AppShareType.MESSAGE

            if (data?.hasExtra(messageApiResponseKey.value) == true && data.getBooleanExtra(
                    messageApiResponseKey.value,
                    false
                )
            ) {
                val successData = JSONObject().apply {
                    put("type", AppShareType.MESSAGE.value)
                    sharingCompleteCallback?.invoke(AppShareType.MESSAGE)
                }

                val users = JSONArray()

                data?.getParcelableArrayListExtra<WebTarget>("targets")?.let { targets ->
                    for (target in targets) {
                        // A target missing a first or last name is dropped from users.
                        if (target.firstName.isEmpty() || target.lastName.isEmpty()) {
                            continue
                        }

                        users.put(JSONObject().apply {
                            put("id", target.id)
                            put("first_name", target.firstName)
                            put("last_name", target.lastName)
                            put("photo", target.photoUrl)
                            put("sex", target.sex)
                        })
                    }
                }

                // The users key appears only if at least one target survives. For example, two
                // targets, one with an empty last name, give users one entry.
                if (users.length() > 0) {
                    successData.put("users", users)
                }

                jsonArray.put(successData)
            }

            addShareTypeIfPresent(data, jsonArray, AppShareType.QR)

            addShareTypeIfPresent(data, jsonArray, AppShareType.OTHER)

            addShareTypeIfPresent(data, jsonArray, AppShareType.COPY_LINK)

            addShareTypeIfPresent(data, jsonArray, AppShareType.STORY)

            addShareTypeIfPresent(data, jsonArray, AppShareType.POST)

            addShareTypeIfPresent(data, jsonArray, AppShareType.CREATE_CHAT)

            addShareTypeIfPresent(data, jsonArray, AppShareType.WALL)

            // For example, true extras for MESSAGE and QR send
            // {"items":[{"type":message},{"type":qr}]}, using those types' values.
            if (jsonArray.length() > 0) {
                val successData = JSONObject().apply {
                    put("items", jsonArray)
                }

                browser.sendMethodSuccess(JsApiMethodType.SHARE, successData)
            }
        } else if (!calledFromNativeApp) {
            // Any non-OK code, including RESULT_CANCELED, counts as a user denial.
            browser.sendFailureEvent(
                JsApiMethodType.SHARE,
                VkAppsErrors.Client.USER_DENIED
            )
        }
    }

    /**
     * Calling it again does nothing, because the subscribed flag is already false.
     */
    fun unsubscribe() {
        stopSubscription()
    }

    /**
     * Registers no listeners, so the result arrives only through onActivityResult.
     */
    fun shareWithSuperApp(app: WebApiApplication?, url: String, requestCode: Int, calledFromNativeApp: Boolean) {
        this.calledFromNativeApp = calledFromNativeApp
        SuperappBridges.uiRouter.openSharing(app, url, requestCode)
    }

    /**
     * Clears earlier listeners before registering new ones, and only then opens the screen, so no
     * event can arrive before the callbacks exist.
     */
    fun shareAndSubscribe(app: WebApiApplication, url: String, requestCode: Int, calledFromNativeApp: Boolean) {
        this.calledFromNativeApp = calledFromNativeApp
        stopSubscription()
        subscribeToShareEvents()
        SuperappBridges.uiRouter.openSharingWithEvents(app, url, requestCode)
    }

    /**
     * Disposes the relay subscription as well as the two events-stub callbacks; when nothing is
     * subscribed it is a no-op.
     */
    private fun stopSubscription() {
        if (subscribed) {
            SuperappBridges.getEventsStub().unsubscribe(storyCallback)
            SuperappBridges.getEventsStub().unsubscribe(postCallback)

            subscription?.dispose()
            subscribed = false
        }
    }

    companion object

}
