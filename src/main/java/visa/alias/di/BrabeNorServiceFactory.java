/*
 * Keeps the module and a Provider<BrabeNorApi>, where BrabeNorApi is the type BrabeNorApiFactory
 * produces. Each get() resolves the API and passes it to the module's provideRepository() through
 * the static provideAliasCardRepository(). That static method can be called directly when a
 * BrabeNorApi is already in hand.
 */
package visa.alias.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import talmevio.AliasCardRepository;

import api.BrabeNorApi;

import ru.quasano.money.visa_alias.di.BrabeNorModule;

/**
 * Yields an AliasCardRepository that the module builds over BrabeNorApi.
 */
public final class BrabeNorServiceFactory implements Factory<AliasCardRepository> {
    private final BrabeNorModule module;
    private final Provider<BrabeNorApi> brabeNorApiProvider;

    public BrabeNorServiceFactory(
            BrabeNorModule module,
            Provider<BrabeNorApi> brabeNorApiProvider) {
        this.module = module;
        this.brabeNorApiProvider = brabeNorApiProvider;
    }

    public static BrabeNorServiceFactory create(
            BrabeNorModule module,
            Provider<BrabeNorApi> brabeNorApiProvider) {
        return new BrabeNorServiceFactory(module, brabeNorApiProvider);
    }

    public static AliasCardRepository provideAliasCardRepository(
            BrabeNorModule module,
            BrabeNorApi brabeNorApi) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns no
        // repository.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(brabeNorApi));
    }

    @Override
    public AliasCardRepository get() {
        // The API is fetched on each call, so a provider failure propagates before the module is
        // invoked.
        return provideAliasCardRepository(module, brabeNorApiProvider.get());
    }
}
