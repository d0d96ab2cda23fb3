/*
 * Declares what an auth screen must be able to show: messages, fatal errors, dialogs, locked input
 * and progress.
 */
package com.vk.auth.base

import com.vk.auth.commonerror.ErrorViewDelegateProvider
import com.vk.auth.utils.ErrorMessageMapper

interface AuthView : ErrorViewDelegateProvider {
    fun showMessage(message: String)
    fun showFatalError(error: String)
    fun setInputLocked(isInputLocked: Boolean)
    fun setProgressVisible(isVisible: Boolean)

    /**
     * A skipped error shows nothing, an error flagged as toast goes to showFatalError, and any
     * other error goes to showMessage, all with the mapped text.
     */
    fun showValidationError(error: ErrorMessageMapper.ErrorMessage) {
        error.takeIf { !it.shouldSkip }?.let {
            if (it.isToast) this.showFatalError(it.text) else this.showMessage(it.text)
        }
    }

    fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveClickListener: (() -> Unit)?,
        negativeText: String? = null,
        negativeClickListener: (() -> Unit)? = null,
        cancelable: Boolean = true,
        cancelListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null
    )
}
