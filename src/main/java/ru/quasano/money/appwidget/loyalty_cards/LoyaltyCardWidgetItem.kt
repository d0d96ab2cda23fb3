/*
 * Parcelable record of one card's id, title and optional cover URL.
 */
package ru.quasano.money.appwidget.loyalty_cards

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyCardWidgetItem(
    val id: String,
    val title: String,
    val url: String?
) : Parcelable
