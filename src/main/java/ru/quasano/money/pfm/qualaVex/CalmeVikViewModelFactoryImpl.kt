/*
 * Builds the view model for the QualaVex screen. create accepts only MarchViewModel. For it,
 * create clears the budget repository and routes commands through an executor over the filter
 * repository. It passes createViewModel an initial state of default filters, an analytics-logging
 * store around the business logic, and the router's execute method.
 */
package ru.quasano.money.pfm.qualaVex

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.spending.analytics.AnalyticsLoggingStore
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.quasano.money.pfm.qualaVex.unitingScreen.impl.CalmeVikBusinessLogic
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.createViewModel
import repository.BudgetRepository
import spending.FilterRepository
import qualavex.QualaVexCommandExecutor
import qualavex.QualaVexCommandRouter
import app.spending.viewmodel.SpendingViewModelFactory

class CalmeVikViewModelFactoryImpl(
    private val repository: FilterRepository,
    private val qualaVexRepository: BudgetRepository,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory(), SpendingViewModelFactory {

    /**
     * The cast to T is unchecked, and it relies on MarchViewModel being the only class handled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(modelClass) {
            MarchViewModel::class.java -> {
                // Runs on every creation, before the executor and router are built.
                qualaVexRepository.clear()
                val commandExecutor = QualaVexCommandExecutor<QualaVexAction>(repository)
                val commandRouter = QualaVexCommandRouter(commandExecutor)
                // Only the first slot of the triple is set; the filters come from the repository's
                // currency cache at the moment of creation.
                createViewModel(
                    "QualaVexFeature",
                    Triple(
                        first = UiState.Initial(repository.getDefaultFilters()),
                        second = null,
                        third = null
                    ),
                    AnalyticsLoggingStore(
                        analyticsSender = analyticsSender,
                        businessLogic = CalmeVikBusinessLogic()
                    )::invoke,
                    commandRouter::executeCommand
                )
            }
            else -> {
                // error throws IllegalStateException for any other class.
                error("Check failed.")
            }
        } as T
    }

    companion object
}
