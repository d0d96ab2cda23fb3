/*
 * Declares the view operations the phone validation flow uses to show errors, switch among error,
 * code and retry screens, and wrap Rx streams.
 */
package com.vk.auth.validation.internal

import com.vk.auth.commonerror.ErrorViewDelegateProvider
import com.vk.auth.utils.ErrorMessageMapper.ErrorMessage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PhoneValidationErrorView : ErrorViewDelegateProvider {

    fun showErrorMessage(message: String)

    fun showErrorAlert(message: String)

    /**
     * Picks the channel from the mapped message: skipped messages show nothing, toast-flagged ones
     * go to showErrorAlert, and all others go to showErrorMessage.
     */
    fun showCommonError(error: ErrorMessage) {
        if (error.shouldSkip) return
        if (error.isToast) {
            showErrorAlert(error.text)
        } else {
            showErrorMessage(error.text)
        }
    }

    fun showErrorScreen(metaInfo: ValidationDialogMetaInfo, errorMessage: String)

    fun showPhoneCodeScreen(metaInfo: ValidationDialogMetaInfo)

    fun showSmsRetryScreen(metaInfo: ValidationDialogMetaInfo)

    fun <T : Any> wrapObservable(observable: Observable<T>): Observable<T>

    fun <T : Any> wrapSingle(single: Single<T>): Single<T>

}
