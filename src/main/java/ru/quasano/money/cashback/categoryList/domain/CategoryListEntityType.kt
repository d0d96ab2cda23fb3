/*
 * Lists the kinds of entries a category list can show.
 */
package ru.quasano.money.cashback.categoryList.domain

enum class CategoryListEntityType {
    CATEGORIES_TITLE,
    CATEGORIES_ITEM_WITH_LOGO,
    CATEGORIES_ITEM_WITH_VALUE,
    CATEGORIES_ITEM_WITHOUT_DESCRIPTION;
}
