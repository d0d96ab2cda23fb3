/*
 * Copies a CardExpiry's two date fields into an HceCardModel, unchanged.
 */
package app.cards.presentation

import cards.model.CardExpiry

fun CardExpiry.toHceCardModel(): HceCardModel {
    return HceCardModel(expiryDate, prolongatedCloseDate)
}
