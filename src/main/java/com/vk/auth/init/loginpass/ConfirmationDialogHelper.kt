/*
 * Shows a cancelable credentials alert that routes the positive button to one callback and both
 * the negative button and cancellation to the other.
 */
package com.vk.auth.init.loginpass

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

class ConfirmationDialogHelper(private val context: Context){

    fun showConfirmationDialog(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit) {
        VkBaseAlertDialog.Builder(context)
            .setMessage(AuthStrings.credentialsDialogMessage)
            .setPositiveButton(AuthStrings.credentialsDialogConfirm) { _, _ -> onConfirmAction() }
            .setNegativeButton(AuthStrings.credentialsDialogDeny) { _, _ -> onDenyOrCancelAction() }
            .setOnCancelListener { onDenyOrCancelAction() }
            .setCancelable(true)
            .create()
            .show()
    }

}
