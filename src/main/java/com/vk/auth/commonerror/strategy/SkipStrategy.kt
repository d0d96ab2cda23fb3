package com.vk.auth.commonerror.strategy

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.delegate.InputErrorDelegate
import com.vk.auth.commonerror.error.api.ApiError

/**
 * An error the user is not to see (the server asked to skip it, or it is handled elsewhere, such
 * as a captcha): showing it does nothing and counts as handled.
 */
class SkipStrategy(apiError: ApiError) : ErrorStrategy(apiError) {

    override fun show(viewDelegate: CommonApiErrorDelegate, inputDelegate: InputErrorDelegate?): Boolean = true
}
