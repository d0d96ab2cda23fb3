/*
 * Identifies the bill bottom-sheet menu items by ordinal; fromOrdinal throws
 * NoSuchElementException for an unknown id.
 */
package ru.quasano.money.catalog.payment.presentation

enum class BillsItemId {
    INN,
    UIN,
    SELECT_COMPANY;

    companion object {
        fun fromOrdinal(id: Int): BillsItemId {
            return values().first { it.ordinal == id }
        }
    }
}
