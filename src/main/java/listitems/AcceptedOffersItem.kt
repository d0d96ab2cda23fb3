package listitems

import app.common.action.ViewState
import ru.quasano.money.offers.entity.OfferListViewEntity

/**
 * The accepted offers carousel; its own state lets it show loading or an error while the rest of
 * the list is already shown.
 */
data class AcceptedOffersItem(val state: ViewState<List<OfferListViewEntity>>) : AllOffersListItem()
