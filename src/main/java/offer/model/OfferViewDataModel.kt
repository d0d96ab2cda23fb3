/*
 * Sealed base for offer view models, sharing type, state, title and description.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

sealed class OfferViewDataModel(
    open val type: OfferType,
    open val state: OfferState,
    open val title: String,
    open val description: String,
) {
    /**
     * Returns a copy with only the state replaced. The when is exhaustive over the sealed
     * subclasses, so a new subclass won't compile until it gets a branch here.
     */
    fun withState(state: OfferState): OfferViewDataModel {
        return when (this) {
            is OfferTextViewDataModel -> copy(state = state)
            is IssueCardOfferViewData -> copy(state = state)
            is ShowCardOfferViewData -> copy(state = state)
            is MiteRoOfferViewData -> copy(state = state)
            is OfferWalletViewDataModel -> copy(state = state)
            is EmptyOfferViewData -> copy(state = state)
        }
    }
}
