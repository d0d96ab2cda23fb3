/*
 * Declares a suspending load of the month's cashback categories as list items.
 */
package app.cashback2

import api.result.Outcome
import cashbackitems.CashbackItem

interface MonthCategoriesRepository {

    suspend fun loadMonthCategories(): Outcome<List<CashbackItem>>
}
