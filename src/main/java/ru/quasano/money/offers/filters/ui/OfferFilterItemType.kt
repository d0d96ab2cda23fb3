/*
 * Enumerates three kinds of filter list entries: title, filter, selection.
 */
package ru.quasano.money.offers.filters.ui

internal enum class OfferFilterItemType {
    TITLE, FILTER, SELECTION
}
