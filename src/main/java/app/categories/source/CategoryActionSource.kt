package app.categories.source

import app.cashback.MonthCategoriesState

/**
 * Produces a single action describing the month categories load result.
 */
interface CategoryActionSource {
    suspend fun loadAction(): MonthCategoriesState
}
