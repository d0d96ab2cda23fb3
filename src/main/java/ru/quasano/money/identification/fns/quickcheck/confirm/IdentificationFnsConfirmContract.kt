package ru.quasano.money.identification.fns.quickcheck.confirm

/**
 * Contract of the screen that asks the user to confirm the personal data checked by the tax
 * service.
 */
object IdentificationFnsConfirmContract {

    /**
     * States of the screen. Objects print their class name.
     */
    sealed class State {

        /** Nothing is shown yet; the progress is visible. */
        object Empty : State() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The personal data is shown. */
        data class Content(
            val titleText: String,
            val informerMessage: String,
            val personalDataList: List<String>,
            val arePersonalDataHaveMistake: Boolean
        ) : State()

        /** The error view is shown. */
        object Progress : State() {
            override fun toString(): String = javaClass.simpleName
        }
    }

    /**
     * Actions of the screen.
     */
    sealed class Action {

        /** The personal data to show, taken from the screen arguments. */
        data class ShowContent(
            val titleText: String,
            val informerMessage: String,
            val personalDataList: List<String>,
            val arePersonalDataHaveMistake: Boolean
        ) : Action()

        /** The user goes back to check the data. */
        object Loading : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The user goes on to the next step. */
        object Hidden : Action() {
            override fun toString(): String = javaClass.simpleName
        }
    }

    /**
     * One-off effects of the screen.
     */
    sealed class Effect {

        /** Leave the screen back. */
        object Opened : Effect() {
            override fun toString(): String = javaClass.simpleName
        }

        /** Go on to the second document showcase. */
        object Closed : Effect() {
            override fun toString(): String = javaClass.simpleName
        }
    }
}
