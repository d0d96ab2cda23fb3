/*
 * Wraps another BudgetReducer and hands every action to it first, returning its result unchanged,
 * so analytics never alters state, commands or effects. Budget counts per type are kept in the
 * companion object and are shared by all instances. When every MyBudgetType has a count, one event
 * with their sum is sent and the counts are cleared. A load failure also clears them.
 */
package pfm.budgets.analytics

import analytics4.AnalyticsListener
import budgets.BudgetAction
import budgets.BudgetEffect
import budgets.BudgetReducer
import budgets.content.MyBudgetsContent
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodState
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetType
import ru.evtatia.sdk.march.Command

class SpendingPlansAnalyticsLogic(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: BudgetReducer
) : BudgetReducer {

    override fun invoke(
        state: MyBudgetsPeriodState,
        action: BudgetAction
    ): Triple<MyBudgetsPeriodState, Command<*, BudgetAction>?, BudgetEffect?> {
        // The wrapped reducer runs before any counting, and its triple is what this method
        // returns.
        val result = businessLogic.invoke(state, action)

        when (action) {
            is BudgetAction.HandleLoadDataSuccess -> {
                // Loading the same type again overwrites its count instead of adding to it.
                storeCounts(action.content)
                // Example: Weekly 2, Monthly 3 and Yearly 1 give an event whose "count" is "6".
                if (hasAllTypes()) sendEvent(analyticsSender)
            }

            is BudgetAction.HandleLoadDataFailure -> clearCounts()

            BudgetAction.BudgetNoOp -> Unit
        }

        return result
    }

    companion object {

        // Budget counts per type, collected until every type has been loaded
        private var budgetCounts = mutableMapOf<MyBudgetType, Int>()

        private fun storeCounts(content: MyBudgetsContent) {
            getCounts()[content.type] = content.budgets.size
        }

        private fun clearCounts() {
            getCounts().clear()
        }

        fun getCounts(): MutableMap<MyBudgetType, Int> {
            return budgetCounts
        }

        private fun hasAllTypes(): Boolean {
            // A type whose load returned zero budgets still has a key, so it counts as loaded.
            return MyBudgetType.values().all { type -> getCounts().containsKey(type) }
        }

        private fun sendEvent(analyticsSender: AnalyticsListener) {
            analyticsSender.onEvent(
                AnalyticsEvent(
                    eventName = "pfm.Home.SpendingPlans",
                    attributes = mapOf("count" to getCounts().values.sum().toString())
                )
            )
            // Because the counts are cleared, the next event waits until every type has loaded
            // again.
            clearCounts()
        }
    }
}
