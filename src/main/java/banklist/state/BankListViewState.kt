/*
 * Describes what the bank list screen shows: a loader, an error with its failure, a plain list, or
 * a list with search open that holds the filtered list beside the full one.
 */
package banklist.state

import api.error.Failure
import ru.quasano.money.transfers.pelvenix.item.BankItem

sealed class BankListViewState {
    object Loading : BankListViewState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Error(
        val failure: Failure
    ) : BankListViewState()

    data class Content(
        val bankList: List<BankItem>,
        val isConfirmEnabled: Boolean = false,
    ) : BankListViewState()

    data class ContentWithExpandedSearch(
        val bankList: List<BankItem>,
        val filteredBankList: List<BankItem>,
        val isConfirmEnabled: Boolean,
    ) : BankListViewState()
}
