package ru.quasano.money.pfm.categoryDetails.changeCategory.domain

/**
 * Kinds of rows of the list of categories an operation can be moved to; the adapter uses the
 * ordinal as the view type.
 */
enum class OperationCategoryListViewEntityType {
    INFORMER,
    CATEGORY
}
