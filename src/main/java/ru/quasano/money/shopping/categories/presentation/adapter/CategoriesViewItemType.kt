/*
 * Lists three item kinds; `internal`, so only this module can reference them.
 */
package ru.quasano.money.shopping.categories.presentation.adapter

internal enum class CategoriesViewItemType {
    ITEM_CATEGORY_CONTENT,
    ITEM_CATEGORY_LOADING,
    ITEM_DEFAULT_ACTIONS
}
