/*
 * Contract for turning a GenericFailure into display text, plus a general fallback message.
 */
package fileerrors

import api.error.GenericFailure

interface FailureMessages {
    fun errorMessage(failure: GenericFailure): CharSequence

    fun generalError(): CharSequence
}
