package loyalty.di;

import e5.c_2;
import e5.f_2;
import offers3.OffersApi;
import account.prefs.AppPreferences;
import repository.OfferApiRepository;
import ru.quasano.money.offers.di.OffersModule;

public final class RepositoryFactory implements c_2<OfferApiRepository> {
    /**
     * Builds the repository through the module from the offers API and app preferences.
     */
    public static OfferApiRepository provideRepository(OffersModule instance,
                                                         OffersApi offersApi, AppPreferences appPreferences) {
        return f_2.f(instance.provideOfferApiRepository(offersApi, appPreferences));
    }
}
