package dp

/**
 * Actions of the credit screen: show loads it, openPartialAction opens the early repayment page.
 */
interface ScreenView {
    fun openPartialAction()
    fun show()
}
