/*
 * Base confirmation sheet. Subclasses supply a title and a body view, and may add custom content,
 * a cancel button or a compact layout. onCreateDialog builds the view through inflateContent and
 * hands it to applyContent before the base dialog is created. The optional Callback hears onAction
 * when the negative button is tapped and onClose when the title is tapped, each followed by
 * dismiss. It hears onCancel when the dialog is cancelled.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.vk.core.ui.BottomSheetIds
import com.vk.core.ui.BottomSheetLayouts
import com.vk.core.ui.ModalStrings
import com.vk.core.ui.ThemeAttrs
import com.vk.palette.PaletteColors

abstract class VkConfirmationBottomSheetDialog : ModalBottomSheet() {

    /**
     * When unset, the button, title and cancel events still dismiss or cancel, but nobody is told.
     */
    private var callback: Callback? = null

    private var titleView: TextView? = null

    private var negativeButton: TextView? = null

    private var footerContainer: ViewGroup? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    protected abstract fun getTitleText(): String

    @ColorInt
    protected open fun getButtonColor(context: Context): Int {
        return PaletteColors.getColor(context, ThemeAttrs.BUTTON_COLOR)
    }

    protected abstract fun createBodyView(inflater: LayoutInflater, container: ViewGroup?): View

    protected open fun getCancelText(): String {
        return getString(ModalStrings.cancel)
    }

    protected open fun shouldShowTitle(): Boolean {
        return true
    }

    protected open fun shouldShowCancel(): Boolean {
        return false
    }

    protected open fun isCompactLayout(): Boolean {
        return false
    }

    protected open fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected open fun inflateContent(): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent. The compact flag only picks which layout is used.
        val inflate = layoutInflater.inflate(if (isCompactLayout()) BottomSheetLayouts.CONFIRMATION_COMPACT else BottomSheetLayouts.CONFIRMATION, null, false)
        val bodyContainer: FrameLayout = inflate.findViewById(BottomSheetIds.BODY_CONTAINER)
        titleView = inflate.findViewById(BottomSheetIds.TITLE)
        negativeButton = inflate.findViewById(BottomSheetIds.NEGATIVE_BUTTON)
        footerContainer = inflate.findViewById(BottomSheetIds.FOOTER_CONTAINER)
        // The body is added first. Custom content then goes into its own container, although it is
        // created with bodyContainer as its container argument.
        bodyContainer.addView(createBodyView(layoutInflater, bodyContainer))

        val customView = createCustomContent(layoutInflater, bodyContainer)
        if (customView != null) {
            val customContainer: LinearLayout = inflate.findViewById(BottomSheetIds.CUSTOM_CONTAINER)
            customContainer.addView(customView)
        }

        if (shouldShowTitle()) {
            titleView?.text = getTitleText()
        } else {
            titleView?.visibility = View.GONE
            // The same separator is hidden when either the title or the cancel button is hidden,
            // so it stays visible only when both are shown.
            inflate.findViewById<View>(BottomSheetIds.SEPARATOR).visibility = View.GONE
        }

        if (!shouldShowCancel()) {
            negativeButton?.visibility = View.GONE
            inflate.findViewById<View>(BottomSheetIds.SEPARATOR).visibility = View.GONE
        } else {
            negativeButton?.text = getCancelText()
            // Colour comes from getButtonColor, resolved with the inflated view's context.
            negativeButton?.setTextColor(getButtonColor(inflate.context))
            negativeButton?.setOnClickListener {
                // A tap reports onAction to the callback and then dismisses the sheet.
                onActionClick(this, it)
            }
        }

        if (!shouldShowTitle() && !shouldShowCancel()) {
            // The footer disappears only when both the title and the cancel button are off.
            footerContainer?.visibility = View.GONE
        }

        // Attached even when the title is GONE. In that case it simply cannot be tapped.
        titleView?.setOnClickListener {
            onCloseClick(this, it)
        }

        return inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = inflateContent()
        if (content != null) {
            // The content is applied, not expandable, before super builds the dialog. A null from
            // an overridden inflateContent skips this step.
            applyContent(content, expandable = false)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached only when the dialog is cancelled. The button and title paths call dismiss,
        // which does not route through here.
        callback?.onCancel()
    }

    interface Callback {
        fun onClose() {
        }

        fun onAction() {
        }

        /**
         * The only member implementers must write. onClose and onAction default to doing nothing.
         */
        fun onCancel()
    }

    companion object {
        /**
         * Kept in the companion but given the dialog, so it can reach the private callback.
         */
        private fun onActionClick(dialog: VkConfirmationBottomSheetDialog, view: View) {
            dialog.callback?.onAction()
            dialog.dismiss()
        }

        private fun onCloseClick(dialog: VkConfirmationBottomSheetDialog, view: View) {
            dialog.callback?.onClose()
            dialog.dismiss()
        }
    }
}
