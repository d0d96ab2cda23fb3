/*
 * Defines the closed set of favorite entries a list can hold. Because the class is sealed, a when
 * over its subclasses can be exhaustive, and viewType tells which row layout draws each entry.
 */
package app.favorites.items

import android.graphics.drawable.Drawable
import ru.quasano.money.favorites.adapter.FavoriteItemViewType
import ru.quasano.money.favorites.api.model.FavoriteType

sealed class FavoriteItem {
    abstract val type: FavoriteType?
    abstract val id: String
    abstract val title: String
    abstract val icon: Drawable?
    abstract val subtitle: String?
    abstract val repeatToken: String?
    abstract var rightIcon: Int
    abstract val isSupported: Boolean
    abstract val viewType: FavoriteItemViewType
}
