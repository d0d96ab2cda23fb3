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
import app.startup.StartupInteractor
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.next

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

    /** The start logic's view model over [experiments]; each answer of its interactor is added to [answers]. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(
        experiments: AbTestingRepository,
        answers: MutableList<LoadState> = CopyOnWriteArrayList()
    ): RuntimeViewModel<ErrorState, LoadState, SyncState> {
        val module = EntryPointModule()
        val interactor = module.provideEntryPointInteractor(experiments)
        val recorded = object : StartupInteractor {
            override suspend fun syncABExperiments(isFirstStart: Boolean, isAccountChanged: Boolean) =
                interactor.syncABExperiments(isFirstStart, isAccountChanged).also { answers += it }
        }
        return module.provideEntryPointViewModelFactory(recorded)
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
        val answers = CopyOnWriteArrayList<LoadState>()
        val viewModel = viewModelOf(experiments, answers)

        viewModel.handleAction(LoadState.ReadyToLoad(isFirstStart = false, isAccountChanged = false))

        // Once the start logic has answered, its answer is handled while the program's clock runs on for 500 ms.
        next { answers.firstOrNull() }
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertNull(viewModel.effects.tryReceive().getOrNull())
        assertEquals(0, experiments.syncs)
    }

    /** The channel's next element, as the main looper runs (see [next]). */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}
