package ru.quasano.money.auth_confirm

import android.app.Application
import androidx.lifecycle.ViewModel
import app.res.ids.ErrorState
import app.res.ids.LoadResult
import app.res.ids.SessionInfo
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.auth_confirm.domain.AuthConfirmData
import ru.quasano.money.auth_confirm.impl.AuthConfirmViewModelFactory
import ru.quasano.money.next
import shopping.article.auth.AuthCheck

/**
 * Confirming a login request, as the screen's factory builds it: the screen opens with the request's data, confirm
 * closes it, logout asks first, and a checked authorisation closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthConfirmTest {

    private class Check : AuthCheck {
        var checks = 0
        override suspend fun checkAuth(): LoadResult = LoadResult.Empty.also { checks++ }
    }

    private val data = AuthConfirmData("Pixel", "Firefox", "127.0.0.1", "12:00")

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(check: AuthCheck): RuntimeViewModel<SessionInfo, LoadResult, ErrorState> =
        AuthConfirmViewModelFactory(data, check).create(ViewModel::class.java)
            as RuntimeViewModel<SessionInfo, LoadResult, ErrorState>

    @Test
    fun requestIsShownAndEachButtonEndsTheFlow() {
        val check = Check()
        val viewModel = viewModelOf(check)

        assertEquals(SessionInfo.Content("Pixel", "Firefox", "127.0.0.1", "12:00"), next { viewModel.states.value })

        viewModel.handleAction(LoadResult.Idle)
        assertEquals(ErrorState.Dismissed, viewModel.effects.next())
        viewModel.handleAction(LoadResult.Done)
        assertEquals(ErrorState.Hidden, viewModel.effects.next())
        viewModel.handleAction(LoadResult.Loading)
        assertEquals(ErrorState.Dismissed, viewModel.effects.next())
        assertEquals(1, check.checks)
    }

    /** Runs the main looper, where the runtime renders, until there is something to read or the time is up. */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}
