/*
 * Binds TransferAmountFragmentFactory to whatever the module returns for a
 * TransferAmountFragmentFactoryImpl. Each call to get takes an implementation from implProvider
 * and passes it through provideFragmentFactory. Whether that implementation is fresh or shared is
 * up to implProvider.
 */
package businesscard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.business_card.di.BusinessCardModule;

/**
 * Provides the fragment factory through BusinessCardModule.provideFragmentFactory, taking the
 * implementation from its provider on every get.
 */
public final class TransferAmountFragmentFactoryFactory implements Factory<TransferAmountFragmentFactory> {
    private final BusinessCardModule module;

    private final Provider<TransferAmountFragmentFactoryImpl> implProvider;

    public TransferAmountFragmentFactoryFactory(BusinessCardModule module, Provider<TransferAmountFragmentFactoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public TransferAmountFragmentFactory get() {
        return provideFragmentFactory(module, implProvider.get());
    }

    public static TransferAmountFragmentFactoryFactory create(BusinessCardModule module,
            Provider<TransferAmountFragmentFactoryImpl> implProvider) {
        return new TransferAmountFragmentFactoryFactory(module, implProvider);
    }

    public static TransferAmountFragmentFactory provideFragmentFactory(BusinessCardModule instance,
            TransferAmountFragmentFactoryImpl impl) {
        // A null from the module throws NullPointerException here, so callers of get never receive
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentFactory(impl));
    }
}
