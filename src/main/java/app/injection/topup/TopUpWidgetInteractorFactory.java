/*
 * Dagger factory whose get pulls four dependencies from providers and passes them to the module's
 * valsaNexUseCase. The LandaZaStatusSource it yields is the type TopUpWidgetModule_ProvideFactory
 * takes to build a StateFetcher, and TopUpWidgetViewModelProvider in turn takes a StateFetcher to
 * build a ViewModel.
 */
package app.injection.topup;

import account.AccountProvider;

import app.cards.client.CardApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import talrodex.LandaZaStatusSource;

import ru.quasano.money.App;
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies a LandaZaStatusSource from valsaNexUseCase, built from the App, the CardApi, a
 * dispatcher and an AccountProvider.
 */
public final class TopUpWidgetInteractorFactory implements Factory<LandaZaStatusSource> {
    private final Provider<AccountProvider> accountProviderProvider;
    private final Provider<App> appProvider;
    private final Provider<CardApi> cardApiProvider;
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    /**
     * Held directly, unlike the four Provider fields, so every get uses the same module.
     */
    private final TopUpWidgetModule module;

    /**
     * Arguments map to fields as follows: provider is the App, provider2 the CardApi, provider3
     * the dispatcher and provider4 the AccountProvider. The create method passes them through in
     * that same order.
     */
    public TopUpWidgetInteractorFactory(TopUpWidgetModule topUpWidgetModule, Provider<App> provider, Provider<CardApi> provider2, Provider<CoroutineDispatcher> provider3, Provider<AccountProvider> provider4) {
        this.module = topUpWidgetModule;
        this.appProvider = provider;
        this.cardApiProvider = provider2;
        this.coroutineDispatcherProvider = provider3;
        this.accountProviderProvider = provider4;
    }

    public static TopUpWidgetInteractorFactory create(TopUpWidgetModule topUpWidgetModule, Provider<App> provider, Provider<CardApi> provider2, Provider<CoroutineDispatcher> provider3, Provider<AccountProvider> provider4) {
        return new TopUpWidgetInteractorFactory(topUpWidgetModule, provider, provider2, provider3, provider4);
    }

    @Override
    public LandaZaStatusSource get() {
        // Each of the four providers is read once per get, in the order App, CardApi, dispatcher,
        // AccountProvider.
        return provide(this.module, this.appProvider.get(), this.cardApiProvider.get(), this.coroutineDispatcherProvider.get(), this.accountProviderProvider.get());
    }

    /**
     * Forwards all four dependencies to the module; a null result throws.
     */
    public static LandaZaStatusSource provide(TopUpWidgetModule topUpWidgetModule, App app, CardApi cardApi, CoroutineDispatcher coroutineDispatcher, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.valsaNexUseCase(app, cardApi, coroutineDispatcher, accountProvider));
    }
}
