/*
 * Builds the budget value view model from the budget and period that the fragment reads out of its
 * intent. The first entry of the starting Triple is Content when both values are present and Empty
 * otherwise. The reducer gets the analytics sender and the business logic. Commands go through a
 * runner that wraps a repository-backed executor. All of these are passed to d under the feature
 * name, and the result is cast to the requested type.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.editValue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import budgetEdit.EditBudgetContent
import reducers.EditBudgetValueReducer
import repository.BudgetRepository
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.commands.EditBudgetValueCommandExecutor
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.impl.EditBudgetValueBusinessLogic
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.d
import app.editbudget.EditValueCommandRunner

internal class EditBudgetValueViewModelFactoryImpl(
    private val budget: MyBudgetItem?,
    private val period: SpendingPeriod?,
    private val repository: BudgetRepository,
    private val analyticsSender: AnalyticsListener,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only RuntimeViewModel may be requested; any other class throws IllegalStateException.
        check(modelClass == RuntimeViewModel::class.java)

        val executor = EditBudgetValueCommandExecutor<EditBudgetValueAction>(repository)

        return d(
            "EditBudgetValueFeature",
            Triple(
                first = budget?.let {
                    period?.let {
                        EditBudgetValueState.Content(EditBudgetContent(budget, period))
                    }
                } ?: EditBudgetValueState.Empty,
                second = null,
                third = null
            ),
            EditBudgetValueReducer(
                analyticsSender = analyticsSender,
                logic = EditBudgetValueBusinessLogic()
            )::invoke,
            EditValueCommandRunner(executor)::execute
        ) as T
    }

    companion object

}
