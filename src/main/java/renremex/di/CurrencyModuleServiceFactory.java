package renremex.di;

import e5.c_2;
import e5.f_2;

import api.factory.OperationApiFactory;

import renremex.repository.CurrencyExchangeRepository;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleServiceFactory implements c_2<CurrencyExchangeRepository> {
    /**
     * Builds the exchange repository on top of the given api factory, passing the module result
     * through f_2.f.
     */
    public static CurrencyExchangeRepository provideService(
            CurrencyExchangeModule instance,
            OperationApiFactory operationApiFactory
    ) {
        return f_2.f(instance.provideCurrencyExchangeRepository(operationApiFactory));
    }
}
