/*
 * Computes the next screen state from the current UiState and an incoming action, and may also
 * return a command, a route, or neither. It first branches on which of the three UiState variants
 * is current. Initial and Error only switch variant or clear a flag. Content handles every action:
 * it either edits the filters or emits a route or command built from the current filters, period
 * or currency. The commands are given toCurrenciesState and toPeriodsState and are typed to yield
 * QualaVexAction values.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen.impl

import app.qualavex.screen.SpendingReducer
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexRoute
import ru.quasano.money.pfm.qualaVex.unitingScreen.QualaVexAction
import ru.quasano.money.pfm.qualaVex.unitingScreen.UiState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.next
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.march.withEffect
import qualavex.QualaVexCommand
import app.spending.analytics.toCurrenciesState
import app.spending.analytics.toPeriodsState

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
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> = when (state) {
        is UiState.Initial -> reduceIdleState(state, action)
        is UiState.Error -> reduceLoadingState(state, action)
        is UiState.Content -> reduceContentState(state, action)
    }

    /**
     * Every branch except ChangeCurrency and ChangePeriod resets isFiltersChanged to false, so the
     * flag stays true for exactly one transition after a filter change. Do not return the old
     * state unchanged, or a stale true would repeat on the next action.
     */
    private fun reduceContentState(
        state: UiState.Content,
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> {
        // This when is returned as an expression and has no else, so it must cover every
        // QualaVexAction subtype, and a new action will not compile until it gets a branch here.
        // Because every branch builds its state with copy, isPeriodTypeChanged keeps its previous
        // value except in ChangePeriod. There it becomes true when the new period's runtime class
        // differs from the old one's, or when isRefreshPeriod is set. Choosing another period of
        // the same class with isRefreshPeriod false gives false.
        return when (action) {
            is QualaVexAction.Refresh -> UiState.Content(state.content.copy(isFiltersChanged = false)).next()
            is QualaVexAction.Failed -> UiState.Content(state.content.copy(isFiltersChanged = false))
                .withEffect(QualaVexRoute.FailedMessage(action.failure))
            is QualaVexAction.ClearFilters -> UiState.Content(state.content.copy(isFiltersChanged = false)).next()
            is QualaVexAction.ChangeCurrency -> UiState.Content(
                state.content.copy(
                    filters = state.content.filters.copy(
                        currency = action.currency
                    ),
                    isFiltersChanged = true
                )
            ).next()
            is QualaVexAction.ChangePeriod -> UiState.Content(
                state.content.copy(
                    filters = state.content.filters.copy(period = action.period),
                    isFiltersChanged = true,
                    isPeriodTypeChanged = state.content.filters.period::class.java !=action.period::class.java || action.isRefreshPeriod
                )
            ).next()
            is QualaVexAction.SelectCategoryDetails -> {
                // The route takes the category id, name and colour from the action and the filters
                // from the current state, so the selection in effect at that moment goes with it.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.CategoryDetails(
                        action.categoryId, action.categoryName, action.categoryColor,
                        state.content.filters
                    )
                )
            }
            is QualaVexAction.Retry -> UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                effect = QualaVexRoute.PeriodDetails(
                    state.content.filters
                )
            )
            is QualaVexAction.Back -> UiState.Content(state.content.copy(isFiltersChanged = false)).withCommand(
                command = QualaVexCommand.GetCurrenciesCommand(
                    ::toCurrenciesState
                )
            )
            is QualaVexAction.Close -> UiState.Content(state.content.copy(isFiltersChanged = false)).withCommand(
                command = QualaVexCommand.GetPeriodsCommand(
                    state.content.filters.period,
                    ::toPeriodsState
                )
            )
            is QualaVexAction.SelectCurrencyFromList -> {
                // The selector gets the currently chosen currency and the list carried by the
                // action. The state's currency changes only when a later ChangeCurrency action
                // arrives.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    QualaVexRoute.CurrencySelector(
                        state.content.filters.currency, action.currencies
                    )
                )
            }
            is QualaVexAction.SelectPeriodFromList -> {
                // Same pattern as the currency selector: the current period and the action's list
                // go into the route, and the filters stay untouched until a ChangePeriod action.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    QualaVexRoute.PeriodSelector(
                        state.content.filters.period, action.periods
                    )
                )
            }
            is QualaVexAction.HandlePeriodDetails -> {
                // These filters come from the action, not from the state. Retry opens the same
                // route but with state.content.filters.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.PeriodDetails(action.filters)
                )
            }
            is QualaVexAction.HandleBlockError -> {
                // Emits the same FailedMessage route as Failed, and like Failed it stays in
                // Content rather than moving to the Error variant.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.FailedMessage(action.failure)
                )
            }
            is QualaVexAction.Reset -> {
                // Reset leaves the filters as they are and passes the current ones to the
                // MyBudgets route.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.MyBudgets(state.content.filters)
                )
            }
            is QualaVexAction.EditBudget -> {
                // Only the period from the filters goes to this route, together with the budget
                // carried by the action.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.EditBudget(
                        action.budget,
                        state.content.filters.period
                    )
                )
            }
            is QualaVexAction.Dismiss -> {
                // Dismiss passes the full current filters to the CreateBudget route, unlike
                // EditBudget, which passes only the period.
                UiState.Content(state.content.copy(isFiltersChanged = false)).withEffect(
                    effect = QualaVexRoute.CreateBudget(state.content.filters)
                )
            }
        }
    }

    /**
     * Only Refresh leaves the error. It goes back to Initial with both flags set, so filters and
     * categories load again. Any other action keeps the failure and clears isFiltersChanged.
     */
    private fun reduceLoadingState(
        state: UiState.Error,
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> =
        when (action) {
            is QualaVexAction.Refresh -> UiState.Initial(
                state.content.copy(isFiltersChanged = true, isPeriodTypeChanged = true)
            ).next()
            else -> UiState.Error(state.content.copy(isFiltersChanged = false), state.failure).next()
        }

    /**
     * Initial waits for a result. Failed moves to Error and ClearFilters moves to Content. Every
     * other action keeps Initial and clears isFiltersChanged.
     */
    private fun reduceIdleState(
        state: UiState.Initial,
        action: QualaVexAction
    ): Triple<UiState, Command<*, QualaVexAction>?, QualaVexRoute?> {
        // Refresh has no branch here, so in Initial it falls into else. After Error then Refresh,
        // the first action handled in Initial clears isFiltersChanged but keeps
        // isPeriodTypeChanged true, because copy changes only the named field.
        return when (action) {
            is QualaVexAction.Failed -> UiState.Error(state.content.copy(isFiltersChanged = false), action.failure).next()
            is QualaVexAction.ClearFilters -> UiState.Content(
                state.content.copy(isFiltersChanged = false)
            ).next()
            else -> UiState.Initial(state.content.copy(isFiltersChanged = false)).next()
        }
    }
}
