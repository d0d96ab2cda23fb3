/*
 * Chooses what the one bottom sheet shows; the More and Reject sheet actions set it.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

internal enum class SheetContentType { More, Reject }
