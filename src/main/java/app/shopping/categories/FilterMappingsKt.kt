/*
 * Converts between category models, picker rows and three filter forms: the ShopCatalogFilterFlags
 * domain flags, their string names and the UI SearchFilterType. Flags become names through
 * toFilterFlagNames. Names go back to flags through parseFilterFlags, or to UI types through
 * toSearchFilterTypes. UI types go back to flags through toFilterFlagsFromTypes. Only DISCOUNT,
 * OFFER and INSTALLMENT are mapped; other values are dropped or become ALL, depending on the
 * direction.
 */
package app.shopping.categories

import app.shopping.categories.ListItem.CategoryItem
import app.shopping.mapper.ShopArticleSearchCategory
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

/**
 * Only ever sets isChecked to true, so a category that was already checked stays checked even when
 * its id is absent. Selected ids that match no category are ignored.
 */
fun List<ShopArticleSearchCategory>.markSelectedCategories(
    selectedCategoriesIds: List<String>,
): List<ShopArticleSearchCategory> {
    return map { category ->
        if (selectedCategoriesIds.contains(category.id)) {
            category.copy(isChecked = true)
        } else {
            category
        }
    }
}

fun ShopArticleSearchCategory.toCategoryItem(): CategoryItem {
    return CategoryItem(
        id = id,
        title = title,
        articlesCount = articlesCount,
        isChecked = isChecked
    )
}

fun List<ShopArticleSearchCategory>.toCategoryItems(): List<CategoryItem> {
    return map(ShopArticleSearchCategory::toCategoryItem)
}

/**
 * A null list stays null, and an empty list gives an empty list.
 */
fun List<ShopCatalogFilterFlags>?.toFilterFlagNames(): List<String>? {
    return this?.map(ShopCatalogFilterFlags::name)
}

/**
 * Empty input gives null, not an empty list. Unknown names map to ALL, so the size is kept: ["X"]
 * gives [ALL].
 */
fun List<String>.toSearchFilterTypes(): List<SearchFilterType>? {
    return this.takeIf(List<String>::isNotEmpty)
        ?.map(String::toSearchFilterType)
}

private fun String.toSearchFilterType(): SearchFilterType {
    return when (this) {
        ShopCatalogFilterFlags.DISCOUNT.name -> SearchFilterType.DISCOUNT
        ShopCatalogFilterFlags.OFFER.name -> SearchFilterType.OFFER
        ShopCatalogFilterFlags.INSTALLMENT.name -> SearchFilterType.INSTALLMENT
        else -> SearchFilterType.ALL
    }
}

/**
 * Null or empty input gives null. Unknown names are dropped: ["DISCOUNT", "X"] gives [DISCOUNT],
 * while ["X"] gives an empty list, not null.
 */
fun List<String>?.parseFilterFlags(): List<ShopCatalogFilterFlags>? {
    return this?.takeIf(List<String>::isNotEmpty)
        ?.mapNotNull(String::parseFilterFlag)
}

private fun String.parseFilterFlag(): ShopCatalogFilterFlags? {
    return when (this) {
        ShopCatalogFilterFlags.DISCOUNT.name -> ShopCatalogFilterFlags.DISCOUNT
        ShopCatalogFilterFlags.OFFER.name -> ShopCatalogFilterFlags.OFFER
        ShopCatalogFilterFlags.INSTALLMENT.name -> ShopCatalogFilterFlags.INSTALLMENT
        else -> null
    }
}

/**
 * ALL and any other unlisted type have no flag and yield null, which toFilterFlagsFromTypes
 * filters out.
 */
private fun SearchFilterType.toFilterFlag(): ShopCatalogFilterFlags? {
    return when (this) {
        SearchFilterType.DISCOUNT -> ShopCatalogFilterFlags.DISCOUNT
        SearchFilterType.INSTALLMENT -> ShopCatalogFilterFlags.INSTALLMENT
        SearchFilterType.OFFER -> ShopCatalogFilterFlags.OFFER
        else -> null
    }
}

/**
 * An empty list gives an empty list, and [ALL] also gives an empty list.
 */
fun List<SearchFilterType>.toFilterFlagsFromTypes(): List<ShopCatalogFilterFlags> {
    return this.mapNotNull(SearchFilterType::toFilterFlag)
}
