/*
 * Provides a single shared placeholder entry for a loading row. Its id and title are fixed, so
 * every use of it is the same object with the same values.
 */
package app.favorites.items

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import ru.quasano.money.favorites.adapter.FavoriteItemViewType
import ru.quasano.money.favorites.api.model.FavoriteType

internal object ProgressFavoriteItem : FavoriteItem() {
    override val type: FavoriteType = FavoriteType.UNSUPPORTED
    override val id: String = "progress"
    override val title: String = "progress"
    override val icon: Drawable? = null
    override val subtitle: String? = null
    override val repeatToken: String? = null
    @DrawableRes
    override var rightIcon: Int = 0
    /**
     * Unlike the data-class items, it is unsupported, typed UNSUPPORTED, and has no icon, subtitle
     * or token.
     */
    override val isSupported: Boolean = false
    override val viewType: FavoriteItemViewType = FavoriteItemViewType.PROGRESS
}
