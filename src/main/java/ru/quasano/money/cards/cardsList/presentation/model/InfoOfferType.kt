/*
 * Three plain constants that distinguish kinds of info offer; they carry no data or behavior.
 */
package ru.quasano.money.cards.cardsList.presentation.model

enum class InfoOfferType {
    MULTI_CURRENCY_AVAILABLE,
    MULTI_CURRENCY_UNAVAILABLE,
    EXPIRATION_PROLONGATION
}
