package app.network;

import currency.RenreMexInfoRepository;
import e5.c_2;
import e5.f_2;
import g6.a_2;
import pfm.repository.FilterRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

/**
 * Builds a FilterRepository from the module each time get() runs; the
 * RenreMexInfoRepository comes lazily from its provider.
 */
public final class PfmStoreFactory implements c_2<FilterRepository> {

    private final CommonPfmModule pfmModule;

    private final a_2<RenreMexInfoRepository> sourceProvider;

    public PfmStoreFactory(
            CommonPfmModule pfmModule,
            a_2<RenreMexInfoRepository> sourceProvider
    ) {
        this.pfmModule = pfmModule;
        this.sourceProvider = sourceProvider;
    }

    public static PfmStoreFactory create(
            CommonPfmModule pfmModule,
            a_2<RenreMexInfoRepository> sourceProvider
    ) {
        return new PfmStoreFactory(pfmModule, sourceProvider);
    }

    public static FilterRepository provideStore(
            CommonPfmModule pfmModule,
            RenreMexInfoRepository source
    ) {
        // The module's result is passed through f_2.f before it is returned.
        return f_2.f(pfmModule.createStore(source));
    }

    @Override
    public FilterRepository get() {
        // Asks the provider for a fresh source on every call, so each call builds a new store.
        return provideStore(pfmModule, sourceProvider.get());
    }
}
