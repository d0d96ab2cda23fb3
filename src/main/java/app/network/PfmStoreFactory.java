/*
 * Supplies a FilterRepository that CommonPfmModule.createFiltersRepository builds from a
 * CurrencyAccountsInfoRepository. get() resolves the source provider and routes through the static
 * helper, so both entry points make the same module call.
 */
package app.network;

import repository.CurrencyAccountsInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import spending.FilterRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

public final class PfmStoreFactory implements Factory<FilterRepository> {

    private final CommonPfmModule pfmModule;

    /**
     * Read only inside get(), never at construction.
     */
    private final Provider<CurrencyAccountsInfoRepository> sourceProvider;

    public PfmStoreFactory(
            CommonPfmModule pfmModule,
            Provider<CurrencyAccountsInfoRepository> sourceProvider
    ) {
        this.pfmModule = pfmModule;
        this.sourceProvider = sourceProvider;
    }

    public static PfmStoreFactory create(
            CommonPfmModule pfmModule,
            Provider<CurrencyAccountsInfoRepository> sourceProvider
    ) {
        return new PfmStoreFactory(pfmModule, sourceProvider);
    }

    public static FilterRepository createFiltersRepository(
            CommonPfmModule pfmModule,
            CurrencyAccountsInfoRepository source
    ) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(pfmModule.createFiltersRepository(source));
    }

    /**
     * Makes a new module call on every invocation; the result is not kept between calls.
     */
    @Override
    public FilterRepository get() {
        return createFiltersRepository(pfmModule, sourceProvider.get());
    }
}
