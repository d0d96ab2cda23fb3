/*
 * The three display kinds of the top-spending category list: filled, empty and progress.
 */
package ru.quasano.money.pfm.qualaVex.topSpending.domain.entity

internal enum class TopSpendingCategoryListViewType {
    FILLED, EMPTY, PROGRESS
}
