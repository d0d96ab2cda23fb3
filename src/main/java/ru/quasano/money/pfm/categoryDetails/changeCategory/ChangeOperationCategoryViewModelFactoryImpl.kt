/*
 * Creates its one supported object by passing d a feature name, a starting triple and two
 * callbacks: business logic wrapped in LoggingBusinessLogic with the analytics sender, and a
 * CommandHandler that runs commands against the repository.
 */
package ru.quasano.money.pfm.categoryDetails.changeCategory

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import handler.CommandHandler
import app.pfm.LoggingBusinessLogic
import app.pfm.mapCategoriesResponse
import repository.BudgetRepository
import ru.quasano.money.pfm.categoryDetails.changeCategory.commands.ChangeOperationCategoryCommandExecutor
import ru.quasano.money.pfm.categoryDetails.changeCategory.commands.OperationCategoryCommand
import ru.quasano.money.pfm.categoryDetails.changeCategory.impl.ChangeOperationCategoryBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2

internal class ChangeOperationCategoryViewModelFactoryImpl(
    private val repository: BudgetRepository,
    private val analyticsSender: AnalyticsSender
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails here with IllegalStateException, so the unchecked cast below only
        // ever applies to g_2.
        check(modelClass == g_2::class.java)

        return d(
            "ChangeOperationCategoryFeature",
            Triple(
                ChangeOperationCategoryState.Idle,
                OperationCategoryCommand.GetCategoriesCommand(::mapCategoriesResponse),
                null
            ),
            LoggingBusinessLogic(
                analyticsSender,
                ChangeOperationCategoryBusinessLogic()
            )::invoke,
            CommandHandler(
                ChangeOperationCategoryCommandExecutor(repository)
            )::invoke,
        ) as T
    }

    companion object
}
