/*
 * Three sort orders: price descending, price ascending, or popularity.
 */
package ru.quasano.money.shopping.category.presentation.model

enum class CategorySorting {
    PRICE_HIGH_FIRST, PRICE_LOW_FIRST, POPULARITY
}
