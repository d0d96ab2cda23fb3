/*
 * Models the saved card screen as one of two states. Content holds the top bar title, card name
 * and the optional barcode, image, terms link and card fields as display strings. Empty carries no
 * data.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

internal sealed class SavedCardDetailsState {
    data class Content(
        val topBarTitle: String,
        val imageUrl: String?,
        val barcodeType: BarcodeType?,
        val barcodeValue: String?,
        val cardName: String,
        val cardNumber: String?,
        val cardIssued: String?,
        val cardExpiry: String?,
        val cardBalance: String?,
        val cardDiscount: String?,
        val cardPhone: String?,
        val termsLink: String?,
    ) : SavedCardDetailsState()

    object Empty : SavedCardDetailsState()
}
