package com.vk.superapp.bridges.dto

/**
 * An alert a mini app command shows to ask the user: its [message], the confirming button
 * ([confirmText], [onConfirm]), the refusing one ([denyText], [onDeny]) and what to do when it is
 * dismissed without an answer ([onCancel]).
 */
class AlertDialogData(
    val message: String,
    val confirmText: String,
    val onConfirm: OnConfirmListener,
    val denyText: String,
    val onDeny: OnDenyListener,
    val onCancel: OnCancelListener
) {

    /**
     * The user agreed.
     */
    fun interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * The alert was dismissed without an answer.
     */
    fun interface OnCancelListener {
        fun onCancel()
    }

    /**
     * The user refused.
     */
    fun interface OnDenyListener {
        fun onDeny()
    }
}
