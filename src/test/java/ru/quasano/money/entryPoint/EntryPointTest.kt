package ru.quasano.money.entryPoint

import abtesting.AbTestingRepository
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import api.error.TechnicalFailure2
import api.result.Outcome
import app.di4.EntryPointModule
import app.screen.state3.ErrorState
import app.screen.state3.LoadState
import app.screen.state3.SyncState
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The launcher's start logic, as its module builds it: a first start syncs the experiments and then lets the user
 * on (SyncIdle), whether the sync worked or not; a recreated screen syncs nothing and posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntryPointTest {

    private class Experiments(private val result: Outcome<Unit>) : AbTestingRepository {
        var syncs = 0
        override suspend fun syncABExperimentsData(names: List<String>?): Outcome<Unit> = result.also { syncs++ }
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(experiments: AbTestingRepository): RuntimeViewModel<ErrorState, LoadState, SyncState> {
        val module = EntryPointModule()
        return module.provideEntryPointViewModelFactory(module.provideEntryPointInteractor(experiments))
            .create(ViewModel::class.java) as RuntimeViewModel<ErrorState, LoadState, SyncState>
    }

    @Test
    fun firstStartSyncsExperimentsThenLetsTheUserOn() {
        for (result in listOf(Outcome.Success(Unit), Outcome.Failure(TechnicalFailure2()))) {
            val experiments = Experiments(result)
            val viewModel = viewModelOf(experiments)

            viewModel.handleAction(LoadState.ReadyToLoad(isFirstStart = true, isAccountChanged = false))

            assertEquals(SyncState.SyncIdle, viewModel.effects.next())
            assertEquals(1, experiments.syncs)
        }
    }

    @Test
    fun recreatedScreenNeitherSyncsNorPosts() {
        val experiments = Experiments(Outcome.Success(Unit))
        val viewModel = viewModelOf(experiments)

        viewModel.handleAction(LoadState.ReadyToLoad(isFirstStart = false, isAccountChanged = false))

        assertNull(viewModel.effects.next(500))
        assertEquals(0, experiments.syncs)
    }

    /** Runs the main looper, where the runtime renders, until the channel gives an element or the time is up. */
    private fun <T> ReceiveChannel<T>.next(millis: Long = 10_000): T? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            tryReceive().getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        if (millis >= 10_000) throw AssertionError("no element within 10 s")
        return null
    }
}
