/*
 * Wraps the String-keyed map of ViewModel providers in a ViewModelKeyedFactory that serves as the
 * ViewModelProvider.Factory.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactoryModule {

    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<String, Provider<ViewModel>>
    ): ViewModelProvider.Factory =
        ViewModelKeyedFactory(creators)
}
