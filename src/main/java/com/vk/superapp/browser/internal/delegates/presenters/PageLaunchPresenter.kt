/*
 * Adapts a LaunchTarget.Page to LaunchSource: page flags, headers, id and URL come from data,
 * while app fields are null and fullscreen, enabled state and entry point are fixed defaults.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.BrowserLocation
import com.vk.superapp.browser.internal.delegates.data.LaunchTarget
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal class PageLaunchSource(
    override val data: LaunchTarget.Page
) : LaunchSource {
    override var location: BrowserLocation? = null

    override val isAppEnabled: Boolean
        get() = false

    override val app: WebApiApplication?
        get() = null

    override val dialogId: Long?
        get() = null

    override fun buildUrl(): String {
        val data = data
        // A null urlToLoad yields an empty string, so buildUrl never returns null.
        return data.urlToLoad ?: ""
    }

    override val isVkUi: Boolean
        get() = data.isVkUi

    /**
     * Narrows the interface's nullable headers to non-null, since a page always carries a map.
     */
    override val headers: Map<String, String>
        get() = data.headers

    override val isFullscreen: Boolean
        get() = false

    override val shouldAppendVkUiQueries: Boolean
        get() = data.shouldAppendVkUiQueries

    override val urlToLoad: String?
        get() = data.urlToLoad

    override val appId: Long
        get() = data.appId

    override val entryPoint: MiniAppEntryPoint
        get() = MiniAppEntryPoint.UNKNOWN
}
