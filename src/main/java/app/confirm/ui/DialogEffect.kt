/*
 * One-off dialog outcomes: show an error message, finish with an integer result, or close.
 */
package app.confirm.ui

sealed class DialogEffect {
    data class ErrorMessage(val message: String) : DialogEffect()
    data class FinishWithResult(val result: Int) : DialogEffect()
    object Close : DialogEffect()
}
