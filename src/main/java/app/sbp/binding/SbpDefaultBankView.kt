/*
 * Presenter actions for the confirmation-code screen, bound to a ConfirmCodeView.
 */
package app.sbp.binding

import app.common.action.ViewLifecycle

interface SbpDefaultBankPresenterContract : ViewLifecycle<ConfirmCodeView> {
    fun sendConfirmationCode(code: String)
    fun navigateBack()
}
