package com.vk.auth.commonerror.strategy

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.api.ApiError
import com.vk.auth.uierrors.UiError

/**
 * Shows the error over the whole screen: [defaultTitle] over the server's message, or over
 * [defaultMessage] when the server gave none.
 */
class FullscreenStrategy(
    apiError: ApiError,
    private val defaultTitle: String,
    private val defaultMessage: String,
) : ErrorStrategy(apiError) {

    override fun show(viewDelegate: CommonApiErrorDelegate, inputDelegate: InputErrorDelegate?): Boolean {
        viewDelegate.showFullscreenError(
            UiError.FullscreenErrorData(
                title = defaultTitle,
                message = apiError.message?.takeIf { it.isNotBlank() } ?: defaultMessage,
            )
        )
        return true
    }
}
