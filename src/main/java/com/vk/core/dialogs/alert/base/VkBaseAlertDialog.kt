package com.vk.core.dialogs.alert.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The alert dialogs of the SDK screens.
 */
object VkBaseAlertDialog {

    /**
     * Builds an alert dialog in the theme of [context] (its alert dialog theme attribute).
     */
    open class Builder(context: Context) : AlertDialog.Builder(context)
}
