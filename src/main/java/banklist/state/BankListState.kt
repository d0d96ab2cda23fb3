/*
 * Lists the states a bank-picking screen can pass through: loading, the load result, search text
 * and filtering, a bank being picked, and the confirm, cancel and dismiss outcomes. Object states
 * override toString to print only their simple name, such as "Initial", while data-class states
 * already print their fields.
 */
package banklist.state

import api.error.Failure
import ru.quasano.money.transfers.pelvenix.item.BankItem

sealed class BankListState {
    object Initial : BankListState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Reloading : BankListState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class SuccessLoaded(
        val bankList: List<BankItem>,
    ) : BankListState()

    data class FailedLoaded(
        val failure: Failure,
    ) : BankListState()

    data class QueryTextChanged(
        val newText: String,
    ) : BankListState()

    data class BankListFiltered(
        val filteredBankList: List<BankItem>,
    ) : BankListState()

    data class PickedBankItemReceived(
        val bankItem: BankItem
    ) : BankListState()

    data class BankPicked(
        val id: String,
    ) : BankListState()

    /**
     * Carries the full list, the filtered list and the confirm flag together, so one state can
     * redraw the search view after a pick.
     */
    data class RefreshBankListAfterBankPicked(
        val bankList: List<BankItem>,
        val filteredBankList: List<BankItem>,
        val isConfirmEnabled: Boolean,
    ) : BankListState()

    object Confirmed : BankListState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Cancelled : BankListState() {
        override fun toString(): String = javaClass.simpleName
    }

    object Dismissed : BankListState() {
        override fun toString(): String = javaClass.simpleName
    }
}
