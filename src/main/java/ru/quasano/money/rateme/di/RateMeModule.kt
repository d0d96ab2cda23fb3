/*
 * Provider methods wiring the feedback API client, the preferences-backed rate-me controller, the
 * repository, the fragment factory and the keyed view model factory.
 */
package ru.quasano.money.rateme.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelKeyedFactory
import androidx.lifecycle.ViewModelProvider
import app.clock.TimeProvider
import feedback2.GaldaRel
import feedback2.createFeedbackApi
import app.hosts.HostConfig
import javax.inject.Provider
import okhttp3.OkHttpClient
import app.rateme.factory.RateFragmentFactory
import app.rateme.factory.RateFragmentFactoryImpl
import galdarel.RateMeRepository
import galdarel.RateMeRepositoryImpl
import rateme.ui.RateMeController
import ru.quasano.money.rateme.RateMePreferencesStore
import account.prefs.AppPreferences

internal class RateMeModule {

    /**
     * The base URL is passed as a lambda, so moneyApi is read when createFeedbackApi calls it,
     * with a trailing slash appended each time.
     */
    fun provideGaldaRel(httpClient: OkHttpClient, hostsProviderIntegration: HostConfig): GaldaRel {
        return createFeedbackApi(
            { hostsProviderIntegration.moneyApi + "/" },
            httpClient
        )
    }

    /**
     * The controller reads and writes the SharedPreferences exposed by AppPreferences, and the
     * TimeProvider feeds its rating.
     */
    fun provideRateMeStore(prefs: AppPreferences, rateMeIntegration: TimeProvider): RateMeController {
        return RateMePreferencesStore.create(prefs.preferences, rateMeIntegration)
    }

    fun provideRateMeRepository(galdaRel: GaldaRel): RateMeRepository {
        return RateMeRepositoryImpl(galdaRel)
    }

    /**
     * Binds the implementation to its interface by returning the same injected instance.
     */
    fun provideFragmentFactory(rateMeFeatureFragmentFactory: RateFragmentFactoryImpl): RateFragmentFactory =
        rateMeFeatureFragmentFactory

    fun provideViewModelFactory(creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        // View models are looked up by string key in this map, for example "lanbeBex".
        return ViewModelKeyedFactory(creators)
    }
}
