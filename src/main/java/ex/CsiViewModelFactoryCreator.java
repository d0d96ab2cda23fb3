package ex;

import javax.inject.Provider;

import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactory;
import ru.quasano.money.galraTra.model.PollIdentifier;

import survey.SurveyInteractor;

/**
 * Not a provider itself: the poll identifier is supplied per call, so each poll gets its own
 * CsiViewModelFactory.
 */
public final class CsiViewModelFactoryCreator {
    private final Provider<SurveyInteractor> interactorProvider;

    public CsiViewModelFactoryCreator(Provider<SurveyInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static CsiViewModelFactoryCreator create(Provider<SurveyInteractor> interactorProvider) {
        return new CsiViewModelFactoryCreator(interactorProvider);
    }

    public static CsiViewModelFactory newInstance(PollIdentifier pollIdentifier, SurveyInteractor interactor) {
        return new CsiViewModelFactory(pollIdentifier, interactor);
    }

    /**
     * The repository is read from its provider on every call.
     */
    public CsiViewModelFactory createFactory(PollIdentifier pollIdentifier) {
        return newInstance(pollIdentifier, interactorProvider.get());
    }
}
