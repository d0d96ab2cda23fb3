/*
 * Dagger factory for SurveyTrackDisplayedWorker.SurveyWorkerFactory, which takes no dependencies;
 * create always hands back one shared provider, and each get builds a new worker factory through
 * newInstance.
 */
package ru.quasano.money.galraTra.worker;

import dagger.internal.Factory;

public final class SurveyTrackDisplayedWorkerProvider implements Factory<SurveyTrackDisplayedWorker.SurveyWorkerFactory> {
    @Override
    public SurveyTrackDisplayedWorker.SurveyWorkerFactory get() {
        return newInstance();
    }

    public static SurveyTrackDisplayedWorkerProvider create() {
        return SingletonHolder.getInstance();
    }

    public static SurveyTrackDisplayedWorker.SurveyWorkerFactory newInstance() {
        return new SurveyTrackDisplayedWorker.SurveyWorkerFactory();
    }

    /**
     * The holder class is loaded only when create first runs, which makes INSTANCE a lazy,
     * thread-safe singleton.
     */
    private static final class SingletonHolder {
        private static final SurveyTrackDisplayedWorkerProvider INSTANCE = new SurveyTrackDisplayedWorkerProvider();

        static SurveyTrackDisplayedWorkerProvider getInstance() {
            return INSTANCE;
        }
    }
}
