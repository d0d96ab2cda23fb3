package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OperationHistoryWidgetWorker.Factory. The WidgetUpdaterFactory is resolved on
 * each get() and passed on directly.
 */
public final class OperationHistoryWidgetWorkerFactory
        implements Factory<OperationHistoryWidgetWorker.Factory> {

    private final Provider<WidgetUpdaterFactory> repositoryProvider;

    public OperationHistoryWidgetWorkerFactory(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OperationHistoryWidgetWorkerFactory create(
            Provider<WidgetUpdaterFactory> repositoryProvider
    ) {
        return new OperationHistoryWidgetWorkerFactory(repositoryProvider);
    }

    public static OperationHistoryWidgetWorker.Factory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new OperationHistoryWidgetWorker.Factory(repositoryProvider);
    }

    /**
     * Every call returns a new instance; any scoping comes from the provider.
     */
    @Override
    public OperationHistoryWidgetWorker.Factory get() {
        return newInstance(repositoryProvider.get());
    }
}
