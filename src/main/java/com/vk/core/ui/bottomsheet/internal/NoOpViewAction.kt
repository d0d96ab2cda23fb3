package com.vk.core.ui.bottomsheet.internal

import android.view.View

/**
 * Empty view action used by the modal controller.
 */
private object NoOpViewAction : (View) -> Unit {
    /**
     * Deliberately does nothing when invoked with any view.
     */
    override fun invoke(view: View) {}
}
