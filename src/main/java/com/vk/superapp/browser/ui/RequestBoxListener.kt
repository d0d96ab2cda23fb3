/*
 * Answers the request box for a web app. Confirming sends the app request through the ad bridge
 * and reports either success or the converted error for the request-box method. Cancelling sends a
 * user-denied failure. Dismissing sends that same failure only when neither confirm nor cancel
 * came first, so the dialog does not add a second answer.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Listener for RequestBox action
 *
 * @param view Browser view to send result
 * @param application App details
 * @param userInfo User details
 * @param requestParams Request params
 * @param requestText Request text
 */
internal class RequestBoxListener(
        private val view: VkBrowserView,
        private val application: WebApiApplication,
        private val userInfo: WebUserShortInfo,
        private val requestParams: String?,
        private val requestText: String?
) : SuperappUiRouterBridge.Listener {

    /**
     * Set by onConfirm and onCancel; onDismiss reads it so that closing the box does not send a
     * second response.
     */
    private var requestAccepted = false

    /**
     * The error is converted by VkAppsErrors.fromThrowable before it is sent as the method result.
     */
    private fun sendRequestError(view: VkBrowserView, e: Throwable) {
        view.sendMethodResult(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.fromThrowable(e))
    }

    private fun sendRequestSuccess(view: VkBrowserView, success: Boolean) {
        view.sendMethodSuccess(JsApiMethodType.SHOW_REQUEST_BOX, JSONObject().put("success", true))
    }

    override fun onConfirm() {
        requestAccepted = true
        // A null text or null params go out as empty strings. Results arrive on the Android main
        // thread, and the subscription is kept in the view's disposables.
        view.disposables.add(SuperappBridges.api.getAdBridge()
                .sendAppRequest(
                        appId = application.id,
                        userTo = userInfo.id,
                        message = requestText.orEmpty(),
                        requestKey = requestParams.orEmpty()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendRequestSuccess(view, it) }, { sendRequestError(view, it) })
        )
    }

    override fun onCancel() {
        requestAccepted = true
        view.sendFailureEvent(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED)
    }

    override fun onDismiss() {
        if (!requestAccepted) view.sendFailureEvent(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED)
    }
}
