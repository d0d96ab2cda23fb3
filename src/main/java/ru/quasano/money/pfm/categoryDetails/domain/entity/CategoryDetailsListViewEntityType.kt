/*
 * Lists the row kinds of a category details list: each data block has a shimmer placeholder, and
 * there are operations history header, date, item and progress rows.
 */
package ru.quasano.money.pfm.categoryDetails.domain.entity

enum class CategoryDetailsListViewEntityType {
    GRAPHIC_DATA, GRAPHIC_SHIMMER, SPENDING_DATA, SPENDING_SHIMMER, BUDGET_DATA, BUDGET_SHIMMER,
    OPERATIONS_HISTORY_HEADER, OPERATIONS_HISTORY_DAY_DATE,
    OPERATIONS_HISTORY_OPERATION_SHIMMER, OPERATIONS_HISTORY_OPERATION_BRAND,
    OPERATIONS_HISTORY_OPERATION_OBJECT, OPERATIONS_HISTORY_PROGRESS
}
