package dp

/**
 * Minimal visibility contract with no lifecycle of its own.
 */
interface ScreenView {
    fun hide()
    fun show()
}
