/*
 * Builds the flat row list for a category and filter picker. The list starts with an "all" row, a
 * divider, a filters header and a filters row. When there are articles, a categories header
 * follows, with every category row followed by a divider. Category rows come from toCategoryItems,
 * and every row type is a ListItem.
 */
package app.shopping.categories

import android.content.Context
import app.resources.ids.StringRes2
import app.shopping.categories.ListItem.CategoryItem
import app.shopping.categories.ListItem.DividerItem
import app.shopping.categories.ListItem.FiltersItem
import app.shopping.categories.ListItem.HeaderItem
import app.shopping.mapper.ShopArticleSearchCategory
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

internal object CategoryListBuilder {

    fun buildItems(
        context: Context,
        categories: List<ShopArticleSearchCategory>,
        articlesTotalCount: Int,
        filters: List<SearchFilterType>?,
    ): List<ListItem> {
        // One DividerItem instance is reused at every divider position, so all dividers share the
        // id "DEFAULT_DIVIDER_ITEM_ID" and compare equal.
        val dividerItem = DividerItem()

        val defaultCategoryTitle = context.resources.getString(StringRes2.categoryTitleAll)
        // The "all" item is checked while no category is selected
        val defaultCategoryIsChecked = categories.none(ShopArticleSearchCategory::isChecked)
        // The "all" row shows articlesTotalCount as given, not a sum of the category counts; it is
        // also checked when the categories list is empty.
        val defaultCategory = CategoryItem(
            id = "DEFAULT_CATEGORY_ITEM_ID",
            title = defaultCategoryTitle,
            articlesCount = articlesTotalCount,
            isChecked = defaultCategoryIsChecked,
        )

        val filtersTitle = context.resources.getString(StringRes2.categoryHeaderName)

        val categoriesTitle = context.resources.getString(StringRes2.collectionHeaderName)

        val categoriesHeader = HeaderItem(name = categoriesTitle)

        // Each category gets its own trailing divider, so this part ends with a divider: two
        // categories give [A, divider, B, divider].
        val categoriesItems = categories.toCategoryItems()
            .flatMap { item ->
                listOf(item, dividerItem)
            }

        return buildList {
            add(defaultCategory)
            add(dividerItem)
            add(HeaderItem(name = filtersTitle))
            add(FiltersItem(filters = filters))
            // With zero articles only the header and categories are dropped; the "all" row and
            // filters stay, so three categories still give four rows.
            if (articlesTotalCount != 0) {
                add(categoriesHeader)
                addAll(categoriesItems)
            }
        }
    }
}
