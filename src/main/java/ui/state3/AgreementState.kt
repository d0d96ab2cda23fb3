/*
 * Models the fixed set of agreement states as singleton objects in a sealed class, so a when over
 * AgreementState can be exhaustive. Each object overrides toString to print its simple class name
 * instead of the default name-and-hash form.
 */
package ui.state3

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AgreementState {
    @StabilityInferred(parameters = 0)
    object Pending : AgreementState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Accepted : AgreementState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Declined : AgreementState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Closed : AgreementState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    object Cancelled : AgreementState() {
        override fun toString(): String = javaClass.simpleName
    }
}
