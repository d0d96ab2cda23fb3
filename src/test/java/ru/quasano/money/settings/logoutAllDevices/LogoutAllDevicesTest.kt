package ru.quasano.money.settings.logoutAllDevices

import account.AccountProvider
import android.app.Application
import app.auth2.YmAccountStorage
import app.logout.AccountLogoutUseCase
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.account.YmAccount
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.next
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Action
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Effect
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.State
import ru.quasano.money.settings.logoutAllDevices.di.LogoutAllDevicesSettingsModule

/**
 * Logging out on all devices from the settings, as the screen's module builds it: the server's logout of every session
 * marks the stored account logged out and closes the settings; a refused logout keeps the account and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutAllDevicesTest {

    private val account = object : YmAccount by unused() {
        override val accountId = "41001"
    }
    private val updated = mutableListOf<Pair<YmAccount, Boolean>>()

    /** The account store (the real one needs the App); only what the logout uses answers. */
    private val storage = object : YmAccountStorage by unused() {
        override fun updateAccount(account: YmAccount, active: Boolean) { updated += account to active }
    }

    /** The server side: the logout of every session of the token. */
    private fun server(result: Result<Unit>, tokens: MutableList<String>) = object : AuthManager by unused() {
        override suspend fun fetchAccount(token: String): Result<Unit> = result.also { tokens += token }
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(authManager: AuthManager): RuntimeViewModel<State, Action, Effect> {
        val accounts = AccountProvider.create().also { it.setAccount(account) }
        return LogoutAllDevicesSettingsModule().provideViewModel(AccountLogoutUseCase(accounts, authManager, storage))
            as RuntimeViewModel<State, Action, Effect>
    }

    @Test
    fun everySessionEndsAndTheSettingsClose() {
        val tokens = mutableListOf<String>()
        val viewModel = viewModelOf(server(Result.success(Unit), tokens))

        viewModel.handleAction(Action.Idle)

        assertEquals(Effect.Hidden, next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf("41001"), tokens)
        assertEquals(listOf(account to false), updated)
    }

    @Test
    fun aRefusedLogoutKeepsTheAccountAndShowsTheError() {
        val failure: Failure = InvalidTokenFailure
        val viewModel = viewModelOf(server(Result.failure(failure), mutableListOf()))

        viewModel.handleAction(Action.Idle)

        assertEquals(Effect.FailureMessage(failure), next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(State.Empty, next { viewModel.states.value })
        assertEquals(emptyList<Any>(), updated)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java))
        { _, method, _ -> throw UnsupportedOperationException(method.name) } as T
}
