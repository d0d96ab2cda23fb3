/*
 * Sealed verification states: initial, one carrying an INN to confirm, a failure holder, and
 * finished.
 */
package identification.state2

import api.error.Failure

sealed class VerificationState {
    object Initial : VerificationState()
    data class ConfirmInn(val inn: String) : VerificationState()
    data class Unknown(val failure: Failure) : VerificationState()
    object Finished : VerificationState()
}
