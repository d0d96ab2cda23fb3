/*
 * Sealed result state with singleton loading and empty cases, and a data case wrapping a Failure
 * for errors.
 */
package app.confirm.input

import androidx.compose.runtime.internal.StabilityInferred
import api.error.Failure

@StabilityInferred(parameters = 0)
sealed class ResultState {
    @StabilityInferred(parameters = 0)
    object ResultLoading : ResultState()
    @StabilityInferred(parameters = 0)
    object ResultEmpty : ResultState()
    @StabilityInferred(parameters = 0)
    data class ResultError(val fail: Failure) : ResultState()
}
