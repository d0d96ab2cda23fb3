/*
 * Defines the closed set of actions the confirmation flow can emit, so a `when` over them can be
 * exhaustive; each action without data is a singleton object.
 */
package ru.quasano.money.valreRa

sealed class ValreRaAction {

    object Initial : ValreRaAction() {

        /**
         * Replaces the default Object.toString (class name plus hash) with just the simple name,
         * such as "Initial"; every object below repeats this override.
         */
        override fun toString(): String = this.javaClass.simpleName
    }

    object Loading : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Success : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Failure : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Cancelled : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Dismissed : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    /**
     * The only action carrying data: the tag of the message whose confirmation is finished.
     */
    data class FinishConfirmationByMessageTag(val messageTag: String) : ValreRaAction()

    object Closed : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object TimedOut : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Stopped : ValreRaAction() {

        override fun toString(): String = this.javaClass.simpleName
    }
}
