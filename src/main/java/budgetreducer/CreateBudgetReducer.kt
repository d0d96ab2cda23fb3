package budgetreducer

import analytics4.AnalyticsSender
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.evtatia.sdk.march.Command
import pfm.budget.create.CreateBudgetReducer as CreateBudgetLogic

/**
 * Decorates the create-budget business logic: state, command and outcome come back unchanged, and
 * analytics is a side effect only.
 */
class CreateBudgetReducer(
    private val analyticsSender: AnalyticsSender,
    private val businessLogic: CreateBudgetLogic
) : CreateBudgetLogic {

    override fun invoke(
        state: CreateBudgetState,
        action: CreateBudgetAction
    ): Triple<CreateBudgetState, Command<*, CreateBudgetAction>?, CreateBudgetOutcome?> {
        val triple = businessLogic.invoke(state, action)

        // Only a created budget is reported.
        if (triple.third is CreateBudgetOutcome.CreateSuccess) {
            analyticsSender.onEvent(AnalyticsEvent("pfm.CreateBudget"))
        }

        return triple
    }
}
