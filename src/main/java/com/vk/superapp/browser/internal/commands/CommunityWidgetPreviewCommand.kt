/*
 * Shows a preview of a community widget. It reads six required fields from the request, then
 * combines the app's widget code from the ad bridge with the group from the cache bridge. The
 * preview box opens only once both sources have emitted. Any missing field, or a failure in either
 * source, is reported as INVALID_PARAMS for SHOW_COMMUNITY_WIDGET_PREVIEW_BOX.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class CommunityWidgetPreviewCommand : AppContextProvider() {

    override fun handleRequest(data: String) {
        try {
            val json = JSONObject(data)
            // Each getX throws JSONException when its key is missing, so a single absent field
            // aborts the request through the catch below.
            val groupId = json.getLong("group_id")
            val type = json.getString("type")
            val code = json.getString("code")
            val appId = json.getLong("app_id")
            val appName = json.getString("app_name")
            val appIcon = json.getString("app_icon")
            // zip pairs the sources' emissions in order and emits only when both have produced an
            // item.
            disposables?.add(
                Observable.zip(
                    SuperappBridges.api.getAdBridge().getGroupAppCode(groupId, appId, code, type),
                    SuperappBridges.api.getCacheBridge().getGroup(groupId)
                ) { widget, group -> widget to group }
                    .subscribe(
                        CommandResultConsumer(
                            appName = appName,
                            appIcon = appIcon,
                            appId = appId,
                            groupId = groupId,
                            code = code,
                            type = type
                        ),
                        {
                            // An error from either source gets the same INVALID_PARAMS code as bad
                            // input.
                            bridge?.sendEventFailed(JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                        }
                    )
            )
        } catch (e: JSONException) {
            bridge?.sendEventFailed(JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    /**
     * Holds the request fields so the subscriber can build the widget once the zipped pair
     * arrives.
     */
    private class CommandResultConsumer(
        private val appName: String,
        private val appIcon: String,
        private val appId: Long,
        private val groupId: Long,
        private val code: String,
        private val type: String
    ) : Consumer<Pair<JSONObject, WebGroup>> {
        override fun accept(result: Pair<JSONObject, WebGroup>) {
            showPreview(appName, appIcon, appId, groupId, code, type, result)
        }
    }

    companion object {
        /**
         * In the companion so the nested consumer class can call it without a reference to the
         * command.
         */
        private fun showPreview(
            appName: String, 
            appIcon: String, 
            appId: Long, 
            groupId: Long, 
            code: String, 
            type: String, 
            result: Pair<JSONObject, WebGroup>
        ) {
            val (data, group) = result
            SuperappBridges.uiRouter.showCommunityWidgetPreviewBox(
                CommunityWidget(
                    name = data.toString(),
                    appName = appName,
                    appIcon = appIcon,
                    groupName = group.name,
                    appId = appId,
                    groupId = groupId,
                    code = code,
                    type = type
                ), 113
            )
        }
    }
}
