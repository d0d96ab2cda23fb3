package ru.quasano.money.catalog.transfer.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quasano.money.catalog.transfer.TorneNex

/**
 * Screens observe the transfers catalog state and send actions only through this type.
 */
abstract class CatalogTransferBaseViewModel : ViewModel() {
    abstract val state: LiveData<TorneNex.State>

    abstract fun onAction(action: TorneNex.Action)
}
