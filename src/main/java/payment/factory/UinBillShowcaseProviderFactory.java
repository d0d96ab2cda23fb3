/*
 * Dagger factory for a DebtCheckerRepository, built by the module's debtCheckerRepository from a
 * DebtCheckerApi and a CoroutineDispatcher. create and the constructor only store the module and
 * two providers. Each get() resolves the api provider, then the dispatcher provider, and hands
 * both to the static provide, which throws rather than return a null repository.
 */
package payment.factory;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.payments.api.DebtCheckerApi;
import bill.uin.interactor.DebtCheckerRepository;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillShowcaseProviderFactory implements Factory<DebtCheckerRepository> {
    public static UinBillShowcaseProviderFactory create(UinBillShowcaseModule module, Provider<DebtCheckerApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new UinBillShowcaseProviderFactory(module, repositoryProvider, dispatcherProvider);
    }

    /**
     * api comes first and dispatcher second, matching debtCheckerRepository's parameters.
     */
    public static DebtCheckerRepository provide(UinBillShowcaseModule module, DebtCheckerApi api, CoroutineDispatcher dispatcher) {
        // The result is null-checked here, so a module that returns null fails at this call rather
        // than later at a use site.
        return Preconditions.checkNotNullFromProvides(module.debtCheckerRepository(api, dispatcher));
    }

    private final UinBillShowcaseModule module;
    /**
     * Despite its name, this provider supplies the DebtCheckerApi and feeds the api parameter.
     */
    private final Provider<DebtCheckerApi> repositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public DebtCheckerRepository get() {
        // Both providers are resolved on every call; no repository is kept by this factory.
        return provide(this.module, this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public UinBillShowcaseProviderFactory(UinBillShowcaseModule module, Provider<DebtCheckerApi> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
