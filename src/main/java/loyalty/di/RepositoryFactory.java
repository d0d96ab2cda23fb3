/*
 * Dagger factory producing OfferApiRepository by calling OffersModule.provideOfferApiRepository
 * with an OffersApi and AppPreferences taken from its two providers on each get.
 */
package loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import offers3.OffersApi;
import account.prefs.AppPreferences;
import repository.OfferApiRepository;
import ru.quasano.money.offers.di.OffersModule;

public final class RepositoryFactory implements Factory<OfferApiRepository> {
    private final OffersModule module;
    private final Provider<OffersApi> offersApiProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public RepositoryFactory(
            OffersModule module,
            Provider<OffersApi> offersApiProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.offersApiProvider = offersApiProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static OfferApiRepository provideRepository(OffersModule instance,
                                                         OffersApi offersApi, AppPreferences appPreferences) {
        // checkNotNullFromProvides turns a null repository from the module into a
        // NullPointerException, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideOfferApiRepository(offersApi, appPreferences));
    }

    @Override
    public OfferApiRepository get() {
        // Nothing is kept between calls: each get resolves both providers again and asks the
        // module for another repository.
        return provideRepository(module, offersApiProvider.get(), appPreferencesProvider.get());
    }
}
