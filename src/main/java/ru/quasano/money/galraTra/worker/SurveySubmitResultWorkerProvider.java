/*
 * Dagger factory for SurveySubmitResultWorkerFactory that supplies its one AnalyticsListener
 * dependency. Each get asks the injected provider for a listener again and hands it to
 * newInstance, so nothing is cached here, and create returns a new provider wrapper on every call.
 */
package ru.quasano.money.galraTra.worker;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveySubmitResultWorkerProvider implements Factory<SurveySubmitResultWorker.SurveySubmitResultWorkerFactory> {
    private final Provider<AnalyticsListener> apiProvider;

    public SurveySubmitResultWorkerProvider(Provider<AnalyticsListener> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SurveySubmitResultWorker.SurveySubmitResultWorkerFactory get() {
        return newInstance(apiProvider.get());
    }

    public static SurveySubmitResultWorkerProvider create(Provider<AnalyticsListener> apiProvider) {
        return new SurveySubmitResultWorkerProvider(apiProvider);
    }

    public static SurveySubmitResultWorker.SurveySubmitResultWorkerFactory newInstance(AnalyticsListener api) {
        return new SurveySubmitResultWorker.SurveySubmitResultWorkerFactory(api);
    }
}
