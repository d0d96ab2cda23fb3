package filters

/**
 * Keys under which the all offers screen keeps its selected filters in the saved state, so they
 * survive process recreation.
 */
object OfferFilterKeys {

    fun savedFiltersKey(): String = "ru.quasano.money.offers.list.all.SAVED_FILTERS"

    fun deeplinkFiltersKey(): String = "ru.quasano.money.offers.list.all.DEEPLINK_FILTERS"
}
