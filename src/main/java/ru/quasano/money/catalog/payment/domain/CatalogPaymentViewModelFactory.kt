/*
 * Builds the catalog payment view model from its dependencies and a SavedStateHandle supplied by
 * the AndroidX saved-state factory. create looks for a previously saved CatalogPayment.State under
 * stateKey and passes it to the view model. It then subscribes to the model's state so that later
 * states are written back under the same key. The model also receives a function that maps
 * category ids to SelectedViewId values.
 */
package ru.quasano.money.catalog.payment.domain

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.catalog.CatalogPaymentViewModel
import app.catalog.CategoryAnalytics
import app.catalog.CatalogStateKeys.stateKey
import categories.CategoryProvider
import app.remoteconfig.MarkedViewsStorage
import ru.quasano.money.catalog.payment.CatalogPayment
import ru.quasano.money.payments.model.CategoryLoadRules
import ru.quasano.money.remoteconfig.model.SelectedViewId
import catalog.payment.CatalogPaymentViewModelBase

class CatalogPaymentViewModelFactory(
    private val categoriesLoader: CategoryProvider,
    private val markedViewsLocalStorage: MarkedViewsStorage,
    private val catalogAnalytics: CategoryAnalytics,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T: ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Only requests for CatalogPaymentViewModelBase are served. Any other class throws
        // IllegalStateException instead of returning a mismatched type.
        if (modelClass != CatalogPaymentViewModelBase::class.java) {
            throw IllegalStateException("Unsupported class: $modelClass")
        }
        return CatalogPaymentViewModel(
            categoriesLoader,
            markedViewsLocalStorage,
            ::getSelectedViewIdByCategoryId,
            catalogAnalytics,
            restoreState(handle)
        ).apply {
            // keep every new state in the saved state handle
            state.observeFiltered { handle[stateKey] = it }
        } as T
    }

    private fun restoreState(savedStateHandle: SavedStateHandle): CatalogPayment.State? {
        // When nothing has been saved yet, as on first creation, this yields null and the view
        // model receives null.
        return savedStateHandle[stateKey]
    }

    private fun getSelectedViewIdByCategoryId(categoryId: Long): SelectedViewId {
        // The id is checked in branch order against fixed values and CategoryLoadRules ids, and
        // the first match wins. Any id not listed maps to UNKNOWN.
        return when (categoryId) {
            157291L -> SelectedViewId.CATALOG_PAYMENTS_PHONE
            527119L -> SelectedViewId.CATALOG_PAYMENTS_GKH
            -3L -> SelectedViewId.CATALOG_PAYMENTS_FINES
            CategoryLoadRules.internetTvTelephony.id -> SelectedViewId.CATALOG_PAYMENTS_NET
            522747L -> SelectedViewId.CATALOG_PAYMENTS_CREDIT
            CategoryLoadRules.entertainment.id -> SelectedViewId.CATALOG_PAYMENTS_FUN
            CategoryLoadRules.other.id -> SelectedViewId.CATALOG_PAYMENTS_OTHER
            -8L -> SelectedViewId.CATALOG_PAYMENTS_FAVORITE
            -5L -> SelectedViewId.CATALOG_PAYMENTS_VELVIREN
            else -> SelectedViewId.UNKNOWN
        }
    }
}
