/*
 * Sealed content state with two data cases, loaded and in progress; both keep withReject, and only
 * the loaded case tracks form validity.
 */
package app.confirm.input

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class ContentState {
    @StabilityInferred(parameters = 0)
    data class ContentLoaded(
        val withReject: Boolean,
        val isFormValid: Boolean
    ) : ContentState()

    @StabilityInferred(parameters = 0)
    data class ContentInProgress(
        val withReject: Boolean
    ): ContentState()
}
