/*
 * Defines the closed set of actions for the bank-list screen: idle and loading markers, loaded
 * participant or agreement data, two kinds of failure, and a picked bank id. Because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package sbp.banks.state

import api.error.Failure
import app.transfer.model.Agreement
import ru.quasano.money.transfers.pelvenix.item.BankItem

sealed class BanksAction {
    object Idle : BanksAction() {
        /**
         * Objects get no generated toString, so this prints just the name, e.g. "Idle", instead of
         * the default class name with hash code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : BanksAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ParticipantsSuccessLoaded(
        val bankList : List<BankItem>
    ) : BanksAction()

    data class ShowBankList(
        val bankList : List<BankItem>
    ) : BanksAction()

    data class FailedLoaded(
        val failure: Failure
    ) : BanksAction()

    /**
     * A separate type from FailedLoaded, so a failed agreement refresh can be handled differently
     * from a failed load.
     */
    data class FailedAgreementRefreshed(
        val failure: Failure
    ) : BanksAction()

    /**
     * Holds the agreements together with the bank list so one action carries both for rendering.
     */
    data class AgreementsSuccessLoaded(
        val agreements : List<Agreement>,
        val bankList : List<BankItem>
    ) : BanksAction()

    data class BankPicked(
        val bankId : String
    ) : BanksAction()
}
