/*
 * Receives community-related calls from the web app through the core bridge, registers each call
 * with the bridge and stops whenever registration returns false. Token requests go to the auth
 * delegate with true as the second argument. Group info is loaded asynchronously through the cache
 * bridge and answered either by the view or by a success event. Join, leave and widget preview are
 * forwarded to command handlers looked up by VkUiCommand, and results and failures return through
 * the bridge's sendEventSuccess, sendEventFailed and sendError. Presenter and view are nullable,
 * so steps that need them are silently skipped when they are absent.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.res.Resources
import android.text.TextUtils
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.BridgeErrorEventCreator
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.JsApiMethodType.GET_GROUP_INFO
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.ClientError
import com.vk.superapp.js.bridge.events.AddToCommunityFailure
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONObject

/**
 * Handles the community related methods of [JsVkBrowserCoreBridge].
 */
internal open class JsCommunityBridgeDelegate(
    protected open val bridge: JsVkBrowserCoreBridge,
    protected open val authDelegate: JsAuthDelegate
) {

    /**
     * Registration happens before the null check, so a null payload is still registered and then
     * answered with MISSING_PARAMS; non-null data is passed unchanged to requestAuth.
     */
    fun getCommunityToken(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_COMMUNITY_TOKEN.fullName)
        val request = JsApiMethodType.GET_COMMUNITY_TOKEN
        if (!bridge.registerMethodCall(request, data)) return
        if (data == null) {
            bridge.sendEventFailed(request, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        authDelegate.requestAuth(data, true, request)
    }

    /**
     * The parameter is non-null, so there is no missing-params branch; otherwise this follows the
     * same path as getCommunityToken.
     */
    fun getCommunityAuthToken(data: String) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN.fullName)
        val request = JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN
        if (!bridge.registerMethodCall(request, data)) return
        authDelegate.requestAuth(data, true, request)
    }

    fun getGroupInfo(data: String?) {
        // A null payload returns before analytics and registration, so the web app receives no
        // failure event at all.
        if (data == null) return
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.GET_GROUP_INFO.fullName)
        if (!bridge.registerMethodCall(GET_GROUP_INFO, data)) return
        try {
            // JSONObject(data) throws on malformed JSON and getLong throws when group_id is
            // absent, and both are reported as INVALID_PARAMS; for example {"group_id": 5}
            // requests group 5. The subscription is added to the view's disposables only when a
            // view exists.
            SuperappBridges.api.getCacheBridge().getGroupShortInfo(JSONObject(data).getLong("group_id"))
                .subscribe(
                    { onGroupInfoLoaded(bridge, it) },
                    { onGroupInfoError(bridge, it) }
                ).also { bridge.presenter?.view?.disposables?.add(it) }

        } catch (e: Exception) {
            // This catch covers only errors thrown while building the request; failures of the
            // load itself arrive later in onGroupInfoError.
            bridge.sendEventFailed(GET_GROUP_INFO, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.logException(e)
        }
    }

    private fun onGroupInfoError(bridge: JsVkBrowserCoreBridge, e: Throwable) {
        bridge.sendError(GET_GROUP_INFO, e)
    }

    private fun onGroupInfoLoaded(bridge: JsVkBrowserCoreBridge, info: WebGroupShortInfo) {
        // When memberStatus is 2, the info is handed to the view and no success event is sent from
        // here; any other status answers the web app directly.
        if (info.memberStatus == 2) {
            bridge.presenter?.view?.showGroupInfo(info)
        } else {
            val request = GET_GROUP_INFO
            val app = bridge.presenter?.getApplication()
            // the group owns the app when its negated id equals the app owner id
            val isApp = app != null && -info.group.id == app.ownerId
            // For example, group id 10 with app ownerId -10 gives isApp true, which toJson
            // receives; with no application isApp is false.
            bridge.sendEventSuccess(request, info.toJson(isApp))
        }
    }

    fun addToCommunity(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent("VKWebAppAddToCommunity")
        // Uses registerEventCall with AddToCommunityCallback instead of registerMethodCall, and
        // the view is notified only when registration succeeds.
        if (!bridge.registerEventCall(AddToCommunityCallback(), data)) return
        bridge.presenter?.view?.onAddedToCommunity()
    }

    fun joinGroup(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.JOIN_GROUP.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.JOIN_GROUP, data)) return

        // Handler lookup and execution are posted to the UI thread, and data is passed unchanged,
        // possibly null.
        ThreadUtils.runOnUiThread {
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.JOIN_GROUP)?.execute(data)
        }
    }

    fun leaveGroup(data: String?) {
        bridge.presenter?.getBridgeAnalytics()?.trackEvent(JsApiMethodType.LEAVE_GROUP.fullName)
        if (!bridge.registerMethodCall(JsApiMethodType.LEAVE_GROUP, data)) return
        ThreadUtils.runOnUiThread {
            bridge.presenter?.getCommandController()?.getHandler(VkUiCommand.LEAVE_GROUP)?.execute(data)
        }
    }

    fun showCommunityWidgetPreviewBox(data: String?) {
        val method = JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX
        if (!bridge.registerMethodCall(method, data)) return
        bridge.presenter?.also { presenter ->
            val app = presenter.getApplication() ?: return
            val json = try {
                // Null or empty data gives an empty object; malformed JSON is answered with
                // INVALID_PARAMS and stops here.
                if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data)
            } catch (e: Exception) {
                bridge.sendEventFailed(method, VkAppsErrors.Client.INVALID_PARAMS)
                WebLogger.logException(e)
                return
            }
            json.apply {
                // The app fields are written into the caller's object and overwrite any same-named
                // keys the web app sent.
                put("app_id", app.id)
                put("app_name", app.title)
                // For example, density 2.0 requests a 96 px wide image and density 2.625 requests
                // 126 px.
                put(
                    "app_icon",
                    // icon of 48 dp converted to pixels
                    app.icon.getImageByWidth(
                        Math.floor(48.0 * Resources.getSystem().displayMetrics.density).toInt()
                    ).url
                )
            }
            // Unlike join and leave, this handler runs on the calling thread.
            presenter.getCommandController()?.getHandler(VkUiCommand.COMMUNITY_WIDGET_PREVIEW_BOX)
                ?.execute(json.toString())
        }
    }

    /**
     * Gives the bridge the AddToCommunity event name and wraps client errors in
     * AddToCommunityFailure for addToCommunity failures.
     */
    private class AddToCommunityCallback : BridgeErrorEventCreator {
        override fun getEventName(): EventNames = EventNames.AddToCommunity

        override fun createErrorEvent(clientError: ClientError) = AddToCommunityFailure(clientError = clientError)
    }
}
