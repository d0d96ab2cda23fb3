/*
 * Dagger factory that obtains a CurrencyExchangeRepository from a CurrencyExchangeModule. On each
 * get it feeds the module the OperationApiFactory resolved from its single provider, the same type
 * that CurrencyModuleApiFactory produces. There is no static create, so the public constructor is
 * the only way to build it.
 */
package renremex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import api.factory.OperationApiFactory;

import repository.CurrencyExchangeRepository;

import ru.quasano.money.renreMex.di.CurrencyExchangeModule;

public final class CurrencyModuleServiceFactory implements Factory<CurrencyExchangeRepository> {
    /**
     * Held for the factory's lifetime, so every get calls the same module instance.
     */
    private final CurrencyExchangeModule instance;
    private final Provider<OperationApiFactory> operationApiFactoryProvider;

    public CurrencyModuleServiceFactory(
            CurrencyExchangeModule instance,
            Provider<OperationApiFactory> operationApiFactoryProvider) {
        this.instance = instance;
        this.operationApiFactoryProvider = operationApiFactoryProvider;
    }

    /**
     * Builds the exchange repository on top of the given api factory; a null module result
     * throws.
     */
    public static CurrencyExchangeRepository provideCurrencyExchangeRepository(
            CurrencyExchangeModule instance,
            OperationApiFactory operationApiFactory
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurrencyExchangeRepository(operationApiFactory));
    }

    @Override
    public CurrencyExchangeRepository get() {
        return provideCurrencyExchangeRepository(instance, operationApiFactoryProvider.get());
    }
}
