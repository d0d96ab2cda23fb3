package reducers

import analytics4.AnalyticsListener
import editvalue.EditBudgetValueBusinessLogic
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueEffect
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueState
import ru.evtatia.sdk.march.Command

/**
 * Decorates the business logic of the budget amount screen: state, command and effect come back
 * unchanged, and analytics is a side effect only.
 */
class EditBudgetValueReducer(
    private val analyticsSender: AnalyticsListener,
    private val logic: EditBudgetValueBusinessLogic
) : EditBudgetValueBusinessLogic {

    override fun invoke(
        state: EditBudgetValueState,
        action: EditBudgetValueAction
    ): Triple<EditBudgetValueState, Command<*, EditBudgetValueAction>?, EditBudgetValueEffect?> {
        val triple = logic.invoke(state, action)

        // Only an updated budget amount is reported.
        if (triple.third is EditBudgetValueEffect.Completed) {
            analyticsSender.onEvent(AnalyticsEvent("pfm.EditBudget"))
        }

        return triple
    }
}
