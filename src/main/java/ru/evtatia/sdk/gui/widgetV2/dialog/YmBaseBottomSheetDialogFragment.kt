package ru.evtatia.sdk.gui.widgetV2.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the design system's bottom sheets. Subclasses give their content through the two-argument
 * [onCreateView]; a screen that needs the measured sheet (peek height, slide callbacks) attaches a
 * listener that runs once the sheet is shown. A hosting fragment or activity that implements
 * [DialogListener] hears when the sheet is shown and dismissed.
 */
open class YmBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var showListener: ((Dialog) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    private val hostListener: DialogListener?
        get() = parentFragment as? DialogListener ?: activity as? DialogListener

    /**
     * Content of the sheet; by default the layout given to the fragment's constructor, if any.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        super.onCreateView(inflater, container, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                hostListener?.onShow(tag)
                showListener?.invoke(this)
            }
        }

    /**
     * [listener] runs each time the sheet is shown, when its content has been measured; if the
     * sheet is already showing it runs at once. [onClose] runs when the user closes the sheet
     * (back press, tap outside or swipe down). Each call replaces the previous listeners.
     */
    fun attachListener(listener: (Dialog) -> Unit, onClose: () -> Unit = {}) {
        showListener = listener
        closeListener = onClose
        dialog?.takeIf { it.isShowing }?.let(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hostListener?.onDismiss(tag)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeListener?.invoke()
    }
}
