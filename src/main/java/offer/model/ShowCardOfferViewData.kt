/*
 * Offer view data that defaults to a shown SHOW_CARD offer; cardParams stays in this class and is
 * not passed to the base constructor, yet it counts in equals and copy.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

data class ShowCardOfferViewData(
    override val type: OfferType = OfferType.SHOW_CARD,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String,
    val cardParams: OfferCardParams
) : OfferViewDataModel(type = type, state = state, title = title, description = description)
