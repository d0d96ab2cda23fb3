/*
 * Switches the browser view's fullscreen flag and the activity's requested orientation as
 * fullscreen starts and ends. Entering takes effect only while the layout is visible, and it
 * unlocks the orientation. Exiting always sets portrait, whatever the layout's visibility.
 */
package com.vk.superapp.browser.ui

import android.content.pm.ActivityInfo
import android.widget.FrameLayout
import com.vk.core.extensions.isVisible

class FullscreenOrientationListener(
    private val layout: FrameLayout,
    private val browserView: VkBrowserView
) : VkBrowserView.FullscreenListener {
    override fun onFullscreenEnter() {
        if (layout.isVisible()) {
            browserView.isFullscreen = true
            browserView.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onFullscreenExit() {
        browserView.isFullscreen = false
        browserView.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
