package loyalty.di;

import e5.c_2;
import e5.f_2;
import g6.a_2;
import ru.quasano.money.offers.di.OffersModule;

/**
 * The service comes from the module, with a helper fetched fresh from helperProvider on every
 * get().
 */
public final class OffersServiceFactory implements c_2<OfferLauncherProvider> {
    private final OffersModule module;

    private final a_2<OfferLauncherProviderImpl> helperProvider;

    public OffersServiceFactory(OffersModule module,
                                  a_2<OfferLauncherProviderImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static OffersServiceFactory create(OffersModule module,
                                                a_2<OfferLauncherProviderImpl> helperProvider) {
        return new OffersServiceFactory(module, helperProvider);
    }

    public static OfferLauncherProvider provideService(OffersModule instance,
                                                         OfferLauncherProviderImpl helper) {
        // The module decides which implementation is returned; this class only forwards the
        // helper.
        return f_2.f(instance.provideFragmentFactory(helper));
    }

    @Override
    public OfferLauncherProvider get() {
        return provideService(module, helperProvider.get());
    }
}
