/*
 * Builds the ViewModel for the widget setup screen. It makes an accounts-list executor over the
 * app's account manager and a save executor over the given widget DAO, then joins both in a
 * command router. It passes d a screen name, the Placeholder state paired with an accounts-list
 * command, the setup reducer, and the router's executeCommand.
 */
package ru.quasano.money.appwidget.setup.di

import androidx.lifecycle.ViewModel
import app.appwidget.AccountsListCommand
import app.appwidget.AccountsListExecutor
import app.appwidget.AppWidgetSaveExecutor
import app.dao.AppWidgetDao
import app.widget.setup.WidgetSetupCommandRouter
import app.widget.setup.loadedState
import ru.quasano.money.App
import ru.quasano.money.appwidget.setup.impl.WidgetSetupBusinessLogic
import ru.evtatia.sdk.march.c
import ru.evtatia.sdk.march.d
import app.appwidget.state.WidgetAction
import app.appwidget.state.WidgetContentState

class AppWidgetSetupModule {

    fun viewModel(appWidgetRepository: AppWidgetDao): ViewModel {
        val accountManager = App.getAccountManager()
        val accountsListExecutor = AccountsListExecutor<WidgetAction>(accountManager)
        val appWidgetSaveExecutor = AppWidgetSaveExecutor<WidgetAction>(appWidgetRepository)
        // The router gets both executors, so commands built by the reducer are handled through
        // this one executeCommand reference.
        val commandExecutor = WidgetSetupCommandRouter(accountsListExecutor, appWidgetSaveExecutor)
        return d(
            "AppWidgetSetup",
            c(WidgetContentState.Placeholder, AccountsListCommand(::loadedState)),
            WidgetSetupBusinessLogic(),
            commandExecutor::executeCommand
        )
    }

    companion object
}
