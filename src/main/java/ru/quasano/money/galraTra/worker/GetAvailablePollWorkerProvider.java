/*
 * Dagger factory for GetAvailablePollWorkerFactory, which needs no dependencies: the provider
 * itself is a lazily created singleton, while every get call builds a fresh worker factory through
 * newInstance.
 */
package ru.quasano.money.galraTra.worker;

import dagger.internal.Factory;

public final class GetAvailablePollWorkerProvider implements Factory<GetAvailablePollWorker.GetAvailablePollWorkerFactory> {
    @Override
    public GetAvailablePollWorker.GetAvailablePollWorkerFactory get() {
        return newInstance();
    }

    public static GetAvailablePollWorkerProvider create() {
        return SingletonHolder.getInstance();
    }

    public static GetAvailablePollWorker.GetAvailablePollWorkerFactory newInstance() {
        return new GetAvailablePollWorker.GetAvailablePollWorkerFactory();
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when create is first called, and class
     * loading makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final GetAvailablePollWorkerProvider INSTANCE = new GetAvailablePollWorkerProvider();

        static GetAvailablePollWorkerProvider getInstance() {
            return INSTANCE;
        }
    }
}
