/*
 * Implements the auth view on top of a plain Activity. Progress is shown through one lazily
 * created delayed-dismiss dialog, fatal errors appear as long toasts, and messages or
 * confirmations appear as alert dialogs built from the same activity. showMessage is a fixed
 * one-button case of showDialog.
 */
package com.vk.auth.base

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.vk.auth.common.R
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.ui.DelayedDismissDialog

open class ActivityAuthView(private val activity: Activity) : AuthView {
    /**
     * Created on the first setProgressVisible call and reused afterwards, so repeated show/hide
     * calls toggle one dialog instead of stacking new ones.
     */
    private var progressDialog: DelayedDismissDialog? = null

    /**
     * This is a getter, so each read builds a new delegate for the activity.
     */
    override val viewDelegate: CommonApiErrorDelegate
        get() = DefaultCommonApiErrorViewDelegate(activity)

    override fun setInputLocked(lock: Boolean) = Unit

    override fun setProgressVisible(active: Boolean) {
        if (progressDialog == null) {
            progressDialog = DelayedDismissDialog(
                SuperappBridges.uiRouter.createProgressDialog(activity, true),
                150L
            )
        }
        // The dialog is non-null here after the check above; the ?. is only needed because a
        // mutable property can't be smart-cast.
        if (active) progressDialog?.show()
        else progressDialog?.dismiss()
    }

    override fun showFatalError(message: String) =
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

    override fun showMessage(message: String) {
        // dismissListener is omitted, so the default declared on AuthView applies, because an
        // override cannot declare its own defaults.
        showDialog(
            title = activity.getString(R.string.vk_auth_error),
            message = message,
            positiveText = activity.getString(R.string.vk_ok),
            positiveClickListener = null,
            negativeText = null,
            negativeClickListener = null,
            cancelable = true,
            cancelListener = null,
        )
    }

    override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String?,
        negativeClickListener: (() -> Unit)?,
        cancelable: Boolean,
        cancelListener: (() -> Unit)?,
        dismissListener: (() -> Unit)?,
    ) {
        // The positive, cancel and dismiss listeners are always attached. With a null callback
        // they do nothing, but the dialog still closes on click.
        val builder: AlertDialog.Builder = VkBaseAlertDialog.Builder(activity)
            .setCancelable(cancelable)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveClickListener?.invoke() }
            .setOnCancelListener { _ -> cancelListener?.invoke() }
            .setOnDismissListener { _ -> dismissListener?.invoke() }
        // With null text the dialog has only one button, and negativeClickListener is ignored.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { _, _ -> negativeClickListener?.invoke() }
        }
        builder.show()
    }

    companion object
}
