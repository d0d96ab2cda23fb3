package app.agreement.state

import api.error.Failure2
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams

/**
 * States of the agreement flow; singletons override toString so logs show the bare state name
 * instead of the default class name with hash.
 */
sealed class AgreementState {

    object Idle : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * isGranted defaults to false, so a loaded state built without a value reads as not granted.
     */
    data class AgreementLoaded(val isGranted: Boolean = false) : AgreementState()

    object Checking : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Carries bankId so the result of a refresh check stays tied to the bank it was made for;
     * granted and revoked are separate types so a when over states must handle each.
     */
    data class CheckedRefreshToAgreementGranted(val bankId: String) : AgreementState()
    data class CheckedRefreshToAgreementRevoked(val bankId: String) : AgreementState()

    data class ConfirmOperationFail(val failure: Failure2) : AgreementState()

    object Confirming : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Holds the grant flag as refreshed after a failure, kept apart from AgreementLoaded so the
     * two paths can be told apart.
     */
    data class FailedAgreementRefreshed(val isGranted: Boolean) : AgreementState()

    object Dismissed : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Granting : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * isSkipped travels with the content so it reaches the UI alongside params and the formatted
     * amount.
     */
    data class ReadyToShowContent(
        val params: Me2MeTransferAcceptanceParams,
        val formattedAmount: String,
        val isGranted: Boolean,
        val isSkipped: Boolean,
    ) : AgreementState()

    object Revoking : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Revoked : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Refreshing : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Unlinking : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Unlinked : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Retrying : AgreementState() {
        override fun toString() = javaClass.simpleName
    }

    object Completed : AgreementState() {
        override fun toString() = javaClass.simpleName
    }
}
