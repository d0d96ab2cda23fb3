/*
 * Defines three fixed problem kinds, visible only inside this module.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

internal enum class RejectProblem {
    ShopReject,
    Barcode,
    Other
}
