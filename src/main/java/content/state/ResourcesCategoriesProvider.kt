/*
 * Supplies the category list's content from Android resources: a fixed set of loading placeholders
 * and three default categories. Both properties are getters, so each read builds a new list, and
 * the categories getter reads its title strings again each time.
 */
package content.state

import android.content.res.Resources
import app.resources.ids.DrawableRes2
import app.resources.ids.StringRes2
import app.shopping.categories2.CategoryViewItem
import ru.quasano.money.shopping.categories.presentation.adapter.DefaultActions

/**
 * Предоставляет данные для отображения списка категорий.
 */
class ResourcesCategoriesProvider(
    private val resources: Resources
) : CategoriesProvider {

    /**
     * Repeats the same CategoryLoadingItem object 13 times to fill the loading shimmer.
     */
    override val placeholders: List<CategoryViewItem.CategoryLoadingItem>
        get() = List(SHIMMERING_CATEGORIES_COUNT) { CategoryViewItem.CategoryLoadingItem }

    /**
     * Order is fixed as wishlist, viewed, then credit; each pairs a title string with its action
     * and icon.
     */
    override val categories: List<CategoryViewItem.CategoryDefaultItem>
        get() = listOf(
            CategoryViewItem.CategoryDefaultItem(
                name = resources.getString(StringRes2.wishlistTitle),
                action = DefaultActions.WISHLIST,
                dayIconRes = DrawableRes2.wishlistIcon
            ),
            CategoryViewItem.CategoryDefaultItem(
                name = resources.getString(StringRes2.viewedTitle),
                action = DefaultActions.VIEWED,
                dayIconRes = DrawableRes2.viewedIcon
            ),
            CategoryViewItem.CategoryDefaultItem(
                name = resources.getString(StringRes2.creditTitle),
                action = DefaultActions.CREDIT,
                dayIconRes = DrawableRes2.creditIcon
            )
        )

    private companion object {
        private const val SHIMMERING_CATEGORIES_COUNT = 13
    }
}
