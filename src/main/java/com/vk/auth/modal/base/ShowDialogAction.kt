/*
 * Click action that shows an informational alert dialog in the given context, built from string
 * resources for the title, message and positive button text.
 */
package com.vk.auth.modal.base

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.auth.utils.AlertDialogUtils

internal class ShowDialogAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        AlertDialogUtils.showAlertFromResources(
            context = context,
            title = AuthStrings.info_dialog_title,
            message = AuthStrings.info_dialog_message,
            positiveBtnText = AuthStrings.info_dialog_button
        )
    }
}
