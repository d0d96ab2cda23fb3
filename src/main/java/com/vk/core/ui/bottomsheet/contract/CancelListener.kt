package com.vk.core.ui.bottomsheet.contract

/**
 * A listener that can be called when a bottom sheet is canceled.
 */
fun interface CancelListener {
    /**
     * Takes no arguments; the canceled sheet must be captured by the implementation.
     */
    fun onCancel()
}
