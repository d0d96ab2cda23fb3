/*
 * Turns each incoming LoadState into an f_2 result built from the current ErrorState, whose only
 * handled case is ErrorDismissed. Every branch passes source to f. ReadyToLoad also passes the
 * interactor's A/B sync, and Loading and Completed pass a SyncIdle showEffect call to i.
 */
package ru.quasano.money.entryPoint.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import app.screen.state3.ErrorState
import app.screen.state3.LoadState
import app.screen.state3.SyncState
import app.startup.StartupInteractor

internal class EntryPointBusinessLogic(
    private val showState: suspend (ErrorState) -> LoadState,
    val showEffect: suspend (SyncState) -> Unit,
    val source: suspend () -> LoadState,
    val interactor: StartupInteractor
) : (ErrorState, LoadState) -> f_2<ErrorState, LoadState> {

    override fun invoke(state: ErrorState, action: LoadState): f_2<ErrorState, LoadState> {
        // As a returned value this when must be exhaustive, so any new ErrorState subtype needs a
        // branch here.
        return when (state) {
            is ErrorState.ErrorDismissed -> handleLoading(state, action)
        }
    }

    private fun handleLoading(
        state: ErrorState.ErrorDismissed,
        action: LoadState
    ): f_2<ErrorState, LoadState> {
        return when(action) {
            is LoadState.Loading -> f_2.a(state) {
                f(source)
                i { showEffect(SyncState.SyncIdle) }
            }

            is LoadState.ReadyToLoad -> f_2.a(state) {
                f(source)
                // The flags from the action decide the outcome; a first start without an account
                // change triggers the repository sync.
                f { interactor.syncABExperiments(action.isFirstStart, action.isAccountChanged) }
            }

            is LoadState.Completed -> f_2.a(state) {
                f(source)
                i { showEffect(SyncState.SyncIdle) }
            }

            is LoadState.Initial -> f_2.a(state) {
                // Initial sends no effect, only source.
                f(source)
            }
        }
    }
}
