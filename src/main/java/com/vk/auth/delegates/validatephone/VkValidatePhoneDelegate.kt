/*
 * Runs phone validation for a verification screen and routes the result. validatePhone calls
 * ValidatePhoneHelper and toggles the view's loading state around the request. It then splits the
 * outcome. On success it updates the screen data, registers a one-shot ValidatePhoneAuthListener
 * and routes to the next screen. Common errors are mapped to a message and shown through an error
 * action. Input errors go straight to the phone field. The error actions reach the view through
 * this delegate's view property.
 */
package com.vk.auth.delegates.validatephone

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.delegates.ValidatePhoneCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.validation.PhoneRouterListener
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable

internal class VkValidatePhoneDelegate(
    internal val view: ValidatePhoneView,
    private val router: PhoneRouterListener
) : CommonApiErrorHandler {

    /**
     * Read from the view on first access and cached for every later error.
     */
    override val errorViewDelegate by lazy {
        view.viewDelegate
    }

    fun validatePhone(
        data: VerificationScreenData,
        authMetaInfo: VkAuthMetaInfo,
        disableSilentTokenAuth: Boolean,
        callback: ValidatePhoneCallback = ValidatePhoneCallback.default()
    ): Disposable {
        // The returned Disposable lets the caller cancel the request; libverify support and push
        // are always enabled.
        return ValidatePhoneHelper.validatePhone(
            info = ValidatePhoneHelper.ValidationInfo(
                sid = data.sid,
                phone = data.phone,
                libverifySupport = true,
                allowPush = true
            ),
            callback = ValidatePhoneHelper.ValidationCallback(
                onSubscribe = {
                    view.setLoading(true)
                },
                doFinally = {
                    view.setLoading(false)
                }
            )
        ).subscribeWithApiErrorHandle(
            onNext = { response ->
                onValidateSuccess(data, response, authMetaInfo, disableSilentTokenAuth, callback)
            },
            onCommonError = { error ->
                handlePhoneError(error, callback)
            },
            onShowInputError = { message ->
                showFieldError(message)
            }
        )
    }

    private fun onValidateSuccess(
        data: VerificationScreenData,
        response: VkAuthValidatePhoneResult,
        metaInfo: VkAuthMetaInfo,
        disableSilentTokenAuth: Boolean,
        callback: ValidatePhoneCallback
    ) {
        // The new sid must be stored first because the router info built below reads data.sid.
        data.updateSid(response.sid)
        data.setValidatePhoneResult(response)

        // Libverify screen data is built only when a phone is known; otherwise null goes into the
        // router info.
        val libverifyData = data.phone?.let {
            ValidatePhoneHelper.createLibverifyScreenData(VkClientAuthLib.context, it, response)
        }

        val info = VkValidatePhoneRouterInfo(disableSilentTokenAuth, data, data.sid, libverifyData, metaInfo)
        // The listener is registered before routing, so the auth result of the launched flow
        // reaches callback. It removes itself on its first event.
        AuthLib.addCallback(ValidatePhoneAuthListener(callback))
        ValidatePhoneHelper.routeValidatePhoneInfo(router, info)
    }

    private fun handlePhoneError(
        error: CommonError,
        callback: ValidatePhoneCallback
    ) {
        val throwable = error.throwable
        VKCLogger.logInfo("$TAG phone validation failed")
        // The message is mapped once and shared by both actions; only where it is shown differs.
        val messageError = ErrorMessageMapper.toErrorMessage(VkClientAuthLib.context, throwable)
        // API error 1000 is shown as an inline error on the phone field
        val action = if (throwable is VKApiExecutionException && throwable.h() == 1000) {
            ShowInlineErrorAction(
                this,
                messageError
            )
        } else {
            ShowErrorAction(
                this,
                messageError
            )
        }
        // The callback learns of the failure before the chosen action is handed to the error,
        // whichever action that is.
        callback.onError(throwable)
        error.handle(action)
    }

    private fun showFieldError(message: String) {
        // Input errors arrive as plain text and are always shown inline, never as a toast, and are
        // never skipped.
        view.showFieldError(
            ErrorMessageMapper.ErrorMessage(
                text = message,
                isToast = false,
                isUnknown = false,
                shouldSkip = false
            )
        )
    }

    companion object {

        private const val TAG = "[VkValidatePhoneDelegate]"
    }
}
