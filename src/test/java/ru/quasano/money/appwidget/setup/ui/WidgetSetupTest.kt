package ru.quasano.money.appwidget.setup.ui

import android.app.Application
import app.appwidget.AccountsListCommand
import app.appwidget.AccountsListExecutor
import app.appwidget.AppWidgetSaveExecutor
import app.appwidget.state.WidgetAction
import app.appwidget.state.WidgetContentState
import app.appwidget.state.WidgetLoadingState
import app.auth2.YmAccountStorage
import app.dao.AppWidgetDao
import app.selection.SelectableItem
import app.widget.setup.WidgetSetupCommandRouter
import app.widget.setup.loadedState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.c
import ru.evtatia.sdk.march.d
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.setup.impl.WidgetSetupBusinessLogic
import ru.quasano.money.database.entity.AppWidgetEntity
import java.lang.reflect.Proxy
import ru.quasano.money.next

/**
 * Setting up a home-screen widget, with the view model put together as AppWidgetSetupModule does (the module reads
 * the accounts from the App singleton, which a plain Application lacks): the stored wallets are offered with the
 * current one chosen, the user picks another, and applying saves the widget for that wallet and closes the set-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetSetupTest {

    private fun wallet(number: String) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmEncryptedAccount::class.java)) { _, m, _ ->
            when (m.name) { "getAccountNumber" -> number; "getDisplayName" -> "Wallet $number"; else -> throw AssertionError(m.name) }
        } as YmEncryptedAccount

    private val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YmAccountStorage::class.java)) { _, m, _ ->
        when (m.name) { "getEncryptedAccounts" -> listOf(wallet("4100-1"), wallet("4100-2")); "getToken" -> "4100-1"; else -> throw AssertionError(m.name) }
    } as YmAccountStorage

    private class Widgets : AppWidgetDao {
        val saved = mutableListOf<AppWidgetEntity>()
        override fun insert(widget: AppWidgetEntity) { saved += widget }
        override fun update(widget: AppWidgetEntity) { saved += widget }
        override fun deleteByIds(widgetIds: List<Int>) = throw UnsupportedOperationException()
        override fun getById(widgetId: Int) = saved.last { it.widgetId == widgetId }
        override fun getAll() = saved.toList()
    }

    @Test
    fun chosenWalletIsSavedForTheWidget() {
        val widgets = Widgets()
        val router = WidgetSetupCommandRouter(AccountsListExecutor(accounts), AppWidgetSaveExecutor(widgets))
        val viewModel = d<WidgetContentState, WidgetAction, WidgetLoadingState>(
            "AppWidgetSetup", c(WidgetContentState.Placeholder, AccountsListCommand(::loadedState)),
            WidgetSetupBusinessLogic(), router::executeCommand
        )

        val offered = listOf(SelectableItem("4100-1", "Wallet 4100-1", true), SelectableItem("4100-2", "Wallet 4100-2", false))
        assertEquals(WidgetContentState.Content(offered), next { viewModel.states.value as? WidgetContentState.Content })

        viewModel.handleAction(WidgetAction.SelectAccount("4100-2"))
        next { (viewModel.states.value as WidgetContentState.Content).content.takeIf { it[1].selected } }
        viewModel.handleAction(WidgetAction.ApplyWidget(7, AppWidgetType.BALANCE))

        assertEquals(WidgetLoadingState.Loading, next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf(AppWidgetEntity(7, "4100-2", AppWidgetType.BALANCE)), widgets.saved)
    }
}
