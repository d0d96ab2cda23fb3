package ru.quasano.money.valreRa

sealed class ConfirmationState {

    object Initial : ConfirmationState() {

        /**
         * Objects get their simple class name as toString, matching the readable output data
         * classes already produce.
         */
        override fun toString(): String = this.javaClass.simpleName
    }

    object Loading : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Success : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Failure : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Cancelled : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Dismissed : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    /**
     * The only state carrying data: the tag of the message whose confirmation is finished.
     */
    data class FinishConfirmationByMessageTag(val messageTag: String) : ConfirmationState()

    object Closed : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object TimedOut : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }

    object Stopped : ConfirmationState() {

        override fun toString(): String = this.javaClass.simpleName
    }
}
