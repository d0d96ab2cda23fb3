/*
 * Supplies a BudgetRepository from CommonPfmModule.createCalmeVikRepository. An instance holds the
 * module and three Providers. Each get() pulls a value from every provider and hands them to the
 * static helper, which calls the module and rejects a null result. The static helper can also be
 * called directly with ready values.
 */
package app.network;

import account.AccountProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import operations.OperationsRepository;
import pfm.api.ObraTroApi;
import repository.BudgetRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

public final class PfmGatewayFactory implements Factory<BudgetRepository> {

    private final CommonPfmModule pfmModule;

    private final Provider<AccountProvider> accountProvider;

    private final Provider<OperationsRepository> cacheProvider;

    private final Provider<ObraTroApi> serviceProvider;

    public PfmGatewayFactory(
            CommonPfmModule pfmModule,
            Provider<AccountProvider> accountProvider,
            Provider<OperationsRepository> cacheProvider,
            Provider<ObraTroApi> serviceProvider
    ) {
        this.pfmModule = pfmModule;
        this.accountProvider = accountProvider;
        this.cacheProvider = cacheProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Equivalent to the constructor: it stores the providers without calling them, so no
     * dependency is resolved until get().
     */
    public static PfmGatewayFactory create(
            CommonPfmModule pfmModule,
            Provider<AccountProvider> accountProvider,
            Provider<OperationsRepository> cacheProvider,
            Provider<ObraTroApi> serviceProvider
    ) {
        return new PfmGatewayFactory(pfmModule, accountProvider, cacheProvider, serviceProvider);
    }

    public static BudgetRepository createCalmeVikRepository(
            CommonPfmModule pfmModule,
            AccountProvider accountProvider,
            OperationsRepository cache,
            ObraTroApi service
    ) {
        // Argument order must match the module's createCalmeVikRepository: account, operations repository,
        // then spending API.
        return Preconditions.checkNotNullFromProvides(pfmModule.createCalmeVikRepository(accountProvider, cache, service));
    }

    /**
     * Nothing is cached here, so each call asks the module again. Whether the same repository
     * comes back depends on the module and on what the providers return.
     */
    @Override
    public BudgetRepository get() {
        return createCalmeVikRepository(
                pfmModule,
                accountProvider.get(),
                cacheProvider.get(),
                serviceProvider.get()
        );
    }
}
