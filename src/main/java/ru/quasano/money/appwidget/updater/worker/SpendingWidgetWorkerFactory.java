/*
 * Turns a Provider of WidgetUpdaterFactory into SpendingWidgetWorker.SpendingWidgetWorkerFactory
 * objects: the stored provider is resolved inside get(), and the instance goes through the static
 * newInstance().
 */
package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SpendingWidgetWorker.SpendingWidgetWorkerFactory. The WidgetUpdaterFactory is resolved per get()
 * and passed in as an instance.
 */
public final class SpendingWidgetWorkerFactory
        implements Factory<SpendingWidgetWorker.SpendingWidgetWorkerFactory> {

    private final Provider<WidgetUpdaterFactory> repositoryProvider;

    public SpendingWidgetWorkerFactory(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SpendingWidgetWorkerFactory create(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        return new SpendingWidgetWorkerFactory(repositoryProvider);
    }

    /**
     * Usable directly when a WidgetUpdaterFactory instance is already at hand, without any
     * provider.
     */
    public static SpendingWidgetWorker.SpendingWidgetWorkerFactory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new SpendingWidgetWorker.SpendingWidgetWorkerFactory(repositoryProvider);
    }

    @Override
    public SpendingWidgetWorker.SpendingWidgetWorkerFactory get() {
        // Apart from the provider, get() keeps no state, so it can be called repeatedly and yields
        // a new worker factory each time.
        return newInstance(repositoryProvider.get());
    }
}
