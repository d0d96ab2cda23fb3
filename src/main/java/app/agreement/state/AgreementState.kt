/*
 * Lists the actions the agreement flow can report as a sealed hierarchy, so a when over them can
 * be checked for completeness. Steps without a payload, such as Checking, Granting, Revoking or
 * Refreshing, are singletons. Actions that carry data are data classes holding a grant flag, a
 * bank id, a Failure2, or the params and formatted amount needed to show content.
 */
package app.agreement.state

import api.error.Failure2
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams

/**
 * Actions of the agreement flow; singletons override toString so logs show the bare action name
 * instead of the default class name with hash.
 */
sealed class AgreementAction {

    object Idle : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * isGranted defaults to false, so AgreementLoaded() with no argument means not granted.
     */
    data class AgreementLoaded(val isGranted: Boolean = false) : AgreementAction()

    object Checking : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Both refresh results carry only a bank id as a String; the outcome is encoded in which class
     * is used, not in a flag.
     */
    data class CheckedRefreshToAgreementGranted(val bankId: String) : AgreementAction()
    data class CheckedRefreshToAgreementRevoked(val bankId: String) : AgreementAction()

    data class ConfirmOperationFail(val failure: Failure2) : AgreementAction()

    object Confirming : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    data class FailedAgreementRefreshed(val isGranted: Boolean) : AgreementAction()

    object Dismissed : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Granting : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Carries the same four fields as ContentState.Content, but with no defaults here, so every
     * field must be given.
     */
    data class ReadyToShowContent(
        val params: Me2MeTransferAcceptanceParams,
        val formattedAmount: String,
        val isGranted: Boolean,
        val isSkipped: Boolean,
    ) : AgreementAction()

    object Revoking : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Revoked : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Refreshing : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Unlinking : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Unlinked : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Retrying : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }

    object Completed : AgreementAction() {
        override fun toString() = javaClass.simpleName
    }
}
