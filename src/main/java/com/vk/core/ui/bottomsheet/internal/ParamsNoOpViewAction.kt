package com.vk.core.ui.bottomsheet.internal

import android.view.View

/**
 * No-op view action used by the modal controller params.
 */
private object ParamsNoOpViewAction : (View) -> Unit {
    /**
     * Deliberately does nothing, serving as a default view callback.
     */
    override fun invoke(view: View) {}
}
