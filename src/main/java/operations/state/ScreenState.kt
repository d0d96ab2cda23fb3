package operations.state

/**
 * States of Operation List Screen.
 */
internal sealed class ScreenState {

    /**
     * Sole state; the same name-only toString rule as the other objects applies.
     */
    object Closed : ScreenState() {
        override fun toString(): String {
            return Closed::class.java.simpleName
        }
    }

}
