/*
 * Game variant of the app browser presenter with a readiness flag.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.internal.delegates.BrowserView
import com.vk.superapp.browser.internal.delegates.VkHtmlGameView

internal class HtmlGamePresenter(
    view: BrowserView,
    dataProvider: LaunchSource
) : AppBrowserPresenter(view, dataProvider),
    VkHtmlGameView.HtmlGamePresenterContract {
    var isReady: Boolean = false

    /**
     * Requires the constructor's view to be a VkHtmlGameView, else this cast throws.
     */
    override val view: VkHtmlGameView
        get() = super.view as VkHtmlGameView
}
