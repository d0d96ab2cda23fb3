/*
 * Carries the data a card screen shows, already shaped for display: dates as LocalDate, an
 * optional preformatted balance and discount string, and a flag for possible rejection.
 */
package ru.quasano.money.loyalty.cards.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

import ru.quasano.money.loyalty.cards.api.models.BarcodeType

/**
 * Only id, title and partnerName are required; every other field defaults to null or false, so a
 * card can be built from just those three.
 */
@Parcelize
data class LoyaltyCardViewEntity(
    val id: String,
    val title: String,
    val barcodeValue: String? = null,
    val barcodeType: BarcodeType? = null,
    val cardNumber: String? = null,
    val partnerImageUrl: String? = null,
    val partnerName: String,
    val mightBeRejected: Boolean = false,
    val balance: String? = null,
    val discount: String? = null,
    val discountAndBalanceFormatted: String? = null,
    val cardIssued: LocalDate? = null,
    val cardExpiry: LocalDate? = null,
    val customerServicePhone: String? = null,
    val termsLink: String? = null
) : Parcelable
