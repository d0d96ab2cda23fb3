/*
 * Stores an error so that a later invoke asks the presenter to retry after it.
 */
package com.vk.auth.base

internal class RetryAfterErrorAction(
    private val presenter: BaseAuthPresenter<AuthView>,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() =  presenter.retryAfterError(error)

}
