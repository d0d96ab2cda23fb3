package app.injection.topup;

import account.AccountProvider;

import app.cards.client.CardApi;

import kotlinx.coroutines.CoroutineDispatcher;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import talrodex.LandaZaStatusSource;

import ru.quasano.money.App;
import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies a LandaZaStatusSource from valsaNexUseCase, built from the App, the CardApi, a
 * dispatcher and an AccountProvider.
 */
public final class TopUpWidgetInteractorFactory implements c_2<LandaZaStatusSource> {
    private final a_2<AccountProvider> accountProviderProvider;
    private final a_2<App> appProvider;
    private final a_2<CardApi> cardApiProvider;
    private final a_2<CoroutineDispatcher> coroutineDispatcherProvider;
    private final TopUpWidgetModule module;

    /**
     * Provider order is App, CardApi, dispatcher, AccountProvider; create, get and provide all
     * keep that order.
     */
    public TopUpWidgetInteractorFactory(TopUpWidgetModule topUpWidgetModule, a_2<App> provider, a_2<CardApi> provider2, a_2<CoroutineDispatcher> provider3, a_2<AccountProvider> provider4) {
        this.module = topUpWidgetModule;
        this.appProvider = provider;
        this.cardApiProvider = provider2;
        this.coroutineDispatcherProvider = provider3;
        this.accountProviderProvider = provider4;
    }

    public static TopUpWidgetInteractorFactory create(TopUpWidgetModule topUpWidgetModule, a_2<App> provider, a_2<CardApi> provider2, a_2<CoroutineDispatcher> provider3, a_2<AccountProvider> provider4) {
        return new TopUpWidgetInteractorFactory(topUpWidgetModule, provider, provider2, provider3, provider4);
    }

    @Override
    public LandaZaStatusSource get() {
        // Every provider is read on each call, so nothing is cached between requests.
        return provide(this.module, this.appProvider.get(), this.cardApiProvider.get(), this.coroutineDispatcherProvider.get(), this.accountProviderProvider.get());
    }

    /**
     * Forwards all four dependencies to the module and passes the result through f_2.f.
     */
    public static LandaZaStatusSource provide(TopUpWidgetModule topUpWidgetModule, App app, CardApi cardApi, CoroutineDispatcher coroutineDispatcher, AccountProvider accountProvider) {
        return f_2.f(topUpWidgetModule.valsaNexUseCase(app, cardApi, coroutineDispatcher, accountProvider));
    }
}
