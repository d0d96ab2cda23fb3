package ru.evtatia.sdk.gui.utils.extensions

import android.view.ViewGroup
import android.view.WindowInsets

/**
 * Hands [insets] to every child of the group, so children that fit system windows can apply them
 * too, and returns them unchanged for the rest of the hierarchy.
 */
fun ViewGroup.handleWindowInsets(insets: WindowInsets): WindowInsets {
    for (index in 0 until childCount) {
        getChildAt(index).dispatchApplyWindowInsets(WindowInsets(insets))
    }
    return insets
}
