/*
 * Creates the GalveTra view model for Android's ViewModelProvider. Each create call builds a fresh
 * GalveTraViewModelImpl with the shared Runners.
 */
package galvetra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.action.Runners
import ru.quasano.money.galveTra.domain.GalveTraViewModelImpl

class GalveTraViewModelFactory(
    private val executors: Runners
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only builds GalveTraViewModelImpl; any other class fails at once with
        // IllegalStateException.
        check(modelClass == GalveTraViewModelImpl::class.java)
        // The cast to T holds because check has already matched modelClass.
        @Suppress("UNCHECKED_CAST")
        return GalveTraViewModelImpl(executors) as T
    }
}
