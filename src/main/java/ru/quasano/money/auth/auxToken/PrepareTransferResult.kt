/*
 * Models the values that move through the aux-token feature: a request holding the token, a
 * success holding the cryptogram string, and a failure wrapping a Failure. Each case writes its
 * own equals, hashCode and toString over its single field, so two instances with equal payloads
 * are equal, as with data classes. The type check in equals means cases never match each other.
 * For example, PrepareTransferData("x") never equals PrepareTransferSuccess("x").
 */
package ru.quasano.money.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

sealed class PrepareTransferResult {
    class PrepareTransferData(val auxToken: String) : PrepareTransferResult() {
        override fun toString(): String {
            // The printed text includes the full token string.
            return "PrepareTransferData(auxToken=$auxToken)"
        }

        override fun equals(other: Any?): Boolean {
            if (other !is PrepareTransferData) return false
            if (auxToken != other.auxToken) return false
            return true
        }

        override fun hashCode(): Int {
            return auxToken.hashCode()
        }
    }

    /**
     * AuxTokenIssueInteractorImpl creates this from the success value returned by the repository's
     * prepareData.
     */
    class PrepareTransferSuccess(val cryptogram: String) : PrepareTransferResult() {
        override fun toString(): String {
            // Printed as PrepareTransferDataSuccess, which differs from the class name.
            return "PrepareTransferDataSuccess(cryptogram=$cryptogram)"
        }

        override fun equals(other: Any?): Boolean {
            if (other !is PrepareTransferSuccess) return false
            if (cryptogram != other.cryptogram) return false
            return true
        }

        override fun hashCode(): Int {
            return cryptogram.hashCode()
        }
    }

    /**
     * AuxTokenIssueInteractorImpl creates this from the repository's error after casting it to
     * Failure.
     */
    class PrepareTransferFailure(val failure: Failure) :
        PrepareTransferResult() {
        override fun toString(): String {
            return "PrepareTransferDataFail(failure=$failure)"
        }

        override fun equals(other: Any?): Boolean {
            if (other !is PrepareTransferFailure) return false
            // Equality depends on the equals of Failure.
            if (failure != other.failure) return false
            return true
        }

        override fun hashCode(): Int {
            return failure.hashCode()
        }
    }

}
