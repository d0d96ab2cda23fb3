/*
 * Ignores the view it receives, marks the browser view as shown and then runs its onShown
 * handling, in that order.
 */
package com.vk.superapp.browser.ui

import android.view.View

internal class VkBrowserViewShownLambda(
    private val browserView: VkBrowserView
) : (View) -> Unit {
    override fun invoke(view: View) {
        VkBrowserView.setShown(browserView, true)
        VkBrowserView.onShown(browserView)
    }
}
