package app.history

/**
 * Effects of the history entry point: navigation away from the wallet screen.
 */
sealed class HistoryEntryPointEffect {

    /**
     * Open the details of the operation with the given history id.
     */
    data class Details(val historyId: String) : HistoryEntryPointEffect()

    /**
     * Open the operation history.
     */
    object Idle : HistoryEntryPointEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The entry point was reset; nothing to open.
     */
    object Closed : HistoryEntryPointEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
