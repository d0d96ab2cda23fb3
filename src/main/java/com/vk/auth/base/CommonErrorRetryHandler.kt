/*
 * Lets a CommonError handle itself with a retry action that re-runs the presenter on the error's
 * throwable.
 */
package com.vk.auth.base

import com.vk.auth.commonerror.error.common.CommonError

internal class CommonErrorRetryHandler(
    private val presenter: BaseAuthPresenter<AuthView>
) : (CommonError) -> Unit {

    override fun invoke(commonError: CommonError) =
        commonError.handle(RetryAfterErrorAction(presenter, commonError.throwable))

}
