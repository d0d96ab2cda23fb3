package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.factory.OperationApiFactory;

import renremex.repository.CurrencyExchangeRepository;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleServiceFactory implements Factory<CurrencyExchangeRepository> {
    /**
     * Builds the exchange repository on top of the given api factory, passing the module result
     * through f_2.f.
     */
    public static CurrencyExchangeRepository provideService(
            CurrencyExchangeModule instance,
            OperationApiFactory operationApiFactory
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurrencyExchangeRepository(operationApiFactory));
    }
}
