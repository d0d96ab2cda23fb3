package loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offers3.OffersApi;
import account.prefs.AppPreferences;
import repository.OfferApiRepository;
import ru.quasano.money.offers.di.OffersModule;

public final class RepositoryFactory implements Factory<OfferApiRepository> {
    /**
     * Builds the repository through the module from the offers API and app preferences.
     */
    public static OfferApiRepository provideRepository(OffersModule instance,
                                                         OffersApi offersApi, AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideOfferApiRepository(offersApi, appPreferences));
    }
}
