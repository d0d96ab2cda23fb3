/*
 * Error states, where ShowError is the only case and wraps a Failure.
 */
package operation.history2

import api.error.Failure

sealed class ErrorState {

    data class ShowError(
        val failure: Failure
    ) : ErrorState()
}
