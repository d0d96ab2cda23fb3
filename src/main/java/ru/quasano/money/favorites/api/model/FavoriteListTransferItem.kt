package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Saved transfer; its repeat token opens the transfer form again.
 */
@Parcelize
data class FavoriteListTransferItem(
    @SerializedName("type") override val type: FavoriteType?,
    @SerializedName("id") override val id: String,
    @SerializedName("title") override val title: String,
    @SerializedName("subtitle") override val subtitle: String?,
    @SerializedName("repeatToken") override val repeatToken: String?
) : FavoriteListItem()
