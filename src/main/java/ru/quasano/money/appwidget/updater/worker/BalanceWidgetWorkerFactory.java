/*
 * Turns a Provider of WidgetUpdaterFactory into BalanceWidgetWorker.BalanceWidgetWorkerFactory
 * objects: the constructor or create() stores the provider, and get() resolves it and hands the
 * result to the static newInstance().
 */
package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BalanceWidgetWorker.BalanceWidgetWorkerFactory. A fresh WidgetUpdaterFactory is pulled from the
 * provider on each get().
 */
public final class BalanceWidgetWorkerFactory
        implements Factory<BalanceWidgetWorker.BalanceWidgetWorkerFactory> {

    private final Provider<WidgetUpdaterFactory> repositoryProvider;

    public BalanceWidgetWorkerFactory(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BalanceWidgetWorkerFactory create(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        return new BalanceWidgetWorkerFactory(repositoryProvider);
    }

    /**
     * Callers that already hold a WidgetUpdaterFactory can use this directly and skip the
     * provider.
     */
    public static BalanceWidgetWorker.BalanceWidgetWorkerFactory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new BalanceWidgetWorker.BalanceWidgetWorkerFactory(repositoryProvider);
    }

    @Override
    public BalanceWidgetWorker.BalanceWidgetWorkerFactory get() {
        // The provider is asked again on every call, and no instance is kept between calls.
        return newInstance(repositoryProvider.get());
    }
}
