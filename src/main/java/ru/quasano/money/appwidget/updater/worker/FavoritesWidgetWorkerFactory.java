/*
 * Produces FavoritesWidgetWorker.FavoritesWidgetWorkerFactory instances for injection by keeping a
 * Provider of WidgetUpdaterFactory and resolving it in get(), which then delegates to the static
 * newInstance().
 */
package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FavoritesWidgetWorker.FavoritesWidgetWorkerFactory. The WidgetUpdaterFactory is resolved eagerly
 * on each get(), not lazily inside the worker factory.
 */
public final class FavoritesWidgetWorkerFactory
        implements Factory<FavoritesWidgetWorker.FavoritesWidgetWorkerFactory> {

    /**
     * Set once in the constructor; create() is a static shorthand for that constructor.
     */
    private final Provider<WidgetUpdaterFactory> repositoryProvider;

    public FavoritesWidgetWorkerFactory(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FavoritesWidgetWorkerFactory create(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        return new FavoritesWidgetWorkerFactory(repositoryProvider);
    }

    public static FavoritesWidgetWorker.FavoritesWidgetWorkerFactory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new FavoritesWidgetWorker.FavoritesWidgetWorkerFactory(repositoryProvider);
    }

    @Override
    public FavoritesWidgetWorker.FavoritesWidgetWorkerFactory get() {
        // The resolved value goes to newInstance unchecked, so a failure inside the provider
        // surfaces from get().
        return newInstance(repositoryProvider.get());
    }
}
