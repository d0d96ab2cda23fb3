package com.vk.core.ui.bottomsheet

import android.view.ViewGroup

/**
 * Moves the bottom sheet container down by its full height.
 */
private class ContainerHideAction(
    private val container: ViewGroup
) : () -> Unit {
    override fun invoke() {
        // Uses the current height, so a container not yet laid out gets zero offset.
        container.translationY = container.height.toFloat()
    }
}
