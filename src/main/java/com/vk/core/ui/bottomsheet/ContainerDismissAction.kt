package com.vk.core.ui.bottomsheet

import android.view.ViewGroup

/**
 * Moves the bottom sheet container down by its full height.
 */
private class ContainerDismissAction(
    private val container: ViewGroup
) : () -> Unit {
    override fun invoke() {
        // Same offset as hiding; a zero height leaves the container in place.
        container.translationY = container.height.toFloat()
    }
}
