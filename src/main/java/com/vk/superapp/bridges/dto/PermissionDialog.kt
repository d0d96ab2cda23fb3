package com.vk.superapp.bridges.dto

/**
 * The callbacks of the dialogs that ask the user for a permission on behalf of a mini app.
 */
class PermissionDialog {

    /**
     * Answers of a permission request dialog: allowed, denied or dismissed.
     */
    interface Listener {
        fun onAllowed()

        fun onDenied()

        fun onCancel()
    }

    /**
     * The confirming button of a dialog.
     */
    fun interface ConfirmListener {
        fun onConfirm()
    }
}
