package com.vk.auth.commonerror.strategy

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.api.ApiError

/**
 * Shows the error on the input field (the server's message, else [defaultInputError]); without
 * an input field to show it on, [alertFallbackStrategy] shows it.
 */
class InputStrategy(
    apiError: ApiError,
    private val alertFallbackStrategy: AlertStrategy,
    private val defaultInputError: String,
) : ErrorStrategy(apiError) {

    override fun show(viewDelegate: CommonApiErrorDelegate, inputDelegate: InputErrorDelegate?): Boolean {
        if (inputDelegate == null) {
            return alertFallbackStrategy.show(viewDelegate, null)
        }
        inputDelegate.showInputError(apiError.message?.takeIf { it.isNotBlank() } ?: defaultInputError)
        return true
    }
}
