package ru.quasano.money.loyalty.cards.invite

/**
 * Actions of the loyalty card invite screen.
 */
sealed class Action {

    /**
     * The user pressed the screen's button.
     */
    object Click : Action() {
        override fun toString(): String = javaClass.simpleName
    }
}
