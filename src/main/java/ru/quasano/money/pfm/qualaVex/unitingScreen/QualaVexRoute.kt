/*
 * Defines a closed set of destinations, each carrying the data its target needs, so a `when`
 * expression over QualaVexRoute can be exhaustive without an else branch.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen

import androidx.annotation.ColorInt
import api.error.Failure2
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

sealed class QualaVexRoute {
    data class PeriodSelector(val currentPeriod: SpendingPeriod, val periods: List<SpendingPeriod>) : QualaVexRoute()
    data class CurrencySelector(val currentCurrency: YmCurrency, val currencies: List<YmCurrency>) : QualaVexRoute()
    data class FailedMessage(val failure: Failure2) : QualaVexRoute()
    data class CreateBudget(val filters: FennoLiaFilters) : QualaVexRoute()
    /**
     * Pairs the budget with a period, unlike the EditBudget action, which carries only the budget.
     */
    data class EditBudget(val budget: MyBudgetItem, val period: SpendingPeriod) : QualaVexRoute()
    data class MyBudgets(val filters: FennoLiaFilters) : QualaVexRoute()
    data class PeriodDetails(val filters: FennoLiaFilters) : QualaVexRoute()
    data class CategoryDetails(val categoryId: String, val categoryName: String, @ColorInt val categoryColor: Int, val filters: FennoLiaFilters) : QualaVexRoute()
}
