/*
 * Builds the content of an UnavailableFunctionalDialogViewEntity from string resources, choosing
 * between update texts and unavailable texts by one flag.
 */
package app.order.flow

import android.content.Context
import card.order.UnavailableFunctionalDialogViewEntity
import valrinia.R

/**
 * Strings are resolved through the given Context on each call, so the texts follow that Context's
 * resources and locale.
 */
fun createDialog(context: Context, isUpdateAvailable: Boolean): UnavailableFunctionalDialogViewEntity =
    if (isUpdateAvailable) {
        // The update variant sets all four texts, including a negative action.
        UnavailableFunctionalDialogViewEntity(
            title = context.getString(R.string.update_app_dialog_title),
            message = context.getString(R.string.update_app_dialog_message),
            positiveText = context.getString(R.string.update_app_dialog_positive_action),
            negativeText = context.getString(R.string.update_app_dialog_title_negative_action)
        )
    } else {
        // negativeText is not passed here, so this variant relies on its default in
        // UnavailableFunctionalDialogViewEntity.
        UnavailableFunctionalDialogViewEntity(
            title = context.getString(R.string.unavailable_dialog_title),
            message = context.getString(R.string.unavailable_dialog_message),
            positiveText = context.getString(R.string.unavailable_dialog_positive_action),
        )
    }
