/*
 * Defines the states the aux-token screen can show: the singletons Start and Cancel, and an error
 * state that carries a Failure. The error state compares and hashes by its failure alone, as a
 * data class would.
 */
package ru.quasano.money.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

sealed class AuxTokenIssueState {
    object Start : AuxTokenIssueState()
    object Cancel : AuxTokenIssueState()
    /**
     * failure is private, so code outside this class can see it only through toString or equality.
     */
    class PrepareTransferError(private val failure: Failure) :
        AuxTokenIssueState() {
        override fun toString(): String {
            // The printed name is PrepareTransferDataError, which is not the class name.
            return "PrepareTransferDataError(failure=$failure)"
        }

        override fun equals(other: Any?): Boolean {
            if (other !is PrepareTransferError) return false
            if (failure != other.failure) return false
            return true
        }

        override fun hashCode(): Int {
            return failure.hashCode()
        }

    }


}
