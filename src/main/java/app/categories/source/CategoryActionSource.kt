/*
 * Declares a suspending source that builds one categories action per load.
 */
package app.categories.source

import app.cashback.MonthCategoriesAction

interface CategoryActionSource {
    suspend fun loadAction(): MonthCategoriesAction
}
