package logic

import analytics4.AnalyticsListener
import editbudget.EditBudgetAction
import editbudget.EditBudgetEffect
import editbudget.EditBudgetLogic
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetState
import ru.evtatia.sdk.march.Command

/**
 * Decorates the budget screen's business logic: state, command and effect come back unchanged,
 * and analytics is a side effect only.
 */
class EditBudgetAnalyticsLogic(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: EditBudgetLogic
) : EditBudgetLogic {

    override fun invoke(
        state: EditBudgetState,
        action: EditBudgetAction
    ): Triple<EditBudgetState, Command<*, EditBudgetAction>?, EditBudgetEffect?> {
        val triple = businessLogic.invoke(state, action)

        // Only a deleted budget is reported.
        if (triple.third is EditBudgetEffect.Completed) {
            analyticsSender.onEvent(AnalyticsEvent("pfm.DeleteBudget"))
        }

        return triple
    }
}
