/*
 * Models the bank-list area as one of four states: nothing yet, a list, a list while loading goes
 * on, or a failure.
 */
package sbp.banks.state

import api.error.Failure
import ru.quasano.money.transfers.pelvenix.item.BankItem

sealed class ContentState {
    object Initial : ContentState() {
        override fun toString(): String = javaClass.simpleName
    }

    data class Content(
        val bankList: List<BankItem>
    ) : ContentState()

    data class ContentWithLoading(
        val bankList: List<BankItem>
    ) : ContentState()

    data class Error(
        val failure: Failure
    ) : ContentState()
}
