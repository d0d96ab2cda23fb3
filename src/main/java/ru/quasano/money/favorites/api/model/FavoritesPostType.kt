package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName

/**
 * What the value of a create-favourite request points at.
 */
enum class FavoritesPostType {
    @SerializedName("HistoryId")
    HISTORY_ID
}
