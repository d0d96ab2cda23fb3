/*
 * When invoked, shows an ExecutionError built from i() on the presenter's view, but only if the
 * error is a VKApiExecutionException and n() is true; otherwise it does nothing.
 */
package com.vk.auth.entername

import com.vk.api.sdk.exceptions.VKApiExecutionException

internal class ExecutionErrorReporter(
        private val presenter: EnterProfilePresenter,
        private val error: Throwable
) : Function0<Unit> {

    override fun invoke() {
        (error as? VKApiExecutionException)?.apply {
            if (n()) {
                presenter.view?.showBirthdayError(ExecutionError(i()))
            }
        }
    }

}
