package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Saved payment; [scid] names the showcase it was paid through and picks the brand icon.
 */
@Parcelize
data class FavoriteListPaymentItem(
    @SerializedName("type") override val type: FavoriteType?,
    @SerializedName("id") override val id: String,
    @SerializedName("title") override val title: String,
    @SerializedName("subtitle") override val subtitle: String?,
    @SerializedName("repeatToken") override val repeatToken: String?,
    @SerializedName("scid") val scid: String?
) : FavoriteListItem()
