/*
 * Extension functions that mark articles bookmarked or not by id, and convert category filters,
 * sortings and categories between shop domain and presentation types. Each enum mapping is a
 * one-to-one when, so a new constant on either side stops compilation until it is mapped.
 */
package app.category

import app.shopping.mapper.Category
import content.state.ListItem.ArticleItem
import ru.quasano.money.shopping.category.presentation.model.CategoryFilter
import ru.quasano.money.shopping.category.presentation.model.CategorySorting
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import shopping.category.CategoryItem

/**
 * Returns a new list in which every item whose id matches gets isBookmarkEnabled true and other
 * items keep their flag. With no match, the items come back unchanged.
 */
fun List<ArticleItem>.selectArticle(articleId: String): List<ArticleItem> {
    return this.map {
        val newIsSelected = if(it.id == articleId) true else { it.isBookmarkEnabled }
        it.copy(isBookmarkEnabled = newIsSelected)
    }
}

/**
 * Mirrors selectArticle but sets matching items to false, so [a:true, b:true] with id a becomes
 * [a:false, b:true].
 */
fun List<ArticleItem>.deselectArticle(articleId: String): List<ArticleItem> {
    return this.map {
        val newIsSelected = if(it.id == articleId) false else { it.isBookmarkEnabled }
        it.copy(isBookmarkEnabled = newIsSelected)
    }
}

fun ShopCatalogFilterFlags.toCategoryFilter() = when (this) {
    ShopCatalogFilterFlags.OFFER -> CategoryFilter.OFFER
    ShopCatalogFilterFlags.INSTALLMENT -> CategoryFilter.INSTALLMENT
    ShopCatalogFilterFlags.DISCOUNT -> CategoryFilter.DISCOUNT
}

fun ShopCatalogSortBy.toCategorySorting() = when (this) {
    ShopCatalogSortBy.POPULARITY -> CategorySorting.POPULARITY
    ShopCatalogSortBy.PRICE_HIGH_FIRST -> CategorySorting.PRICE_HIGH_FIRST
    ShopCatalogSortBy.PRICE_LOW_FIRST -> CategorySorting.PRICE_LOW_FIRST
}

fun CategoryFilter.toShopFilterFlags() = when (this) {
    CategoryFilter.OFFER -> ShopCatalogFilterFlags.OFFER
    CategoryFilter.INSTALLMENT -> ShopCatalogFilterFlags.INSTALLMENT
    CategoryFilter.DISCOUNT -> ShopCatalogFilterFlags.DISCOUNT
}

fun CategorySorting.toShopSortBy() = when (this) {
    CategorySorting.POPULARITY -> ShopCatalogSortBy.POPULARITY
    CategorySorting.PRICE_HIGH_FIRST -> ShopCatalogSortBy.PRICE_HIGH_FIRST
    CategorySorting.PRICE_LOW_FIRST -> ShopCatalogSortBy.PRICE_LOW_FIRST
}

/**
 * Field order must follow the CategoryItem constructor: id, then title, then image.
 */
fun Category.toUiModel() = CategoryItem(id, title, imageUrl)
