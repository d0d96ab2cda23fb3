package ui.state3

import androidx.compose.runtime.internal.StabilityInferred

import api.error.Failure

@StabilityInferred(parameters = 0)
sealed class RecipientState {
    @StabilityInferred(parameters = 0)
    object Idle : RecipientState() {
        /**
         * Objects get a toString override so they log as their class name instead of the default
         * name with hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    data class FailRecipientTypes(val failure: Failure) : RecipientState()

    @StabilityInferred(parameters = 0)
    object Loading : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Success : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Empty : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    data class PostAgreement(val bankId: String) : RecipientState()

    @StabilityInferred(parameters = 0)
    data class Enabled(val isEnabled: Boolean) : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Ready : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Completed : RecipientState() {
        override fun toString(): String = javaClass.simpleName
    }
}
