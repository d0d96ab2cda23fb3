package ru.quasano.money.settings.brabeNor

import api.error.Failure2

/**
 * Contract of the visa alias item on the settings screen: what it shows, the actions that drive it
 * and the one-off effects it sends.
 */
object BrabeNorSettingsContract {

    /**
     * States of the item. All states are singletons, so toString gives the bare name.
     */
    sealed class State {

        /** The alias is not connected; the item offers to enable it. */
        object DefaultState : State() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The alias is connected; the item offers to set it up. */
        object AltState : State() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The item is hidden; the screen starts here until the settings are loaded. */
        object FinalState : State() {
            override fun toString(): String = javaClass.simpleName
        }
    }

    /**
     * Actions of the item: the user's taps and what loading the card settings returned.
     */
    sealed class Action {

        object Idle : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The alias can be connected. */
        object Loading : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The alias is connected. */
        object Connect : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The account has no card to bind the alias to yet; the item stays as it is. */
        object Ready : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The alias is unavailable. */
        object Cancelled : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The user asked to open the alias set-up. */
        object Retry : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        data class Failed(val error: Failure2) : Action()
    }

    /**
     * One-off effects of the item.
     */
    sealed class Effect {

        /** Opens the alias set-up; [isBrabeNorConnected] is true when the alias is connected. */
        data class ToSetUp(val isBrabeNorConnected: Boolean) : Effect()
    }
}
