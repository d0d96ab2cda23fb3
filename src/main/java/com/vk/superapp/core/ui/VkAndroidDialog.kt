/*
 * Adapts a platform ProgressDialog to ProgressIndicator. The dialog is built on the main thread
 * with a message resource and cancel settings. Show and dismiss go through extension helpers that
 * run the call on the UI thread and log failures instead of throwing them.
 */
package com.vk.superapp.core.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import com.vk.superapp.core.R
import com.vk.superapp.core.utils.ThreadUtils

public class VkAndroidDialog @MainThread constructor(
    context: Context,
    @StringRes messageRes: Int = R.string.vk_loading,
    cancelable: Boolean = true,
    cancelableOnClick: Boolean = false
) : ProgressIndicator {
    private val progressDialog: ProgressDialog = ProgressDialog(context).apply {
        setMessage(getContext().getString(messageRes))
        setCancelable(cancelable)
        // cancelable governs cancelling with the back key, and cancelableOnClick governs
        // cancelling by a touch outside the dialog, which is off by default.
        setCanceledOnTouchOutside(cancelableOnClick)
    }

    override fun setOnCancelListener(listener: (ProgressIndicator) -> Unit) {
        // The listener is handed this wrapper rather than the platform dialog, so callers only
        // deal with ProgressIndicator.
        progressDialog.setOnCancelListener { listener(this) }
    }

    override fun dismiss() = progressDialog.dismissSafely()

    override fun show() = progressDialog.showSafely()

    public companion object {
        @AnyThread
        public fun Dialog?.dismissSafely() {
            if (this == null) {
                return
            }
            ThreadUtils.runOnUiThread {
                // Any exception from the platform call is caught here and logged, tagged with the
                // companion's class name and an empty text when it has no message.
                try {
                    dismiss()
                } catch (e: Exception) {
                    Log.e(this@Companion::class.java.canonicalName, e.message ?: "")
                }
            }
        }

        @AnyThread
        public fun Dialog?.showSafely() {
            if (this == null) {
                return
            }
            ThreadUtils.runOnUiThread {
                try {
                    show()
                } catch (e: Exception) {
                    Log.e(this@Companion::class.java.canonicalName, e.message ?: "")
                }
            }
        }
    }
}
