/*
 * View contract for phone validation screens, covering loading state, messages, field errors and
 * the error view delegate.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.commonerror.ErrorViewDelegateProvider
import com.vk.auth.utils.ErrorMessageMapper

interface ValidatePhoneView: ErrorViewDelegateProvider {

    fun setLoading(loading: Boolean)

    fun showMessage(text: String)

    fun showErrorMessage(text: String)

    fun showFieldError(error: ErrorMessageMapper.ErrorMessage)

    fun showError(error: ErrorMessageMapper.ErrorMessage) {
        // Errors flagged shouldSkip are dropped; toast errors go to showMessage and all others go
        // to showErrorMessage.
        if (!error.shouldSkip) {
            if (error.isToast) {
                showMessage(error.text)
            } else {
                showErrorMessage(error.text)
            }
        }
    }
}
