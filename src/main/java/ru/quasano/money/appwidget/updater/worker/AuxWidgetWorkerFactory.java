package ru.quasano.money.appwidget.updater.worker;

import dagger.internal.Factory;

import app.dao.YmAccountRepository;

import javax.inject.Provider;

import network.converter.ApiClient;

/**
 * Dagger factory for AuxWidgetWorker.AuxWidgetWorkerFactory. The ApiClient is passed on as a Provider, so each
 * use can get its own instance, while the YmAccountRepository is resolved once per get().
 */
public final class AuxWidgetWorkerFactory
        implements Factory<AuxWidgetWorker.AuxWidgetWorkerFactory> {

    private final Provider<ApiClient> sessionProvider;
    private final Provider<YmAccountRepository> dependencyProvider;

    public AuxWidgetWorkerFactory(
            Provider<ApiClient> sessionProvider,
            Provider<YmAccountRepository> dependencyProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static AuxWidgetWorkerFactory create(
            Provider<ApiClient> sessionProvider,
            Provider<YmAccountRepository> dependencyProvider
    ) {
        return new AuxWidgetWorkerFactory(
                sessionProvider, dependencyProvider
        );
    }

    public static AuxWidgetWorker.AuxWidgetWorkerFactory newInstance(
            Provider<ApiClient> apiClientProvider,
            YmAccountRepository accountDao
    ) {
        return new AuxWidgetWorker.AuxWidgetWorkerFactory(
                apiClientProvider, accountDao
        );
    }

    /**
     * Every call builds a new AuxWidgetWorker.AuxWidgetWorkerFactory; nothing is cached here.
     */
    @Override
    public AuxWidgetWorker.AuxWidgetWorkerFactory get() {
        // the api client is handed over as a provider, not as an instance
        return newInstance(sessionProvider, dependencyProvider.get());
    }
}
