/*
 * Shows a bottom sheet asking whether to retry a purchase and reports the user's choice through
 * Callback. show inflates the layout, wires the retry and cancel buttons and keeps the built
 * sheet. Each button handler calls its Callback method first and then dismisses that kept sheet.
 * The sheet's dismiss listener forwards to onDismiss.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

internal class VkOrderRetryPurchaseSheetDialog(private val context: Context, private val callback: Callback) {

    /**
     * Null until show runs, so the button handlers skip the dismiss before then; each show call
     * replaces it with the newly built sheet.
     */
    private var sheet: ModalBottomSheet? = null

    fun show() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.vk_order_retry_purchase_sheet, null, false)

        val retryButton = view.findViewById<Button>(R.id.retry_button)
        retryButton.setOnClickListener { onRetryClick(it) }

        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener { onCancelClick(it) }

        sheet = ModalBottomSheet.Builder(context)
            .attachView(view)
            .expand()
            .setOnDismissListener { callback.onDismiss() }
            .showWithTag("retry_purchase")
    }

    private fun onRetryClick(view: View) {
        // The callback runs before dismissal, so it sees the sheet still open.
        callback.onRetry()
        sheet?.dismiss()
    }

    private fun onCancelClick(view: View) {
        callback.onCancel()
        sheet?.dismiss()
    }

    interface Callback {
        fun onRetry()
        fun onCancel()
        fun onDismiss()
    }

    internal companion object {

    }
}
