/*
 * Adapts a LaunchTarget.App to LaunchSource, reading most properties through the current data, so
 * replacing data or its mutable app changes every answer at once; vk-ui queries and extra headers
 * are always off.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.api.sdk.ApiHostConfig
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.BrowserLocation
import com.vk.superapp.browser.internal.delegates.data.LaunchTarget
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal class AppLaunchSource(
    override var data: LaunchTarget.App
) : LaunchSource {
    override var location: BrowserLocation? = null

    override val isAppEnabled: Boolean
        get() = data.app.isEnabled

    // Builds https://<host>/app<id>[_<groupId>][#<hash>]
    override fun buildUrl(): String {
        // data is read once into a local so the id and groupId in the URL come from one snapshot
        // even though the property is var.
        val data = data
        val app = data.app
        val groupId = if (app.groupId != 0L) "_${app.groupId}" else ""
        val hash = location?.hash?.takeIf(String::isNotBlank)?.let { "#$it" }.orEmpty()
        return "https://${ApiHostConfig.getHost()}/app${app.id}$groupId$hash"
    }

    override val isFullscreen: Boolean
        get() = data.app.isFullscreen

    override val isVkUi: Boolean
        get() = false

    override val headers: Map<String, String>?
        get() = null

    override val shouldAppendVkUiQueries: Boolean
        get() = false

    override val app: WebApiApplication
        get() = data.app

    override val dialogId: Long?
        get() = data.dialogId

    override val urlToLoad: String?
        get() = data.urlToLoad

    override val appId: Long
        get() = data.app.id

    override val entryPoint: MiniAppEntryPoint
        get() = data.entryPoint
}
