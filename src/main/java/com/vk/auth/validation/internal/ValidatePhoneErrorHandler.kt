/*
 * Handles a failed phone validation request: it logs the error, then either falls back to SMS code
 * entry or shows the error, and reports API failures outside auth.
 */
package com.vk.auth.validation.internal

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.utils.isRecoverableApiError
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.superapp.core.utils.VKCLogger

internal class ValidatePhoneErrorHandler(
    private val presenter: PhoneValidationPresenter,
    private val sid: String,
    private val isAuth: Boolean,
    private val notifyUser: Boolean,
    private val phoneMask: String,
    private val showErrorOnFailure: Boolean
) : (CommonError) -> Unit {

    override fun invoke(commonError: CommonError) {
        val error = commonError.error
        VKCLogger.logError(error)
        var routedToEnterSms = false
        // A recoverable API error still sends the user to SMS code entry with the stored sid, but
        // without a validation result, since none arrived.
        if (error is VKApiExecutionException && error.isRecoverableApiError) {
            ValidatePhoneHelper.routeValidateInfo(
                router = presenter.router,
                data = VkValidateRouterInfo.EnterSmsCode(
                    sid = sid,
                    isAuth = isAuth,
                    isFromDialog = notifyUser,
                    phoneMask = phoneMask
                )
            )
            routedToEnterSms = true
        } else if (showErrorOnFailure) {
            commonError.handle { presenter.showValidatePhoneError(error) }
        }
        // The listener gets API only outside auth when no SMS route happened; for example,
        // isAuth=false with a non-recoverable error reports it even when showErrorOnFailure is
        // false.
        if (!isAuth && !routedToEnterSms) {
            presenter.validationErrorListener.invoke(VkPhoneValidationErrorReason.API)
        }
    }
}
