/*
 * Dagger module that binds the marketing suggestion feature's interfaces. The intent and popup
 * factory interfaces are mapped to their Impl classes as injected. The suggestions storage is
 * built over the shared preferences exposed by AppPreferences. The view-model factory and storage
 * providers are unscoped, so each injection constructs a new object.
 */
package app.marketing

import account.prefs.AppPreferences
import dagger.Module
import dagger.Provides
import px.MarketingSuggestionsStorage
import px.SharedPreferencesMarketingSuggestionsStorage
import ru.quasano.money.vallelor.fullscreen.impl.ValleLorFullScreenViewModelFactory

@Module
class ValleLorModule {

    @Provides
    fun provideViewModelFactory(): ValleLorFullScreenViewModelFactory {
        return ValleLorFullScreenViewModelFactory()
    }

    @Provides
    fun provideIntentFactory(
        valleLorActivityIntentFactory: ValleLorIntentFactoryImpl
    ): ValleLorIntentFactory {
        return valleLorActivityIntentFactory
    }

    @Provides
    fun provideFragmentFactory(
        valleLorFragmentFactory: ValleLorPopupFactoryImpl
    ): ValleLorPopupFactory {
        return valleLorFragmentFactory
    }

    @Provides
    fun providePreferencesStore(prefs: AppPreferences): MarketingSuggestionsStorage {
        return SharedPreferencesMarketingSuggestionsStorage(prefs.preferences)
    }
}
