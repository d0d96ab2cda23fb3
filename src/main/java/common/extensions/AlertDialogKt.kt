/*
 * Shows an alert dialog built from the given content and runs onClick when its positive button is
 * pressed.
 */
package common.extensions

import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

fun FragmentManager.showAlertDialog(content: YmAlertDialog.DialogContent, onClick: () -> Unit) {
    // If a dialog is already found here, nothing new is created or shown, and onClick is not
    // attached to it.
    YmAlertDialog.findDialog(this)
        ?: YmAlertDialog
            .create(this, content)
            .apply {
                attachListener(
                    object : YmAlertDialog.AlertDialogListener {
                        override fun onPositiveClick() {
                            onClick()
                        }
                    }
                )
            }
            .show(this)
}
