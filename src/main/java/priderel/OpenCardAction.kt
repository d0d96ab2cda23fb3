package priderel

sealed interface OpenCardAction {

    /**
     * Objects print their class name; OpenCardDetails uses the data-class toString with its
     * cardId.
     */
    object Cancel: OpenCardAction {
        override fun toString(): String = Cancel::class.java.simpleName
    }

    object Dismiss: OpenCardAction {
        override fun toString(): String = Dismiss::class.java.simpleName
    }

    data class OpenCardDetails(
        val cardId: String
    ): OpenCardAction
}
