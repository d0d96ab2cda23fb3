/*
 * Drives SMS code checking for access verification. requestCodeAgain restarts the password check
 * with the constructor's sat token. On success it resets the code state with a fresh resend timer.
 * useCode sends the entered code with the sat token taken from the Validation info. On success it
 * passes the returned token to the AuthLib callbacks and calls the view's onSuccess. Both calls
 * register their subscriptions through addDisposable and show mapped API errors as validation
 * errors.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.VKCLogger

class SmsCheckAccessPresenter(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    private val sid: String,
    info: CheckPresenterInfo,
    private val satToken: String? = null,
) : BaseCheckPresenter<SmsCheckAccessView>(initialCodeState, savedState, info), SmsCheckAccessPresenterContract {

    override fun requestCodeAgain(isConfirmAnotherWay: Boolean) {
        super.requestCodeAgain(isConfirmAnotherWay)
        addDisposable(
            SuperappBridges.api.account.initPasswordCheck(satToken).subscribeWithApiErrorHandle(
                {
                    // The timestamp is taken when the response arrives, so the resend delay counts
                    // from that moment.
                    updateCodeState(CodeState.CheckAccess(System.currentTimeMillis(), CodeState.defaultResendDelay))
                },
                { commonError ->
                    val e = commonError.throwable
                    commonError.handle {
                        val message = ErrorMessageMapper.toErrorMessage(context, e)
                        view?.showValidationError(message)
                    }
                }
            )
        )
    }

    override fun useCode(code: String) {
        super.useCode(code)
        VKCLogger.logDebug("useCode, info=${info}")
        // Any info that is not Validation yields null here, so the check is sent with a null sat
        // token.
        val validationSatToken = (info as? CheckPresenterInfo.Validation)?.satToken
        addDisposable(
            SuperappBridges.api.account.checkAccess(
                smsCode = code,
                satToken = validationSatToken,
            ).subscribeWithApiErrorHandle(
                { response ->
                    AuthLib.notifyCallbacks { it.onAccessApproved(response.token) }
                    // Callbacks receive the token before the view finishes its activity.
                    view?.onSuccess()
                },
                { commonError ->
                    val e = commonError.throwable
                    commonError.handle {
                        val message = ErrorMessageMapper.toErrorMessage(context, e)
                        view?.showValidationError(message)
                    }
                }
            )
        )
    }
}
