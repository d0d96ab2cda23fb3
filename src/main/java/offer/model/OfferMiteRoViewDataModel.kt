package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

/**
 * The type defaults to POS_CREDIT and the offer starts shown. Title and description must be given.
 */
data class OfferMiteRoViewDataModel(
    private val type: OfferType = OfferType.POS_CREDIT,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String
) : OfferViewDataModel(type, state, title, description)
