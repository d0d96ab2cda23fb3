/*
 * A Dagger module for the add-address screen. It wraps the suggestions `ApiService` in
 * `SuggestionsApiRepositoryImpl` and `DefaultAddressSuggestionSource`. That source is then
 * injected into a `RuntimeViewModel` keyed "AppendAddress", whose logic is
 * `AppendAddressBusinessLogic`. Its initial state is `FillingAddressState.FillingAddress()` with
 * default arguments.
 */
package ru.quasano.money.zaltaFen.di.modules

import address.AddressState
import address.AddressSearchEvent
import address.FillingAddressState
import androidx.lifecycle.ViewModel
import api.client.ApiService
import app.address.AddressSuggestionSource
import app.address.DefaultAddressSuggestionSource
import dagger.Module
import dagger.Provides
import ru.quasano.money.zaltaFen.appendAddress.impl.AppendAddressBusinessLogic
import ru.quasano.money.suggestions.repository.SuggestionsApiRepositoryImpl
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

@Module
internal class AppendAddressModule {
    /**
     * There is no scope annotation, so each injection builds a new source and a new repository.
     */
    @Provides
    fun provideInteractor(suggestionsApi: ApiService): AddressSuggestionSource =
        DefaultAddressSuggestionSource(SuggestionsApiRepositoryImpl(suggestionsApi))

    @Provides
    fun provideViewModel(interactor: AddressSuggestionSource): ViewModel =
        RuntimeViewModel<FillingAddressState, AddressSearchEvent, AddressState>(
            "AppendAddress",
            {
                f_2(FillingAddressState.FillingAddress()) {
                    // the first action comes from showing the initial state
                    f { this@RuntimeViewModel.b().invoke(c()) }
                }
            },
            {
                // The logic receives the same source instance that Dagger passed to
                // `provideViewModel`.
                AppendAddressBusinessLogic(b(), a(), c(), interactor)
            }
        )
}
