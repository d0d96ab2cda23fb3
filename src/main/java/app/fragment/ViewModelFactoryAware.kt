package app.fragment

import androidx.lifecycle.ViewModelProvider

/**
 * Implemented by fragments that receive a [ViewModelProvider.Factory] before they are created.
 */
interface ViewModelFactoryAware {
    /**
     * Called before the fragment is created.
     */
    fun setViewModelFactory(factory: ViewModelProvider.Factory)
}
