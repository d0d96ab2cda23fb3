/*
 * Builds CatalogViewModel through a saved-state factory so its state survives recreation. The last
 * saved State is read from the SavedStateHandle under stateKey and passed in, and each state the
 * model emits through observeFiltered is written back under the same key. Any other requested
 * class fails with IllegalStateException from error.
 */
package ru.quasano.money.catalog.main.domain

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import analytics4.AnalyticsSender
import app.common.action.Runners
import app.remoteconfig.MarkedViewsStorage
import payment.options.profiling.PaymentOptionsProvider
import ru.quasano.money.catalog.main.domain.Catalog.State
import ui.payment.state.Toggleable
import ui.payment.state.stateKey

internal class CatalogViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        private val paymentOptionsRepository: PaymentOptionsProvider,
        private val permissionRepository: Toggleable,
        private val analyticsSender: AnalyticsSender,
        private val markedViewsLocalStorage: MarkedViewsStorage,
        private val executors: Runners
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return if (modelClass == CatalogViewModel::class.java) {
            CatalogViewModel(
                    savedState = handle.restoreState(),
                    paymentOptionsRepository = paymentOptionsRepository,
                    permissionRepository = permissionRepository,
                    analyticSender = analyticsSender,
                    markedViewsLocalStorage = markedViewsLocalStorage,
                    executors = executors
            ).apply {
                // Writing each filtered state back keeps the handle current. The next creation
                // then restores the latest state, including a Progress state whose request gets
                // resent.
                with(state) {
                    observeFiltered { state ->
                        handle[stateKey] = state
                    }
                }
            } as T
        } else {
            error("Unsupported class: $modelClass")
        }
    }

    private fun SavedStateHandle.restoreState(): State? {
        // Returns null when nothing was saved under stateKey, and the model then starts without a
        // saved state.
        return get<State>(stateKey)
    }
}
