package ru.quasano.money.pfm.qualaVex.unitingScreen.impl

import app.qualavex.screen.SpendingReducer
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.CalmeVik
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.next
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.march.withEffect
import qualavex.QualaVexCommand
import transforms.getCurrenciesTransform
import transforms.getPeriodsTransform

/**
 * Business logic.
 * Handle actions and defines effects and commands.
 */
internal class CalmeVikBusinessLogic : SpendingReducer {
    /**
     * Main function for analytics report.
     * Returns new state by old state and action.
     */
    override fun invoke(
        state: UiState,
        action: CalmeVik.Action
    ): Triple<UiState, Command<*, CalmeVik.Action>?, QualaVexRoute?> = when (state) {
        is UiState.Initial -> reduceIdleState(state, action)
        is UiState.Error -> reduceLoadingState(state, action)
        is UiState.Content -> reduceContentState(state, action)
    }

    /**
     * Every branch except ChangeCurrency and ChangePeriod resets isFiltersUpdated to false, so the
     * flag stays true for exactly one transition after a filter change. Do not return the old
     * state unchanged, or a stale true would repeat on the next action.
     */
    private fun reduceContentState(
        state: UiState.Content,
        action: CalmeVik.Action
    ): Triple<UiState, Command<*, CalmeVik.Action>?, QualaVexRoute?> {
        // Filters stay unchanged here. Routes and commands carry the current filters or period, so
        // the target screen sees the same selection as this state.
        return when (action) {
            is CalmeVik.Action.Refresh -> UiState.Content(state.content.copy(isFiltersUpdated = false)).next()
            is CalmeVik.Action.Failed -> UiState.Content(state.content.copy(isFiltersUpdated = false))
                .withEffect(QualaVexRoute.FailedMessage(action.failure))
            is CalmeVik.Action.ClearFilters -> UiState.Content(state.content.copy(isFiltersUpdated = false)).next()
            is CalmeVik.Action.ChangeCurrency -> UiState.Content(
                state.content.copy(
                    filters = state.content.filters.copy(
                        currency = action.currency
                    ),
                    isFiltersUpdated = true
                )
            ).next()
            is CalmeVik.Action.ChangePeriod -> UiState.Content(
                state.content.copy(
                    filters = state.content.filters.copy(period = action.period),
                    isFiltersUpdated = true,
                    needReloadCategories = state.content.filters.period::class.java !=action.period::class.java || action.refreshPeriod
                )
            ).next()
            is CalmeVik.Action.SelectCategoryDetails -> {
                // The category id, name and color come from the action, while the filters come
                // from the state, so details open for the period and currency currently shown.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.CategoryDetails(
                        action.categoryId, action.categoryName, action.categoryColor,
                        state.content.filters
                    )
                )
            }
            is CalmeVik.Action.Retry -> UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                effect = QualaVexRoute.PeriodDetails(
                    state.content.filters
                )
            )
            is CalmeVik.Action.Back -> UiState.Content(state.content.copy(isFiltersUpdated = false)).withCommand(
                command = QualaVexCommand.GetCurrenciesCommand(
                    ::getCurrenciesTransform
                )
            )
            is CalmeVik.Action.Close -> UiState.Content(state.content.copy(isFiltersUpdated = false)).withCommand(
                command = QualaVexCommand.GetPeriodsCommand(
                    state.content.filters.period,
                    ::getPeriodsTransform
                )
            )
            is CalmeVik.Action.SelectCurrencyFromList -> {
                // The current currency is passed along with the list so the selector can mark the
                // active choice.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    QualaVexRoute.CurrencySelector(
                        state.content.filters.currency, action.currencies
                    )
                )
            }
            is CalmeVik.Action.SelectPeriodFromList -> {
                // The current period is passed along with the list so the selector can mark the
                // active choice.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    QualaVexRoute.PeriodSelector(
                        state.content.filters.period, action.periods
                    )
                )
            }
            is CalmeVik.Action.HandlePeriodDetails -> {
                // These filters come from the action, not from the state, so the route may differ
                // from what this screen shows.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.PeriodDetails(action.filters)
                )
            }
            is CalmeVik.Action.HandleBlockError -> {
                // The content is kept on a block error, and the failure is only shown as a
                // message.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.FailedMessage(action.failure)
                )
            }
            is CalmeVik.Action.Reset -> {
                // The route carries the current filters into the budgets screen.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.MyBudgets(state.content.filters)
                )
            }
            is CalmeVik.Action.EditBudget -> {
                // The budget is passed together with the current period, not the whole filters.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.EditBudget(
                        action.budget,
                        state.content.filters.period
                    )
                )
            }
            is CalmeVik.Action.Dismiss -> {
                // The route carries the current filters into budget creation.
                UiState.Content(state.content.copy(isFiltersUpdated = false)).withEffect(
                    effect = QualaVexRoute.CreateBudget(state.content.filters)
                )
            }
        }
    }

    /**
     * Only Refresh leaves the error. It goes back to Initial with both flags set, so filters and
     * categories load again. Any other action keeps the failure and clears isFiltersUpdated.
     */
    private fun reduceLoadingState(
        state: UiState.Error,
        action: CalmeVik.Action
    ): Triple<UiState, Command<*, CalmeVik.Action>?, QualaVexRoute?> =
        when (action) {
            is CalmeVik.Action.Refresh -> UiState.Initial(
                state.content.copy(isFiltersUpdated = true, needReloadCategories = true)
            ).next()
            else -> UiState.Error(state.content.copy(isFiltersUpdated = false), state.failure).next()
        }

    /**
     * Initial waits for a result. Failed moves to Error and ClearFilters moves to Content. Every
     * other action keeps Initial and clears isFiltersUpdated.
     */
    private fun reduceIdleState(
        state: UiState.Initial,
        action: CalmeVik.Action
    ): Triple<UiState, Command<*, CalmeVik.Action>?, QualaVexRoute?> {
        // Content is reached here only through ClearFilters. A Refresh in this state does not
        // leave Initial.
        return when (action) {
            is CalmeVik.Action.Failed -> UiState.Error(state.content.copy(isFiltersUpdated = false), action.failure).next()
            is CalmeVik.Action.ClearFilters -> UiState.Content(
                state.content.copy(isFiltersUpdated = false)
            ).next()
            else -> UiState.Initial(state.content.copy(isFiltersUpdated = false)).next()
        }
    }
}
