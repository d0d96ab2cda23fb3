package com.vk.auth.modal.base

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.auth.utils.AlertDialogUtils

/**
 * Click action that shows the info alert, with its title, message and button taken from string
 * resources.
 */
internal class ShowDialogAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        AlertDialogUtils.showAlertFromResources(
            context = context,
            titleResId = AuthStrings.info_dialog_title,
            messageResId = AuthStrings.info_dialog_message,
            buttonTextResId = AuthStrings.info_dialog_button
        )
    }
}
