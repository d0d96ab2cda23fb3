package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Favourite of a type the app does not tell apart; it is shown with the default icon.
 */
@Parcelize
data class FavoriteListBaseItem(
    @SerializedName("type") override val type: FavoriteType?,
    @SerializedName("id") override val id: String,
    @SerializedName("title") override val title: String,
    @SerializedName("subtitle") override val subtitle: String?,
    @SerializedName("repeatToken") override val repeatToken: String?
) : FavoriteListItem()
