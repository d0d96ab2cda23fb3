package ru.evtatia.sdk.two_fa

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthStatus
import ru.evtatia.sdk.two_fa.domain.SessionInfo
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointEffect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointState
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractorImpl
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository
import ru.quasano.money.next

/**
 * The second-factor entry, as its view-model factory builds it: the process's context is loaded and the ways to
 * confirm it (SMS, e-mail, call) are offered; a failed load shows the failure and Start loads it again.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TwoFaConfirmTest {

    private val context = AuthContext(AuthStatus.REQUIRED, listOf(SessionType.SMS, SessionType.EMAIL), null)

    private class Server(private val results: MutableList<Result<AuthContext>>) : AuthRepository {
        val asked = mutableListOf<String>()
        override suspend fun getAuthContext(processId: String) = results.removeAt(0).also { asked += processId }
        override suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<SessionInfo> = TODO()
        override suspend fun checkAuthSession(processId: String, secret: String): Result<String> = TODO()
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: Server): RuntimeViewModel<EntryPointState, EntryPointAction, EntryPointEffect> {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val config = Config("process-1", "https://host", "token", false, null)
        return ViewModelProvider(owner, EntryPointViewModelFactory(config, EntryPointInteractorImpl(server), owner))
            .get(RuntimeViewModel::class.java) as RuntimeViewModel<EntryPointState, EntryPointAction, EntryPointEffect>
    }

    @Test
    fun theProcessOffersItsWaysToConfirm() {
        val server = Server(mutableListOf(Result.success(context)))
        val viewModel = viewModelOf(server)

        assertEquals(
            EntryPointEffect.ContextLoaded(listOf(SessionType.SMS, SessionType.EMAIL)),
            next { viewModel.effects.tryReceive().getOrNull() }
        )
        assertEquals(listOf("process-1"), server.asked)
    }

    @Test
    fun aFailedLoadIsShownAndStartLoadsAgain() {
        val failure = TechnicalFailure("down")
        val server = Server(mutableListOf(Result.failure(failure), Result.success(context)))
        val viewModel = viewModelOf(server)

        assertEquals(
            EntryPointState.EntryPointStateFailure("process-1", failure),
            next { viewModel.states.value as? EntryPointState.EntryPointStateFailure }
        )

        viewModel.handleAction(EntryPointAction.Start)

        assertEquals(
            EntryPointEffect.ContextLoaded(listOf(SessionType.SMS, SessionType.EMAIL)),
            next { viewModel.effects.tryReceive().getOrNull() }
        )
        assertEquals(listOf("process-1", "process-1"), server.asked)
    }
}
