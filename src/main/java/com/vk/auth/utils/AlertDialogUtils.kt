/*
 * Shows a one-button alert through the superapp UI router. The resource variant resolves its three
 * string ids with the given context and hands the texts to showAlert. showAlert builds DialogData
 * with only a positive action and passes a new AlertCallback.
 */
package com.vk.auth.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.vk.core.extensions.findActivity
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.dto.VkAlertData

object AlertDialogUtils {

    fun showAlertFromResources(context: Context, @StringRes title: Int, @StringRes message: Int, @StringRes positiveBtnText: Int) {
        val titleText = context.getString(title)
        val messageText = context.getString(message)
        val positiveText = context.getString(positiveBtnText)
        showAlert(context, titleText, messageText, positiveText)
    }

    fun showAlert(context: Context, title: String, message: String, positiveBtnText: String) {
        val data = VkAlertData.DialogData(
            title = title,
            message = message,
            positive = VkAlertData.AlertAction(positiveBtnText)
        )

        // The context must resolve to an Activity, because the non-null cast throws if
        // findActivity yields null.
        SuperappBridges.uiRouter.showAlert(activity = (context.findActivity() as Activity), data, AlertCallback())
    }

}
