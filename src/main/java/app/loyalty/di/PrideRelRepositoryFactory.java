/*
 * Dagger factory whose get() resolves an AccountProvider and a PrideRelRepository and passes them,
 * in that order, to provide(). checkNotNullFromProvides throws NullPointerException if the module
 * returns null. The resulting PrideRelSource is the type that PrideRelViewModelFactory takes
 * through its provider.
 */
package app.loyalty.di;

import account.AccountProvider;
import loyalty.cards.PrideRelSource;
import loyalty.cards.repository.PrideRelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.quasano.money.loyalty.cards.di.modules.PrideRelModule;

/**
 * Produces PrideRelSource by combining the account provider with the cards repository through
 * the module's interactor method.
 */
public final class PrideRelRepositoryFactory implements Factory<PrideRelSource> {
    private final PrideRelModule module;
    /**
     * Resolved on every get() together with storageProvider; whether the same instance comes back
     * each time is up to the provider.
     */
    private final Provider<AccountProvider> sessionProvider;
    private final Provider<PrideRelRepository> storageProvider;

    public PrideRelRepositoryFactory(PrideRelModule module, Provider<AccountProvider> sessionProvider, Provider<PrideRelRepository> storageProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    public static PrideRelRepositoryFactory create(PrideRelModule module, Provider<AccountProvider> sessionProvider, Provider<PrideRelRepository> storageProvider) {
        return new PrideRelRepositoryFactory(module, sessionProvider, storageProvider);
    }

    /**
     * Argument order is session, then storage; the two have different types, so swapping them
     * would not compile.
     */
    public static PrideRelSource provide(PrideRelModule module, AccountProvider session, PrideRelRepository storage) {
        return Preconditions.checkNotNullFromProvides(module.provideCardsInteractor(session, storage));
    }

    @Override
    public PrideRelSource get() {
        // Both dependencies are fetched fresh per call; the repository provider itself comes from
        // PrideRelStorageFactory-style wiring.
        return provide(module, sessionProvider.get(), storageProvider.get());
    }
}
