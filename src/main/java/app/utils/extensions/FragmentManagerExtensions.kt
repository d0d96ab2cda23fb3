/*
 * Shows one alert dialog through this FragmentManager and runs the callback on its positive
 * button.
 */
package app.utils.extensions

import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog.DialogContent

fun FragmentManager.showAlertDialog(content: DialogContent, onClick: () -> Unit) {
    val manager = this

    // A dialog that is already found makes this return early, so repeated calls do not stack a
    // second dialog.
    if (YmAlertDialog.findDialog(manager) != null) {
        return
    }

    val alertDialog = YmAlertDialog.create(manager, content)
    alertDialog.attachListener(object : YmAlertDialog.AlertDialogListener {
        override fun onPositiveClick() {
            onClick()
        }
    })
    alertDialog.show(manager)
}
