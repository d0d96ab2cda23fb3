package app.sbp.binding

import app.common.action.ViewLifecycle

interface SbpDefaultBankView : ViewLifecycle {
    fun sendConfirmationCode(code: String)
    fun navigateBack()
}
