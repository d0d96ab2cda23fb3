package com.vk.auth.commonerror.error.common

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.strategy.ErrorStrategy

/**
 * An error shown through [viewDelegate] (and [inputDelegate] for input errors) the way
 * [strategy] says.
 *
 * A caller's fallback wins for errors whose display the server left to the caller
 * ([ApiErrorViewType.CUSTOM]), and runs when the strategy could not show the error.
 */
class DelegatingCommonError(
    error: Throwable,
    private val viewDelegate: CommonApiErrorDelegate,
    private val inputDelegate: InputErrorDelegate?,
    private val strategy: ErrorStrategy,
) : CommonError(error) {

    override fun show(fallback: (() -> Unit)?) {
        if (fallback != null && strategy.apiError.viewType == ApiErrorViewType.CUSTOM) {
            fallback()
            return
        }
        if (!strategy.show(viewDelegate, inputDelegate)) {
            fallback?.invoke()
        }
    }
}
