/*
 * Kinds of rows; FILTER marks the header built above the filters.
 */
package ru.quasano.money.offers.list.all.presentation.entity

enum class ViewType {
    FILTER
}
