/*
 * Shows a generic error alert whose positive click runs a caller-supplied action, and separately
 * provides the card requisites error text.
 */
package app.ui.common

import android.content.Context
import androidx.fragment.app.FragmentManager
import valrinia.R
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

internal fun showActivationErrorDialog(
    context: Context,
    fragmentManager: FragmentManager,
    positiveAction: () -> Unit,
): YmAlertDialog {
    // Title, message and positive label come from string resources, and the third slot is left
    // null.
    val content = YmAlertDialog.DialogContent(
        context.resources.getString(R.string.dialog_error_title),
        context.resources.getString(R.string.dialog_error_message),
        null,
        context.resources.getString(R.string.dialog_positive),
    )
    // YmAlertDialog.create builds the dialog, which is then wired to a listener and shown.
    val dialog = YmAlertDialog.create(fragmentManager, content)
    dialog.attachListener(
        object : YmAlertDialog.AlertDialogListener {
            override fun onDismiss() {
                super.onDismiss()
            }

            // The negative click dismisses the dialog directly instead of calling super.
            override fun onNegativeClick() {
                dialog.dismiss()
            }

            // The positive button runs the default behavior and then positiveAction.
            override fun onPositiveClick() {
                super.onPositiveClick()
                positiveAction()
            }
        }
    )
    // The dialog is returned after it is shown, so the caller keeps a handle to it, for example to
    // dismiss it later.
    dialog.show(fragmentManager)
    return dialog
}

internal fun getActivationErrorMessage(context: Context) = context.resources.getString(R.string.error_card_requisites_request)
