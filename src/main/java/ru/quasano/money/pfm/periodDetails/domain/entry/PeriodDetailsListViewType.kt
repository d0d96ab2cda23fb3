/*
 * Enumerates two list entry kinds, ITEM and INFORMER, with no data.
 */
package ru.quasano.money.pfm.periodDetails.domain.entry

enum class PeriodDetailsListViewType {
    ITEM, INFORMER
}
