package com.vk.core.ui.bottomsheet.internal

import android.view.View

/**
 * Adapts a parameterless action to a [View] callback.
 */
private class DelegatingViewAction(
    private val action: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The view passed in is dropped; only the wrapped action runs.
        action()
    }
}
