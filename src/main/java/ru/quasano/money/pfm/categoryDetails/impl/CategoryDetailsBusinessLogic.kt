/*
 * Acts as the pure reducer for the category details screen. It takes the current ViewState and an
 * incoming CategoryDetails action and returns the next state, an optional command to run and an
 * optional one-off effect. invoke routes each state to its own handler, and any action a handler
 * does not accept leaves the state unchanged. A first load goes from Empty to Content or Error,
 * and reloads and paging go from Content through ContentWithProgress back to Content.
 */
package ru.quasano.money.pfm.categoryDetails.impl

import analytics.pfm.categories.mapAnalyticsResponse
import analytics.pfm.categories.mapBudgetResponse
import model.categoryDetails.CategoryOperations
import categorydetails.CategoryDetails
import categorydetails.Effect
import categorydetails.BusinessLogic
import ru.quasano.money.pfm.categoryDetails.ViewState
import ru.quasano.money.pfm.categoryDetails.command.CategoryDetailsCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.only
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.march.withEffect

class CategoryDetailsBusinessLogic :
    BusinessLogic {
    private fun processStateContentAction(
        state: ViewState.Content,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        // In Content, only Reload and LoadNextPage start a request. Load and the result actions
        // are ignored here.
        return when (action) {
            is CategoryDetails.Reload -> {
                // The current content stays visible while the first page is fetched again. The
                // later FirstPageLoaded replaces it completely.
                val updatedState = ViewState.ContentWithProgress(state.content)
                withCommand(
                    updatedState,
                    CategoryDetailsCommand.LoadCategoryOperationsFirstPageCommand(
                        action.filters,
                        ::mapAnalyticsResponse
                    )
                )
            }
            is CategoryDetails.LoadNextPage -> {
                val updatedState = ViewState.ContentWithProgress(state.content)
                // Paging resumes from the nextOperation cursor stored in the current operations.
                // The category id and the FennoLiaFilters come from the action's filters.
                withCommand(
                    updatedState,
                    CategoryDetailsCommand.LoadCategoryOperationsNextPageCommand(
                        action.filters.categoryId,
                        state.content.operations.nextOperation,
                        action.filters.fennoLiaFilters,
                        ::mapBudgetResponse
                    )
                )
            }
            else -> only(state)
        }
    }

    private fun processStateLoadedAction(
        state: ViewState.ContentWithProgress,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        // While a request is in flight, any further Reload or LoadNextPage is ignored, so requests
        // cannot overlap.
        return when (action) {
            is CategoryDetails.NextPageLoaded -> {
                // The new page is appended after the existing history, and the cursor is replaced
                // with the one from that page. For example, 20 loaded rows plus a 20-row page
                // gives 40 rows.
                only(
                    ViewState.Content(
                        state.content.copy(
                            operations = CategoryOperations(
                                operationsHistory = state.content.operations.operationsHistory + action.operations.operationsHistory,
                                nextOperation = action.operations.nextOperation
                            )
                        )
                    )
                )
            }
            is CategoryDetails.FirstPageLoaded -> {
                only(ViewState.Content(action.content))
            }
            is CategoryDetails.Failure -> {
                // keep the loaded content and mark that the next page failed
                val updateState = state.content
                // The flag is set on the existing content instance, which is then wrapped in a new
                // Content state next to an error effect. A failed Reload also ends up here,
                // because it goes through ContentWithProgress too.
                updateState.isNextPageFailure = true
                withEffect(
                    ViewState.Content(updateState),
                    Effect.ShowError(action.failure)
                )
            }
            else -> only(state)
        }
    }

    private fun processStateErrorAction(
        state: ViewState.Error,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        // From Error, both Load and Reload drop the error, switch to Empty and fetch the first
        // page again.
        return when (action) {
            is CategoryDetails.Load -> withCommand(
                ViewState.Empty,
                CategoryDetailsCommand.LoadCategoryOperationsFirstPageCommand(
                    action.filters,
                    ::mapAnalyticsResponse
                )
            )
            is CategoryDetails.Reload -> withCommand(
                ViewState.Empty,
                CategoryDetailsCommand.LoadCategoryOperationsFirstPageCommand(
                    action.filters,
                    ::mapAnalyticsResponse
                )
            )
            else -> only(state)
        }
    }

    private fun processStateProgressAction(
        state: ViewState.Empty,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        // Empty serves as the loading state. Load keeps Empty and issues the fetch, and the result
        // then moves the state to Content or Error.
        return when (action) {
            is CategoryDetails.Load -> withCommand(
                state,
                CategoryDetailsCommand.LoadCategoryOperationsFirstPageCommand(
                    action.filters,
                    ::mapAnalyticsResponse
                )
            )
            is CategoryDetails.FirstPageLoaded -> only(ViewState.Content(action.content))
            is CategoryDetails.Failure -> only(ViewState.Error(action.failure))
            else -> only(state)
        }
    }

    override fun invoke(
        state: ViewState,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        // This when has no else branch, so adding a new ViewState subtype requires a matching
        // branch here.
        return when (state) {
            is ViewState.Content -> processStateContentAction(state, action)
            is ViewState.ContentWithProgress -> processStateLoadedAction(state, action)
            is ViewState.Error -> processStateErrorAction(state, action)
            is ViewState.Empty -> processStateProgressAction(state, action)
        }
    }
}
