package ru.quasano.money.contactless

import android.os.Parcelable
import card.mcbp.BankCard2
import card.mcbp.McbpCard2
import org.threeten.bp.LocalDate

/**
 * Contactless card representation.
 */
interface ContactlessCard : BankCard2, Parcelable {

    /**
     * MCBP card reference.
     */
    val mcbpCard: McbpCard2

    /**
     * Contactless card identifier.
     */
    val cardId: String?

    /**
     * Mobile PIN hash.
     */
    val mobilePinHash : ByteArray

    /**
     * Account identifier.
     */
    val accountId: String

    /**
     * Indicates whether user suggestion is required.
     */
    val isSuggestionRequired: Boolean

    /**
     * Prolongated close date.
     */
    val prolongatedCloseDate: LocalDate?
}
