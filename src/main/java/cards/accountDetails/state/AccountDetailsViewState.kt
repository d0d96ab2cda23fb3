/*
 * Sealed screen state: nothing shown yet, loaded content with the selected details type and
 * account id, or an error that holds its failure.
 */
package cards.accountDetails.state

import accountdetails.AccountDetailsContent
import api.error.Failure2
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

sealed class AccountDetailsViewState {
    object Empty : AccountDetailsViewState() {
        override fun toString(): String = javaClass.simpleName
    }
    data class Content(val content: AccountDetailsContent, val currentType: AccountDetailsType, val accountId: String) : AccountDetailsViewState()
    data class Error(val failure: Failure2) : AccountDetailsViewState()
}
