package ru.quasano.money.galraTra.worker;

import analytics4.AnalyticsListener;

import e5.c_2;

import g6.a_2;

/**
 * Each get() makes a new factory around the listener the provider yields at that moment.
 */
public final class SurveySubmitResultWorkerProvider implements c_2<SurveySubmitResultWorker.SurveySubmitResultWorkerFactory> {
    private final a_2<AnalyticsListener> apiProvider;

    public SurveySubmitResultWorkerProvider(a_2<AnalyticsListener> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SurveySubmitResultWorker.SurveySubmitResultWorkerFactory get() {
        // The listener is looked up per call, not captured at construction.
        return newInstance(apiProvider.get());
    }

    public static SurveySubmitResultWorkerProvider create(a_2<AnalyticsListener> apiProvider) {
        return new SurveySubmitResultWorkerProvider(apiProvider);
    }

    public static SurveySubmitResultWorker.SurveySubmitResultWorkerFactory newInstance(AnalyticsListener api) {
        return new SurveySubmitResultWorker.SurveySubmitResultWorkerFactory(api);
    }
}
