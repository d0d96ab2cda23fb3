/*
 * Declares the closed set of effects of the agreement flow: the parameterless effects are
 * singleton objects, while the granted and revoked dialog effects are data classes carrying the
 * transfer acceptance params and a skip flag.
 */
package app.agreement.state

import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams

sealed class AgreementEffect {

    object Dismiss : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }

    object NavigateBack : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Equality is structural, so two dialog effects with equal params and isSkipped compare equal.
     */
    data class ShowAgreementGrantedDialog(
        val params: Me2MeTransferAcceptanceParams,
        val isSkipped: Boolean,
    ) : AgreementEffect()

    object OpenBankList : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }

    data class ShowAgreementRevokedDialog(
        val params: Me2MeTransferAcceptanceParams,
        val isSkipped: Boolean,
    ) : AgreementEffect()

    object Finish : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }

    object Retry : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }

    object ShowErrorDialog : AgreementEffect() {
        override fun toString() = javaClass.simpleName
    }
}
