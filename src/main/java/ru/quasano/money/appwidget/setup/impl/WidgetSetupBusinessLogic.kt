/*
 * Reducer for widget setup. It maps the current state and an action to a triple of next state,
 * optional command and optional loading state, using a, b or c. It dispatches on state first.
 * Placeholder only reacts to ShowAccounts. Content handles apply, empty, finish, reset and select,
 * and keeps itself unchanged for any other action.
 */
package ru.quasano.money.appwidget.setup.impl

import app.appwidget.AccountsListCommand
import app.appwidget.AppWidgetCommand
import app.appwidget.state.WidgetAction
import app.appwidget.state.WidgetContentState
import app.appwidget.state.WidgetLoadingState
import app.widget.setup.emptyState
import app.widget.setup.loadedState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c

class WidgetSetupBusinessLogic : (WidgetContentState, WidgetAction)
-> Triple<WidgetContentState, Command<*, out WidgetAction>?, WidgetLoadingState?> {

    override fun invoke(state: WidgetContentState, action: WidgetAction): Triple<WidgetContentState, Command<*, out WidgetAction>?, WidgetLoadingState?> {
        return when (state) {
            is WidgetContentState.Placeholder -> reduceError(state, action)
            is WidgetContentState.Content -> handleContent(state, action)
        }
    }

    /**
     * Any action other than ShowAccounts leaves Placeholder as it is, so apply or select actions
     * that come before the accounts are shown are dropped.
     */
    private fun reduceError(state: WidgetContentState.Placeholder, action: WidgetAction): Triple<WidgetContentState, Command<*, out WidgetAction>?, WidgetLoadingState?> {
        return if (action is WidgetAction.ShowAccounts) {
            a(
                WidgetContentState.Content(action.items)
            )
        } else {
            a(state)
        }
    }

    private fun handleContent(state: WidgetContentState.Content, action: WidgetAction): Triple<WidgetContentState, Command<*, out WidgetAction>?, WidgetLoadingState?> {
        // Precondition for ApplyWidget: at least one item in content must be selected, since first
        // throws NoSuchElementException when none matches.
        return when (action) {
            is WidgetAction.ApplyWidget -> c(
                state,
                AppWidgetCommand(
                    widgetId = action.widgetId,
                    widgetType = action.widgetType,
                    accountId = state.content.first { it.selected }.id,
                    transform = {
                        emptyState()
                    }
                )
            )
            is WidgetAction.Empty -> b(state, WidgetLoadingState.Idle)
            is WidgetAction.Finish -> c(
                WidgetContentState.Placeholder,
                AccountsListCommand(::loadedState)
            )
            is WidgetAction.Reset -> b(state, WidgetLoadingState.Loading)
            is WidgetAction.SelectAccount -> {
                // Every item is rebuilt, and selected is true only where its id equals selectedId.
                // For example, ids 1, 2, 3 with selectedId 2 give false, true, false. If ids
                // repeat, all items with that id end up selected.
                val selectedItems =
                    state.content.map { selectableItem -> selectableItem.copy(selected = selectableItem.id == action.selectedId) }
                a(
                    WidgetContentState.Content(selectedItems)
                )
            }

            else -> a(
                state
            )
        }
    }
}
