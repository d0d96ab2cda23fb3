/*
 * Lists three currency package informer states: AVAILABLE, UNAVAILABLE and NONE.
 */
package ru.quasano.money.cards.cardsList.domain

enum class CurrencyPackageInformerType {
    AVAILABLE,
    UNAVAILABLE,
    NONE,
}
