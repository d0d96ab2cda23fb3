/*
 * Routes a widget setup command to one of two executors by its runtime type and returns the
 * WidgetAction that executor produces.
 */
package app.widget.setup

import app.appwidget.AccountsListCommand
import app.appwidget.AppWidgetCommand
import app.appwidget.CommandExecutor
import app.appwidget.state.WidgetAction
import ru.evtatia.sdk.march.b_2

class WidgetSetupCommandRouter(
    private val WidgetSetupLoadAccountsCommandExecutor: CommandExecutor<WidgetAction, AccountsListCommand<WidgetAction>>,
    private val widgetSetupApplyWidgetCommandExecutor: CommandExecutor<WidgetAction, AppWidgetCommand<WidgetAction>>,
) {

    /**
     * The casts are unchecked because generic arguments are erased at runtime. A command that is
     * neither an AccountsListCommand nor an AppWidgetCommand makes error throw
     * IllegalStateException.
     */
    suspend fun executeCommand(command: b_2<*, out WidgetAction>): WidgetAction {
        return when (command) {
            is AccountsListCommand<*> -> WidgetSetupLoadAccountsCommandExecutor.execute(command as AccountsListCommand<WidgetAction>)
            is AppWidgetCommand<*> -> widgetSetupApplyWidgetCommandExecutor.execute(command as AppWidgetCommand<WidgetAction>)
            else -> error("can't execute command $command")
        }
    }
}
