/*
 * Offer view data that defaults to a shown POS_CREDIT offer; callers must give the title and
 * description, and all four values go to the base constructor.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

data class MiteRoOfferViewData(
    override val type: OfferType = OfferType.POS_CREDIT,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String
) : OfferViewDataModel(type = type, state = state, title = title, description = description)
