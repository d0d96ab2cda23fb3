/*
 * CategoryGroupDomain parcels these constants by name and parses them back with valueOf.
 */
package ru.quasano.money.cashback.domain

enum class CategoryGroupTypeDomain {
    COMMON,
    PERSONAL,
    SELECTABLE,
    PAYABLE,
    PARTNERS,
    CHOOSABLE,
    UNKNOWN,
}
