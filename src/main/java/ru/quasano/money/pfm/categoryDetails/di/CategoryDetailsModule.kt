/*
 * Assembles a view model for category details. Repository calls go through a
 * CategoryDetailsCommandExecutor wrapped in a CategoryDetailsCommandRunner, and
 * CategoryAnalyticsReducer wraps CategoryDetailsBusinessLogic with the analytics sender. The
 * reducer's invoke and the runner's execute are then passed to d along with a starting Triple.
 */
package ru.quasano.money.pfm.categoryDetails.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import repository.BudgetRepository
import categorydetails.CategoryDetails
import analytics.pfm.categories.CategoryAnalyticsReducer
import ru.quasano.money.pfm.categoryDetails.ViewState
import ru.quasano.money.pfm.categoryDetails.command.CategoryDetailsCommandExecutor
import ru.quasano.money.pfm.categoryDetails.impl.CategoryDetailsBusinessLogic
import ru.evtatia.sdk.march.d
import categorydetails.executor.CategoryDetailsCommandRunner

internal class CategoryDetailsModule {
    fun createViewModel(
        repository: BudgetRepository,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        // ACTION is fixed to CategoryDetails here, so each command's transform must produce that
        // type.
        val executor = CategoryDetailsCommandExecutor<CategoryDetails>(repository)
        val commandRunner = CategoryDetailsCommandRunner(executor)
        val businessLogic = CategoryAnalyticsReducer(
            analyticsSender,
            CategoryDetailsBusinessLogic()
        )
        return d(
            "categoryDetails",
            Triple(ViewState.Empty, null, null),
            businessLogic::invoke,
            commandRunner::execute
        )
    }

    companion object
}
