package app.spending.period

import budgetList.BudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Names of the spending periods as the analysis API and its analytics events use them, and the
 * facts about spending plans that the analytics events report.
 */
object PeriodTypeFormatter {

    /**
     * "Week", "Month" or "Year", the names the API sends and accepts for the period kinds.
     */
    fun format(period: SpendingPeriod): String {
        return when (period) {
            is SpendingPeriod.Week -> "Week"
            is SpendingPeriod.Month -> "Month"
            is SpendingPeriod.Year -> "Year"
        }
    }

    /**
     * Whether the spending of any plan has gone above its planned amount.
     */
    fun hasPlansAbovePlan(items: List<BudgetItem>): Boolean {
        return items.any { item -> item.currentSpending.value > item.budgetSpending.value }
    }
}
