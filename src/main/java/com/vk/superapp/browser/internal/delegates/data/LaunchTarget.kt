/*
 * Describes what a browser launch opens: a mini app, or a plain page carrying its own headers and
 * vk-ui flags.
 */
package com.vk.superapp.browser.internal.delegates.data

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal sealed class LaunchTarget {
    /**
     * app and dialogId are mutable; the other fields stay fixed once built.
     */
    data class App(
        var app: WebApiApplication,
        val urlToLoad: String?,
        val source: String? = null,
        var dialogId: Long? = null,
        val originalUrl: String? = null,
        val entryPoint: MiniAppEntryPoint = MiniAppEntryPoint.UNKNOWN
    ) : LaunchTarget()

    data class Page(
        val urlToLoad: String?,
        val appId: Long,
        val shouldAppendVkUiQueries: Boolean,
        val isVkUi: Boolean,
        val headers: Map<String, String>
    ) : LaunchTarget()

    companion object
}
