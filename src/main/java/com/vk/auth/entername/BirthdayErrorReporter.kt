/*
 * When invoked, maps a birthday-related error to a BirthdayErrorType and shows it on the
 * presenter's view; if the view is null, nothing is shown.
 */
package com.vk.auth.entername

import com.vk.auth.entername.EnterProfileContract.BirthdayErrorType
import com.vk.auth.utils.isSubcode1105Error
import com.vk.auth.utils.isSubcode1106Error

internal class BirthdayErrorReporter(
        private val presenter: EnterProfilePresenter,
        private val error: Throwable
) : Function0<Unit> {

    override fun invoke() {
        presenter.view?.showBirthdayError(
                when {
                    error.isSubcode1105Error -> BirthdayErrorType.TOO_OLD
                    error.isSubcode1106Error -> BirthdayErrorType.TOO_YOUNG
                    else                       -> BirthdayErrorType.INCORRECT_DATE
                }
        )
    }

}
