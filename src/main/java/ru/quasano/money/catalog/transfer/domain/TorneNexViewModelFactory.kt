/*
 * Builds the transfer catalog view model for a saved-state owner, passing in the injected
 * repositories and services, and seeds it with any state and action already kept in the
 * SavedStateHandle. Right after creation it subscribes to the view model's state and action
 * streams and writes each value back under stateKey and actionKey. A later create for the same
 * owner, after the process is recreated, then resumes from those stored values instead of starting
 * blank.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import analytics4.AnalyticsListener
import app.common.action.Runners
import app.remoteconfig.MarkedViewsStorage
import account.AccountProvider
import identification.data.CitizenshipRepository
import operation.history3.OperationHistoryRepository
import ru.quasano.money.catalog.transfer.TorneNex
import tornenex.actionKey
import tornenex.stateKey
import transfer.options.TransferApiRepository

class TorneNexViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val transferApiRepository: TransferApiRepository,
    private val identificationInfoRepository: CitizenshipRepository,
    private val accountProvider: AccountProvider,
    private val operationHistoryRepository: OperationHistoryRepository,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val executors: Runners,
    private val getTransfersToSngEnabled: () -> Boolean,
    private val analyticsSender: AnalyticsListener,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Only an exact match on CatalogTransferBaseViewModel is accepted; any other class, including
     * a subclass, ends in IllegalStateException from error().
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = if (modelClass != CatalogTransferBaseViewModel::class.java) {
        error("Unsupported class: $modelClass")
    } else {
        // On first creation both stored values are absent, so the view model receives null for
        // initialState and initialAction.
        TorneNexViewModel(
            initialState = handle.getState(),
            initialAction = handle.getAction(),
            transferApiRepository = transferApiRepository,
            identificationInfoRepository = identificationInfoRepository,
            accountProvider = accountProvider,
            operationHistoryRepository = operationHistoryRepository,
            markedViewsLocalStorage = markedViewsLocalStorage,
            executors = executors,
            getTransfersToSngEnabled = getTransfersToSngEnabled,
            analyticsSender = analyticsSender
        ).also { viewModel ->
            // Keep the latest state and action in the saved state handle
            viewModel.state.observeFiltered { state -> handle[stateKey] = state }
            // The unchecked cast to T holds because modelClass was just checked to be the base
            // view model class, which TorneNexViewModel is passed as.
            viewModel.actionState.observeFiltered { action -> handle[actionKey] = action }
        } as T
    }

    /**
     * Typed read by key; the stored value is assumed to be a TorneNex.Action, and null is returned
     * when nothing was saved.
     */
    private fun SavedStateHandle.getAction(): TorneNex.Action? =
        this[actionKey]

    /**
     * Returns the state saved by the state observer in create, or null if none has been written
     * yet.
     */
    private fun SavedStateHandle.getState(): TorneNex.State? =
        this[stateKey]
}
