/*
 * Contract through which presenters read a launch: flags, headers, ids and the URL to open, plus a
 * writable location.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.BrowserLocation
import com.vk.superapp.browser.internal.delegates.data.LaunchTarget
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal interface LaunchSource {
    val data: LaunchTarget
    val isVkUi: Boolean
    val headers: Map<String, String>?
    val entryPoint: MiniAppEntryPoint
    val isFullscreen: Boolean

    var location: BrowserLocation?

    val app: WebApiApplication?
    val dialogId: Long?
    val urlToLoad: String?
    val appId: Long
    val shouldAppendVkUiQueries: Boolean
    val isAppEnabled: Boolean

    /**
     * Apps compose the URL from host and ids; pages return their stored URL or an empty string.
     */
    fun buildUrl(): String
}
