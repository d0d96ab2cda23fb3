package ru.quasano.money.offers.list.all.presentation.entity

/**
 * Kinds of rows in the all-offers list, from titles to the progress and stub rows.
 */
enum class AllOffersItemType {
    /**
     * Title item
     */
    TITLE,

    /**
     * Title with action item
     */
    TITLE_WITH_ACTION,

    /**
     * Item with filters
     */
    FILTERS,

    /**
     * Accepted offers list
     */
    ACCEPTED_OFFERS,

    /**
     * Recommended offer item
     */
    RECOMMENDED_OFFER,

    /**
     * Progress item
     */
    PROGRESS,

    /**
     * Stub item
     */
    STUB
}
