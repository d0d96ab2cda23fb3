/*
 * Builds an NpsViewModelFactory from two parts. The AnalyticsListener and SurveyInteractor come
 * from injected providers, while the caller supplies the PollIdentifier at creation time.
 * createFactory combines them and forwards to the static newInstance, which can also be used
 * directly with ready values.
 */
package survey2;

import analytics4.AnalyticsListener;

import javax.inject.Provider;

import ru.quasano.money.galraTra.model.PollIdentifier;
import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactory;

import survey.SurveyInteractor;

public final class NpsViewModelFactoryCreator {
    private final Provider<AnalyticsListener> repositoryProvider;

    private final Provider<SurveyInteractor> storeProvider;

    public NpsViewModelFactoryCreator(
            Provider<AnalyticsListener> repositoryProvider,
            Provider<SurveyInteractor> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    public static NpsViewModelFactoryCreator create(
            Provider<AnalyticsListener> repositoryProvider,
            Provider<SurveyInteractor> storeProvider) {
        return new NpsViewModelFactoryCreator(repositoryProvider, storeProvider);
    }

    public static NpsViewModelFactory newInstance(
            PollIdentifier pollId,
            AnalyticsListener repository,
            SurveyInteractor store) {
        return new NpsViewModelFactory(pollId, repository, store);
    }

    public NpsViewModelFactory createFactory(PollIdentifier pollId) {
        // Both providers are queried on each call, so every poll id gets a new factory built from
        // whatever the providers return at that moment.
        return newInstance(pollId, repositoryProvider.get(), storeProvider.get());
    }
}
