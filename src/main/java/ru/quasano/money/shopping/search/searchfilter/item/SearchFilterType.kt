/*
 * Four public constants naming filter kinds: offer, discount, installment and all.
 */
package ru.quasano.money.shopping.search.searchfilter.item

enum class SearchFilterType {
    OFFER,
    DISCOUNT,
    INSTALLMENT,
    ALL
}
