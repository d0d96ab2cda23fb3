/*
 * Creates PrideRelWidgetWorker.PrideRelWidgetWorkerFactory objects for dependency injection,
 * holding only a Provider of WidgetUpdaterFactory that get() resolves before calling
 * newInstance().
 */
package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PrideRelWidgetWorker.PrideRelWidgetWorkerFactory. The WidgetUpdaterFactory is resolved on
 * each get() and handed over as a plain instance.
 */
public final class PrideRelWidgetWorkerFactory
        implements Factory<PrideRelWidgetWorker.PrideRelWidgetWorkerFactory> {

    private final Provider<WidgetUpdaterFactory> repositoryProvider;

    /**
     * Public like create(), which just forwards here; both only store the provider.
     */
    public PrideRelWidgetWorkerFactory(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PrideRelWidgetWorkerFactory create(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        return new PrideRelWidgetWorkerFactory(repositoryProvider);
    }

    public static PrideRelWidgetWorker.PrideRelWidgetWorkerFactory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new PrideRelWidgetWorker.PrideRelWidgetWorkerFactory(repositoryProvider);
    }

    @Override
    public PrideRelWidgetWorker.PrideRelWidgetWorkerFactory get() {
        // The provider is queried on every call, so its own scoping decides whether the worker
        // factories share one WidgetUpdaterFactory.
        return newInstance(repositoryProvider.get());
    }
}
