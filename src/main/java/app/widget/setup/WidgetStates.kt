/*
 * Helpers that build the WidgetAction for an empty setup and for a loaded list of accounts.
 */
package app.widget.setup

import app.appwidget.state.WidgetAction
import app.selection.SelectableItem

fun emptyState(): WidgetAction = WidgetAction.Reset

fun loadedState(response: List<SelectableItem>): WidgetAction = WidgetAction.ShowAccounts(response)
