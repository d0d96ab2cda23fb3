package app.sbp.binding

import app.common.action.ScreenView

/**
 * Screen for entering the confirmation code, with a retry timer, inline errors and messages.
 */
interface ConfirmCodeView : ScreenView {

    fun showInfoMessage(text: CharSequence)
    fun showTimerText(text: CharSequence)
    fun showCodeInput()
    fun resetTimer()
    fun showInlineError(errorMessage: CharSequence)
    fun showErrorMessage(error: CharSequence)
    fun close()
    fun fillCode(code: String)
    fun clearCode()

    /**
     * Shows the screen again after it was recreated while a request was under way.
     */
    fun showRestoredState()
}
