package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Favourite the app cannot repeat; selecting it only explains that.
 */
@Parcelize
data class FavoriteListUnsupportedItem(
    @SerializedName("type") override val type: FavoriteType?,
    @SerializedName("id") override val id: String,
    @SerializedName("title") override val title: String,
    @SerializedName("subtitle") override val subtitle: String?,
    @SerializedName("repeatToken") override val repeatToken: String?
) : FavoriteListItem()
