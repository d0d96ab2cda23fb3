package ru.quasano.money.appwidget.updater.worker;

import dagger.internal.Factory;

import app.dao.YmAccountDao2;

import javax.inject.Provider;

import network.converter.ApiClient2;

/**
 * Dagger factory for AuxWidgetWorker.Factory. The ApiClient is passed on as a Provider, so each
 * use can get its own instance, while the YmAccountDao2 is resolved once per get().
 */
public final class AuxWidgetWorkerFactory
        implements Factory<AuxWidgetWorker.Factory> {

    private final Provider<ApiClient2> sessionProvider;
    private final Provider<YmAccountDao2> dependencyProvider;

    public AuxWidgetWorkerFactory(
            Provider<ApiClient2> sessionProvider,
            Provider<YmAccountDao2> dependencyProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static AuxWidgetWorkerFactory create(
            Provider<ApiClient2> sessionProvider,
            Provider<YmAccountDao2> dependencyProvider
    ) {
        return new AuxWidgetWorkerFactory(
                sessionProvider, dependencyProvider
        );
    }

    public static AuxWidgetWorker.Factory newInstance(
            Provider<ApiClient2> apiClientProvider,
            YmAccountDao2 accountDao
    ) {
        return new AuxWidgetWorker.Factory(
                apiClientProvider, accountDao
        );
    }

    /**
     * Every call builds a new AuxWidgetWorker.Factory; nothing is cached here.
     */
    @Override
    public AuxWidgetWorker.Factory get() {
        // the api client is handed over as a provider, not as an instance
        return newInstance(sessionProvider, dependencyProvider.get());
    }
}
