package ru.quasano.money.offers.search.presentation.entity

/**
 * Enumeration of possible view types for items rendering inside the RecyclerView
 */
enum class SearchOffersItemType {
    /**
     * The ordinal of each entry is used as the RecyclerView view type, so the order matters.
     */
    SEARCH_OFFER,
    PROGRESS
}
