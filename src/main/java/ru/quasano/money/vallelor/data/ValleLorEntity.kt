/*
 * Holds one offer's display text, images, campaign and impression ids and optional accept links,
 * parcelized so it can be passed between Android components in a Bundle.
 */
package ru.quasano.money.vallelor.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValleLorEntity(
        val title: String,
        val description: String,
        val conditions: String,
        val merchantLogo: String,
        val backgroundImage: String,
        val campaignId: String,
        val place: String,
        val merchantName: String,
        val impressionId: String,
        val actionLabel: String?,
        val erid: String?,
        val acceptUrl: String?,
        val acceptShopUrl: String?,
        val isUrlOffer: Boolean): Parcelable
