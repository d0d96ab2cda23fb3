package survey2;

import analytics4.AnalyticsListener;

import g6.a_2;

import ru.quasano.money.galraTra.model.PollIdentifier;
import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactory;

import survey.SurveyRepository;

/**
 * Not a provider itself: the poll identifier is supplied per call, so each poll gets its own
 * NpsViewModelFactory.
 */
public final class NpsViewModelFactoryCreator {
    private final a_2<AnalyticsListener> repositoryProvider;

    private final a_2<SurveyRepository> storeProvider;

    public NpsViewModelFactoryCreator(
            a_2<AnalyticsListener> repositoryProvider,
            a_2<SurveyRepository> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    public static NpsViewModelFactoryCreator create(
            a_2<AnalyticsListener> repositoryProvider,
            a_2<SurveyRepository> storeProvider) {
        return new NpsViewModelFactoryCreator(repositoryProvider, storeProvider);
    }

    public static NpsViewModelFactory newInstance(
            PollIdentifier pollId,
            AnalyticsListener repository,
            SurveyRepository store) {
        return new NpsViewModelFactory(pollId, repository, store);
    }

    /**
     * Both dependencies are read from their providers on every call.
     */
    public NpsViewModelFactory createFactory(PollIdentifier pollId) {
        return newInstance(pollId, repositoryProvider.get(), storeProvider.get());
    }
}
