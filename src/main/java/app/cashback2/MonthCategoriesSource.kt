/*
 * Declares a non-suspending load of month categories as cashback partners, wrapped in Outcome.
 */
package app.cashback2

import api.result.Outcome
import app.loyalty.mapping.CashbackPartner

interface MonthCategoriesSource {

    fun loadCategories(): Outcome<List<CashbackPartner>>
}
