package app.history

/**
 * Effects of the history entry point: navigation away from the wallet screen.
 */
sealed class DetailsState {

    /**
     * Open the details of the operation with the given history id.
     */
    data class Details(val historyId: String) : DetailsState()

    /**
     * Open the operation history.
     */
    object Idle : DetailsState() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * The entry point was reset; nothing to open.
     */
    object Closed : DetailsState() {
        override fun toString(): String = javaClass.simpleName
    }
}
