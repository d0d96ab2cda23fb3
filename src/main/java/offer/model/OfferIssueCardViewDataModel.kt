package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

/**
 * The type defaults to ISSUE_CARD and is private, so only state, title and description vary.
 */
data class OfferIssueCardViewDataModel(
    private val type: OfferType = OfferType.ISSUE_CARD,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String
) : OfferViewDataModel(type, state, title, description)
