/*
 * Enumerates the two entry kinds a choosable category list can hold.
 */
package ru.quasano.money.cashback.chooseCategories.domain

enum class ChoosableCategoryListEntityType {

    CATEGORIES_ITEM_WITH_LOGO,

    CATEGORIES_ITEM_WITH_VALUE
}
