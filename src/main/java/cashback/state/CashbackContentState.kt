/*
 * Lists the states of the cashback categories content: loading, an error carrying the failure, and
 * three states that each wrap the categories content.
 */
package cashback.state

import api.error.Failure
import cashback.CashbackCategoriesContent

sealed class CashbackContentState {

    object Loading : CashbackContentState() {
        override fun toString(): String = "Loading"
    }

    data class RefreshContent(val data: CashbackCategoriesContent) : CashbackContentState()
    data class Error(val error: Failure) : CashbackContentState()
    data class Content(val data: CashbackCategoriesContent) : CashbackContentState()

    data class ProcessContent(val data: CashbackCategoriesContent) : CashbackContentState()
}
