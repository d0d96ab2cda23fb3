/*
 * Parcelable card description; addCard and updateCard match its expiry date and masked PAN against
 * wallet cards.
 */
package ru.quasano.money.cards.landaZa.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardInfo(
    val cardId: String,
    val expiryDate: String,
    val maskedPan: String,
    val paymentSystemType: PaymentSystem?,
    val cardState: CardState?,
    val isVirtual: Boolean
) : Parcelable
