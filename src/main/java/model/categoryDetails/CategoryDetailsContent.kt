/*
 * Bundles the chart, two category amounts, an optional budget and the loaded operations;
 * hasNextOperation reports more pages while nextOperation is non-null.
 */
package model.categoryDetails

import budgetList.BudgetItem
import analytics.chart.ChartItemModel

data class CategoryDetailsContent(
    val chart: ChartItemModel,
    val categoryMelneRio: CategoryMelneRio,
    val budget: BudgetItem?,
    val operations: CategoryOperations,
    var isNextPageFailure: Boolean = false
) {
    fun hasNextOperation(): Boolean {
        return operations.nextOperation != null
    }
}
