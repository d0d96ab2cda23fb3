/*
 * Abstract view model for the lifestyle catalog screen: the UI observes state as LiveData and
 * sends user actions through handleAction, with subclasses supplying both.
 */
package catalog.lifestyle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle.Action
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle.State

@StabilityInferred(parameters = 0)
abstract class CatalogLifestyleViewModel : ViewModel() {

    abstract val state: LiveData<State>

    abstract fun handleAction(action: Action)
}
