/*
 * Wraps VkBrowserView.refresh() in a no-argument callback returning Unit.
 */
package com.vk.superapp.browser.ui

internal class BrowserRefreshCallback(
    private val browserView: VkBrowserView
) : Function0<Unit> {
    override fun invoke() {
        browserView.refresh()
    }
}
