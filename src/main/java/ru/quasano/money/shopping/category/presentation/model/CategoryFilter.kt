/*
 * Three filter options for category items, kept as enum constants.
 */
package ru.quasano.money.shopping.category.presentation.model

enum class CategoryFilter {
    OFFER, DISCOUNT, INSTALLMENT
}
