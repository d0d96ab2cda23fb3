package app.order.flow

import android.content.Context
import card.order.UnavailableDialogEntity
import androidx.annotation.StringRes

/**
 * Builds the unavailable-feature dialog. When an update is available it offers update actions with
 * a negative button; otherwise it shows only a positive action.
 */
fun createDialog(context: Context, isUpdateAvailable: Boolean): UnavailableDialogEntity =
    if (isUpdateAvailable) {
        UnavailableDialogEntity(
            title = context.getString(StringRes.update_app_dialog_title),
            text = context.getString(StringRes.update_app_dialog_message),
            positiveText = context.getString(StringRes.update_app_dialog_positive_action),
            negativeText = context.getString(StringRes.update_app_dialog_title_negative_action)
        )
    } else {
        // negativeText is not passed here, so this variant relies on its default in
        // UnavailableDialogEntity.
        UnavailableDialogEntity(
            title = context.getString(StringRes.unavailable_dialog_title),
            text = context.getString(StringRes.unavailable_dialog_message),
            positiveText = context.getString(StringRes.unavailable_dialog_positive_action),
        )
    }
