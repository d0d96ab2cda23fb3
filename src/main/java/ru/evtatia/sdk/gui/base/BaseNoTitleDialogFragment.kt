package ru.evtatia.sdk.gui.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the design system's dialogs: a dialog fragment whose window has no title bar, so the
 * fragment's own view fills the whole dialog.
 */
open class BaseNoTitleDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
}
