package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect

/**
 * Shows the onboarding hint of a horizontal action button over the button's on-screen [Rect].
 */
internal interface HorizontalActionsOnboarding {

    fun show(action: HorizontalAction, rect: Rect)
}
