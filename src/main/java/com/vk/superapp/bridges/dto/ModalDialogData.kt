package com.vk.superapp.bridges.dto

/**
 * A modal bottom sheet the host app shows for a mini app: an optional icon, a title, a message, a
 * confirming and a refusing button, and what to do when the sheet is dismissed. Built with
 * [Builder].
 */
class ModalDialogData private constructor(
    val iconUrl: String?,
    val isIconRound: Boolean,
    val title: String?,
    val message: String?,
    val positiveButtonText: String?,
    val positiveListener: PermissionDialog.ConfirmListener?,
    val negativeButtonText: String?,
    val negativeListener: ButtonListener?,
    val cancelListener: CancelListener?
) {

    /**
     * The refusing button was pressed.
     */
    fun interface ButtonListener {
        fun onCancelRequest()
    }

    /**
     * The sheet was dismissed without a button.
     */
    fun interface CancelListener {
        fun onCancel()
    }

    class Builder {
        private var iconUrl: String? = null
        private var isIconRound: Boolean = false
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var positiveListener: PermissionDialog.ConfirmListener? = null
        private var negativeButtonText: String? = null
        private var negativeListener: ButtonListener? = null
        private var cancelListener: CancelListener? = null

        fun setIcon(url: String?, isRound: Boolean) = apply {
            iconUrl = url
            isIconRound = isRound
        }

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setPositiveButton(text: String, listener: PermissionDialog.ConfirmListener) = apply {
            positiveButtonText = text
            positiveListener = listener
        }

        fun setNegativeButton(text: String, listener: ButtonListener) = apply {
            negativeButtonText = text
            negativeListener = listener
        }

        fun setOnCancelListener(listener: CancelListener) = apply { cancelListener = listener }

        fun build(): ModalDialogData = ModalDialogData(
            iconUrl,
            isIconRound,
            title,
            message,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            cancelListener
        )
    }
}
