/*
 * Adds to failure messages the notices the operation details flow shows: clipboard, favourites,
 * payment accept or cancel, auto-payment and limit texts. Only the clipboard text is a plain
 * String.
 */
package app.injection.details

import app.common.messages.FailureMessageProvider

interface OperationMessages : FailureMessageProvider {

    val copiedToClipboardMessage: String

    val cancelPaymentMessage: CharSequence

    val autoPaymentEditMessage: CharSequence

    val removedFromFavoritesMessage: CharSequence

    val acceptPaymentMessage: CharSequence

    val limitExceededMessage: CharSequence

    val autoPaymentByDateMessage: CharSequence

    val addedToFavoritesMessage: CharSequence
}
