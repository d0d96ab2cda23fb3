package com.vk.superapp.bridges.dto

/**
 * The callbacks of an alert a mini app command shows to ask the user.
 */
class AlertDialogData {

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
