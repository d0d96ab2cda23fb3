package ru.quasano.money.favorites.api.model

import android.os.Parcelable

/**
 * One saved favourite as the server lists it. The deserializers pick the subclass by [type];
 * an unknown or missing type gives a [FavoriteListBaseItem].
 */
sealed class FavoriteListItem : Parcelable {
    abstract val type: FavoriteType?
    abstract val id: String
    abstract val title: String
    abstract val subtitle: String?
    abstract val repeatToken: String?
}
