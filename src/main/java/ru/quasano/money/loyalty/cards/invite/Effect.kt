package ru.quasano.money.loyalty.cards.invite

/**
 * One-off effects of the loyalty card invite screen.
 */
sealed class Effect {

    /**
     * Opens the loyalty cards.
     */
    object NavigateToCards : Effect() {
        override fun toString(): String = javaClass.simpleName
    }
}
