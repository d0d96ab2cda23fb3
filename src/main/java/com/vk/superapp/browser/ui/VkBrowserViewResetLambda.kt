/*
 * A no-argument callback that resets the given view's browser each time it runs.
 */
package com.vk.superapp.browser.ui

internal class VkBrowserViewResetLambda(
    private val browserView: VkBrowserView
) : () -> Unit {
    override fun invoke() {
        browserView.resetBrowser()
    }
}
