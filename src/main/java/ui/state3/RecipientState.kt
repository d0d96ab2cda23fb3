/*
 * Lists the recipient screen's actions as a sealed hierarchy. Objects cover the stateless cases,
 * and data classes carry a Failure, a bank id or an enabled flag. The objects override toString to
 * print just their class name, while FailRecipientTypes and PostAgreement keep the generated
 * toString that shows their fields.
 */
package ui.state3

import androidx.compose.runtime.internal.StabilityInferred

import api.error.Failure

@StabilityInferred(parameters = 0)
sealed class RecipientAction {
    @StabilityInferred(parameters = 0)
    object Idle : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    data class FailRecipientTypes(val failure: Failure) : RecipientAction()

    @StabilityInferred(parameters = 0)
    object Loading : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Success : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Empty : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Equality and hashing compare bankId, so two instances with the same id are equal.
     */
    @StabilityInferred(parameters = 0)
    data class PostAgreement(val bankId: String) : RecipientAction()

    @StabilityInferred(parameters = 0)
    data class Enabled(val isEnabled: Boolean) : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Ready : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Completed : RecipientAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
