/*
 * Shows errors with the given context: fullscreen data appears in an expanded bottom sheet, and
 * alert data in a dialog whose title and message fall back to resource strings.
 */
package com.vk.auth.commonerror

import android.content.Context
import com.vk.auth.common.AuthStrings
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.fullscreen.FullscreenErrorView
import com.vk.auth.uierrors.UiError
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.ext.ensureThemed

class DefaultCommonApiErrorViewDelegate(private val context: Context) :
    CommonApiErrorDelegate {

    override fun showFullscreenError(data: UiError.FullscreenErrorData) {
        // Declared before the view so the close lambda can capture it. It is assigned only after
        // show returns, and the safe call makes a close before that point do nothing.
        var bottomSheet: ModalBottomSheet? = null
        val view = FullscreenErrorView(context, data) {
            bottomSheet?.dismissAllowingStateLoss()
        }
        bottomSheet = ModalBottomSheet.Builder(context).ensureThemed()
            .attachView(view)
            .expand()
            .show("FullscreenErrorView")
    }

    override fun showAlertError(data: UiError.AlertErrorData) {
        VkBaseAlertDialog.Builder(context)
            .setTitle(data.title ?: context.getString(R.string.vk_auth_error))
            .setMessage(data.message ?: context.getString(AuthStrings.vk_auth_unknown_error))
            .setPositiveButton(AuthStrings.vk_auth_ok) { _, _ -> }
            .show()
    }
}
