/*
 * Forwards any phone validation failure unchanged to the presenter's view.
 */
package com.vk.auth.base

internal class PhoneValidationErrorHandler(
    private val presenter: BaseAuthPresenter<AuthView>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) = presenter.view.onPhoneValidationError(e)

}
