/*
 * Dagger factory yielding OfferLauncherProvider: get takes an OfferLauncherProviderImpl from the
 * helper provider and passes it through provideFragmentFactory to the module method of the same
 * name. create is a static alias of the constructor.
 */
package loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.offers.di.OffersModule;

public final class OffersServiceFactory implements Factory<OfferLauncherProvider> {
    private final OffersModule module;

    private final Provider<OfferLauncherProviderImpl> helperProvider;

    public OffersServiceFactory(OffersModule module,
                                  Provider<OfferLauncherProviderImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static OffersServiceFactory create(OffersModule module,
                                                Provider<OfferLauncherProviderImpl> helperProvider) {
        return new OffersServiceFactory(module, helperProvider);
    }

    public static OfferLauncherProvider provideFragmentFactory(OffersModule instance,
                                                         OfferLauncherProviderImpl helper) {
        // A null result from the module becomes a NullPointerException here rather than a null
        // OfferLauncherProvider.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentFactory(helper));
    }

    @Override
    public OfferLauncherProvider get() {
        // The helper provider is queried on each get, so whether helpers are shared depends on
        // that provider.
        return provideFragmentFactory(module, helperProvider.get());
    }
}
