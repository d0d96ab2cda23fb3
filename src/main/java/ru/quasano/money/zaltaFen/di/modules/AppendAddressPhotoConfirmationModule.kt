/*
 * A Dagger module for photo confirmation on the add-address flow. A `DefaultUriResolver` is
 * injected into a `RuntimeViewModel` keyed "AppendAddressPhotoConfirmation", whose logic is
 * `AppendAddressPhotoConfirmationBusinessLogic`. `ImageSource.Camera` is given as the initial
 * state. The module also builds the `ViewModelProvider.Factory` from a map of `ViewModel`
 * providers keyed by string.
 */
package ru.quasano.money.zaltaFen.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import app.uri.resolve.DefaultUriResolver
import app.uri.resolve.UriResolver
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import photopicker.ImageSource
import photopicker.PhotoSelection
import photopicker.PhotoState
import ru.quasano.money.zaltaFen.appendAddress.photoConfirmation.impl.AppendAddressPhotoConfirmationBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

@Module
internal class AppendAddressPhotoConfirmationModule {
    /**
     * Being unscoped, this creates a new resolver for every injection.
     */
    @Provides
    fun provideInteractor(): UriResolver = DefaultUriResolver()

    @Provides
    fun provideViewModel(interactor: UriResolver): ViewModel =
        RuntimeViewModel<ImageSource, PhotoState, PhotoSelection>(
            "AppendAddressPhotoConfirmation",
            {
                f_2(ImageSource.Camera) {
                    // the first action comes from showing the initial state
                    f { this@RuntimeViewModel.b().invoke(c()) }
                }
            },
            {
                AppendAddressPhotoConfirmationBusinessLogic(b(), a(), c(), interactor)
            }
        )

    @Provides
    fun provideViewModelFactory(creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        ViewModelKeyedFactory(creators)
}
