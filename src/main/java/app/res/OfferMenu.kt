package app.res

/**
 * Menu resources that callers read as `OfferMenu.name`: each field is the R field of the menu
 * named after it.
 */
object OfferMenu {
    const val filters = R.menu.filters
    const val offers = R.menu.offers
}
