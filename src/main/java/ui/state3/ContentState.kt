/*
 * Content is hidden, shown with an enabled flag, or replaced by an error that carries a Failure.
 */
package ui.state3

import androidx.compose.runtime.internal.StabilityInferred

import api.error.Failure

@StabilityInferred(parameters = 0)
sealed class ContentState {
    @StabilityInferred(parameters = 0)
    object Hidden : ContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    @StabilityInferred(parameters = 0)
    data class Content(val isEnabled: Boolean) : ContentState()

    @StabilityInferred(parameters = 0)
    data class Error(val failure: Failure) : ContentState()
}
