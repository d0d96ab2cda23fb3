package ru.quasano.money.milanor.paper.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Price of an article in a paper: the amount as the server sends it and the currency code.
 */
@Parcelize
data class MonetaryAmount(
    val amount: String,
    val currency: String
) : Parcelable
