package ru.quasano.money.contactless

import android.os.Parcelable
import card.mcbp.BankCardInfo
import card.mcbp.McbpCard
import org.threeten.bp.LocalDate

/**
 * Contactless card representation.
 */
interface ContactlessCard : BankCardInfo, Parcelable {

    /**
     * MCBP card reference.
     */
    val mcbpCard: McbpCard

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
