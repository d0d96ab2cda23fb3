/*
 * Holds one favorite entry drawn with the vector row layout. It mirrors BrandFavoriteItem field
 * for field except for the default viewType VECTORED.
 */
package app.favorites.items

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import ru.quasano.money.favorites.adapter.FavoriteItemViewType
import ru.quasano.money.favorites.api.model.FavoriteType

/**
 * Equality and copy cover every constructor field, rightIcon included even though it is mutable.
 */
data class VectorFavoriteItem(
    override val type: FavoriteType?,
    override val id: String,
    override val title: String,
    override val icon: Drawable?,
    override val subtitle: String? = null,
    override val repeatToken: String? = null,
    @DrawableRes override var rightIcon: Int,
    override val isSupported: Boolean = true,
    override val viewType: FavoriteItemViewType = FavoriteItemViewType.VECTORED
) : FavoriteItem()
