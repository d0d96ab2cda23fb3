package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import g6.a_2

/**
 * Builds the ViewModel factory from providers keyed by string.
 */
class ViewModelFactoryModule {

    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<String, a_2<ViewModel>>
    ): ViewModelProvider.Factory =
        ViewModelKeyedFactory(creators)
}
