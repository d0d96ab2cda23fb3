/*
 * Chooses the startup LoadState from two flags, calling the A/B repository only on a first start
 * without an account change and mapping its Outcome.
 */
package ru.quasano.money.entryPoint.impl

import abtesting.AbTestingRepository
import api.result.Outcome
import app.screen.state3.LoadState
import app.startup.StartupInteractor

internal class EntryPointInteractorImpl(
    private val repository: AbTestingRepository
) : StartupInteractor {

    /**
     * Branch order matters: (false, true) gives Initial and (true, true) gives Loading.
     */
    override suspend fun syncABExperiments(isFirstStart: Boolean, isAccountChanged: Boolean): LoadState = when {
        !isFirstStart -> LoadState.Initial
        isAccountChanged -> LoadState.Loading
        else -> {
            mapSyncResult(repository.syncABExperimentsData(null))
        }
    }

    /**
     * A failed sync maps to Loading, not an error state.
     */
    private fun mapSyncResult(syncAbExperimentsResult: Outcome<Unit>): LoadState = when (syncAbExperimentsResult) {
        is Outcome.Success -> LoadState.Completed
        is Outcome.Failure -> LoadState.Loading
    }
}
