package app.network;

import account.AccountProvider;
import e5.c_2;
import e5.f_2;
import g6.a_2;
import operations.OperationsRepository;
import pfm.api.ObraTroApi;
import pfm.repository.BudgetRepository;
import ru.quasano.money.pfm.di.CommonPfmModule;

/**
 * Builds a BudgetRepository from the account provider, the operations repository and the spending
 * API, each read lazily on get().
 */
public final class PfmGatewayFactory implements c_2<BudgetRepository> {

    private final CommonPfmModule pfmModule;

    private final a_2<AccountProvider> accountProvider;

    private final a_2<OperationsRepository> cacheProvider;

    private final a_2<ObraTroApi> serviceProvider;

    public PfmGatewayFactory(
            CommonPfmModule pfmModule,
            a_2<AccountProvider> accountProvider,
            a_2<OperationsRepository> cacheProvider,
            a_2<ObraTroApi> serviceProvider
    ) {
        this.pfmModule = pfmModule;
        this.accountProvider = accountProvider;
        this.cacheProvider = cacheProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PfmGatewayFactory create(
            CommonPfmModule pfmModule,
            a_2<AccountProvider> accountProvider,
            a_2<OperationsRepository> cacheProvider,
            a_2<ObraTroApi> serviceProvider
    ) {
        return new PfmGatewayFactory(pfmModule, accountProvider, cacheProvider, serviceProvider);
    }

    public static BudgetRepository provideGateway(
            CommonPfmModule pfmModule,
            AccountProvider accountProvider,
            OperationsRepository cache,
            ObraTroApi service
    ) {
        // Argument order must match the module's provideGateway: account, operations repository,
        // then spending API.
        return f_2.f(pfmModule.provideGateway(accountProvider, cache, service));
    }

    @Override
    public BudgetRepository get() {
        // Each call reads all three providers anew, so the gateway gets whatever instances those
        // providers hand out at that moment.
        return provideGateway(
                pfmModule,
                accountProvider.get(),
                cacheProvider.get(),
                serviceProvider.get()
        );
    }
}
