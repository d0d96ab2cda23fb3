package com.vk.auth.commonerror.strategy

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.api.ApiError
import com.vk.auth.uierrors.UiError

/**
 * Shows the error in an alert: [defaultTitle] over the server's message, or over
 * [defaultDescription] when the server gave none.
 */
class AlertStrategy(
    apiError: ApiError,
    private val defaultTitle: String,
    private val defaultDescription: String,
) : ErrorStrategy(apiError) {

    override fun show(viewDelegate: CommonApiErrorDelegate, inputDelegate: InputErrorDelegate?): Boolean {
        viewDelegate.showAlertError(
            UiError.AlertErrorData(
                title = defaultTitle,
                message = apiError.message?.takeIf { it.isNotBlank() } ?: defaultDescription,
            )
        )
        return true
    }
}
