/*
 * Callbacks the presenter uses to drive the screen: show the resolved app, toggle the error,
 * request login.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.api.dto.app.ResolvingResult

internal interface ShortcutView {

    fun showResolvedApp(resolvingResult: ResolvingResult)

    fun showError()

    fun hideError()

    fun requestAuth(appId: Long)
}
