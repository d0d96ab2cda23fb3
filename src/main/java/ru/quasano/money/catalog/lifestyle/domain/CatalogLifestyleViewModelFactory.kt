/*
 * Creates the lifestyle view model with its dependencies and ties it to a SavedStateHandle. A new
 * instance gets the last saved state and action from the handle, and every later change is written
 * back under the LifestyleKeys keys, so the screen can resume after the view model is recreated.
 */
package ru.quasano.money.catalog.lifestyle.domain

import account.AccountProvider
import analytics4.AnalyticsSender
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import catalog.lifestyle.CatalogLifestyleViewModel as CatalogLifestyleBaseViewModel
import zenlaro.widget.WidgetUrlProvider
import app.lifestyle.LifestyleKeys
import app.common.messages.FailureMessageProvider
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle

@StabilityInferred(parameters = 0)
internal class CatalogLifestyleViewModelFactory(
    private val errorMessageRepository: FailureMessageProvider,
    private val accountProvider: AccountProvider,
    private val analyticsSender: AnalyticsSender,
    private val applicationConfig: RemoteConfigProvider,
    private val zenlaroUrlProvider: WidgetUrlProvider,
    private val catalogDeeplinkHandler: CatalogDeeplinkHandler,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Callers request the base view model class, and the concrete subclass is returned in its
     * place; a request for any other class fails with IllegalStateException.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        if (modelClass != CatalogLifestyleBaseViewModel::class.java) throw IllegalStateException("Unsupported class: $modelClass")
        val viewModel = CatalogLifestyleViewModel(
            initialState = restoreState(handle),
            initialAction = restoreAction(handle),
            errorMessageRepository = errorMessageRepository,
            accountProvider = accountProvider,
            analyticSender = analyticsSender,
            applicationConfig = applicationConfig,
            zenlaroUrlProvider = zenlaroUrlProvider,
            catalogDeeplinkHandler = catalogDeeplinkHandler
        )
        // These observers write each value they receive into the handle under the same keys that
        // restoreState and restoreAction read, so the next create call can pick them up.
        viewModel.state.observeFiltered { handle.set(LifestyleKeys.getStateKey(), it) }
        viewModel.actionState.observeFiltered { handle.set(LifestyleKeys.getActionKey(), it) }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    /**
     * Reading a missing key from SavedStateHandle gives null, which makes the view model build
     * fresh content instead.
     */
    private fun restoreState(savedStateHandle: SavedStateHandle): CatalogLifestyle.State? =
        savedStateHandle[LifestyleKeys.getStateKey()]

    private fun restoreAction(savedStateHandle: SavedStateHandle): CatalogLifestyle.Action? =
        savedStateHandle[LifestyleKeys.getActionKey()]
}
