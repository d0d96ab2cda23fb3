package ru.quasano.money.settings.logoutAllDevices

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Contract of the "log out on all devices" item of the settings screen.
 */
object LogoutAllDevicesSettingsContract {

    /**
     * States of the item. Objects print their class name.
     */
    sealed class State {

        /** Nothing is running. */
        object Empty : State() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The logout is running; the progress dialog is shown. */
        object Progress : State() {
            override fun toString(): String = javaClass.simpleName
        }
    }

    /**
     * Actions of the item: the user's taps and the result of the logout.
     */
    sealed class Action {

        /** The user confirmed the logout. */
        object Idle : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The user tapped the item; the confirmation dialog is shown. */
        object Loading : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The logout completed. */
        object Done : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        data class Failed(val error: Failure) : Action()
    }

    /**
     * One-off effects of the item.
     */
    sealed class Effect {

        /** The logout completed; the screen closes. */
        object Hidden : Effect() {
            override fun toString(): String = javaClass.simpleName
        }

        /** Shows the confirmation dialog. */
        object Dismissed : Effect() {
            override fun toString(): String = javaClass.simpleName
        }

        data class FailureMessage(val error: Failure) : Effect()
    }
}
