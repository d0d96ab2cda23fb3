package ru.quasano.money.settings.sbp

/**
 * Contract of the SBP block of the settings screen.
 */
object SbpSettingsContract {

    /**
     * States of the block.
     */
    sealed class State {

        /** The block is hidden; the screen starts here until the identification state loads. */
        object Hidden : State() {
            override fun toString(): String = javaClass.simpleName
        }

        /**
         * The block is shown; each flag decides one row. All flags default to false, so
         * SbpContent() shows nothing enabled or visible.
         */
        data class SbpContent(
            val isSbpEnabled: Boolean = false,
            val isSbpVisible: Boolean = false,
            val isSbpMe2MeVisible: Boolean = false
        ) : State()
    }

    /**
     * Actions of the block: the user's taps and the results of the availability checks.
     */
    sealed class Action {

        /** The user tapped the me2me row. */
        object Initial : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** The user tapped the default bank row. */
        object Empty : Action() {
            override fun toString(): String = javaClass.simpleName
        }

        /** Outcome of checking whether the me2me feature is enabled. */
        data class SbpMe2MeEnabledChecked(val isSbpMe2MeEnabled: Boolean) : Action()

        data class SbpVisibleAndEnabledChecked(val isSbpVisible: Boolean, val isSbpEnabled: Boolean) : Action()
    }

    /**
     * One-off effects of the block.
     */
    sealed class Effect {

        /** Opens the default bank selection. */
        object Available : Effect() {
            override fun toString(): String = javaClass.simpleName
        }

        /** Opens the me2me bank list. */
        object Unavailable : Effect() {
            override fun toString(): String = javaClass.simpleName
        }
    }
}
