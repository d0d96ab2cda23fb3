package com.vk.auth.commonerror.strategy

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.api.ApiError

/**
 * How an [apiError] is shown.
 */
abstract class ErrorStrategy(val apiError: ApiError) {

    /**
     * Shows the error through [viewDelegate] or [inputDelegate].
     *
     * @return false when this strategy could not show it, so the caller's own handling should
     */
    abstract fun show(viewDelegate: CommonApiErrorDelegate, inputDelegate: InputErrorDelegate?): Boolean
}
