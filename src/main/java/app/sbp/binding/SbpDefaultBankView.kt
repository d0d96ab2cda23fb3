package app.sbp.binding

import app.common.action.ViewLifecycle

interface SbpDefaultBankView : ViewLifecycle<ConfirmCodeView> {
    fun sendConfirmationCode(code: String)
    fun navigateBack()
}
