package app.shopping.categories2

import androidx.annotation.DrawableRes
import ru.quasano.money.shopping.categories.presentation.adapter.DefaultActions

/**
 * Rows of the shopping categories list: a loaded catalog category, a loading placeholder, or one of
 * the fixed default actions.
 */
sealed class CategoryViewItem {

    data class CategoryContentItem(
        val id: String,
        val name: String,
        val imageUrl: String
    ) : CategoryViewItem()

    object CategoryLoadingItem : CategoryViewItem() {
        override fun toString(): String = javaClass.simpleName
    }

    data class CategoryDefaultItem(
        val name: String,
        val action: DefaultActions,
        @DrawableRes val dayIconRes: Int
    ) : CategoryViewItem()
}
