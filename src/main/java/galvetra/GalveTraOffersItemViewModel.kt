/*
 * View model for a list item showing offers together with their impression id.
 */
package galvetra

import ru.quasano.money.offers.entity.OfferListViewEntity

data class GalveTraOffersItemViewModel(
    val offers: List<OfferListViewEntity>,
    val impressionId: String
) : GalveTraItemViewModel()
