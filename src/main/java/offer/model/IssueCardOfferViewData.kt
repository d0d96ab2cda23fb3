package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

/**
 * The type defaults to ISSUE_CARD, so callers normally pass only title and description.
 */
data class IssueCardOfferViewData(
    override val type: OfferType = OfferType.ISSUE_CARD,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String
) : OfferViewDataModel(type = type, state = state, title = title, description = description)
