/*
 * Holds a text offer's view data; type defaults to TEXT and state to SHOWN, so callers supply only
 * a title and description.
 */
package offer.model

import ru.quasano.money.shopping.webview.domain.OfferState
import ru.quasano.money.shopping.webview.domain.OfferType

internal data class OfferTextViewDataModel(
    override val type: OfferType = OfferType.TEXT,
    override val state: OfferState = OfferState.SHOWN,
    override val title: String,
    override val description: String
) : OfferViewDataModel(type = type, state = state, title = title, description = description)
