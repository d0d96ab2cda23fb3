/*
 * The contract for catalog view models: the screen observes state and passes user input through
 * handleAction.
 */
package ru.quasano.money.catalog.main.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quasano.money.catalog.main.domain.Catalog.State

internal abstract class CatalogBaseViewModel : ViewModel() {
    abstract val state: LiveData<State>

    abstract fun handleAction(action: CatalogAction)
}
