/*
 * Connects the web app's survey calls to the superapp storage API. checkSurvey and showSurvey
 * share requestSurvey and differ only in whether the request is a preload; a script that comes
 * back is shown by the view. declineSurvey sends a check request and ignores both its result and
 * its error. Each public method registers its call first and returns without sending anything if
 * registration is refused. A missing presenter is answered with UNSUPPORTED_PLATFORM, and
 * subscriptions are attached to the presenter's view.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.survey.SurveyData
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.internal.utils.attach
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class SurveyFeature(
    private val bridge: JsVkBrowserCoreBridge,
    private val presenter: BrowserView.BrowserPresenter?
) {

    fun checkSurvey(args: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.CHECK_SURVEY, args)) return

        requestSurvey(
            type = JsApiMethodType.CHECK_SURVEY,
            args = args,
            flagOnly = true
        )
    }

    fun showSurvey(args: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.SHOW_SURVEY, args)) return

        requestSurvey(
            type = JsApiMethodType.SHOW_SURVEY,
            args = args,
            flagOnly = false
        )
    }

    fun declineSurvey(args: String?) {
        if (!bridge.registerMethodCall(JsApiMethodType.SURVEY_DECLINE, args)) return

        val presenter = presenter
        if (presenter == null) {
            bridge.sendEventFailed(JsApiMethodType.SURVEY_DECLINE, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        // The decline is sent as a check request. When attach returns null, the call is answered
        // with UNSUPPORTED_PLATFORM.
        SuperappBridges.api.getSuperappStorage().checkSurvey(
            appId = presenter.appId.toInt()
        )
            .subscribe(::ignoreSurveyFlag, ::ignoreSurveyError)
            .attach(presenter.view) ?: bridge.sendEventFailed(JsApiMethodType.SURVEY_DECLINE, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
    }

    /**
     * This callback and the one below discard the result and the error of the decline request.
     */
    private fun ignoreSurveyFlag(needForSurvey: Boolean?) {
        /* no-op */
    }

    private fun ignoreSurveyError(error: Throwable) {
        /* no-op */
    }

    private fun requestSurvey(type: JsApiMethodType, args: String?, flagOnly: Boolean) {
        val presenter = presenter ?: run {
            bridge.sendEventFailed(type, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        // Malformed args are reported as an error; null args leave testMode null rather than false.
        val params = try {
            args?.let { JSONObject(args) }
        } catch (e: JSONException) {
            bridge.sendError(type, e)
            return
        }
        val testMode = params?.optBoolean("test_mode", false)

        SuperappBridges.api.getSuperappStorage().getSurvey(
            appId = presenter.appId.toInt(),
            preload = flagOnly,
            requestId = bridge.getMethodName(type),
            testMode = testMode
        )
            .subscribe({ onSurveyResult(presenter, it) }, { onSurveyError(type, it) })
            .attach(presenter.view)
    }

    private fun onSurveyError(type: JsApiMethodType, e: Throwable) {
        // Errors from the storage request are forwarded under the same method type that started
        // it.
        bridge.sendError(type, e)
    }

    private fun onSurveyResult(presenter: BrowserView.BrowserPresenter, data: SurveyData) {
        // Only a non-null script reaches the view, and no success event is sent from here.
        data.script?.let { presenter.view?.showSurveyScript(it) }
    }
}
