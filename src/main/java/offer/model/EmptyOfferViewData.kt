/*
 * Offer view data whose every field has a default: a call with no arguments gives a hidden EMPTY
 * offer with an empty title and description.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

data class EmptyOfferViewData(
    override val type: OfferType = OfferType.EMPTY,
    override val state: OfferState = OfferState.HIDDEN,
    override val title: String = "",
    override val description: String = ""
) : OfferViewDataModel(type = type, state = state, title = title, description = description)
