/*
 * Supplies OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory through the dagger
 * Factory interface: create() wraps a Provider of WidgetUpdaterFactory, and each get() resolves
 * that provider and builds the worker factory through newInstance().
 */
package ru.quasano.money.appwidget.updater.worker;

import appwidget.WidgetUpdaterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory. The WidgetUpdaterFactory is resolved on
 * each get() and passed on directly.
 */
public final class OperationHistoryWidgetWorkerFactory
        implements Factory<OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory> {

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

    /**
     * Builds the worker factory from an already resolved WidgetUpdaterFactory without the stored
     * provider; get() also builds through here, so both paths construct it the same way.
     */
    public static OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory newInstance(
            WidgetUpdaterFactory repositoryProvider
    ) {
        return new OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory(repositoryProvider);
    }

    @Override
    public OperationHistoryWidgetWorker.OperationHistoryWidgetWorkerFactory get() {
        // Nothing is cached, so two calls return two distinct worker factories.
        return newInstance(repositoryProvider.get());
    }
}
