package app.fines.push;

import e5.c_2;

import g6.a_2;

import string.source.StringSource;

import ru.quasano.sdk.fines.domain.push.newpush.PushInteractorImpl;

/**
 * Builds a new PushInteractorImpl on every get(), reading both dependencies from their providers
 * at that moment.
 */
public final class PushInteractorFactory implements c_2<PushInteractorImpl> {
    private final a_2<BudgetViewState> pushApiProvider;

    private final a_2<StringSource> settingsProvider;

    public PushInteractorFactory(a_2<BudgetViewState> pushApiProvider, a_2<StringSource> settingsProvider) {
        this.pushApiProvider = pushApiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PushInteractorFactory create(a_2<BudgetViewState> pushApiProvider, a_2<StringSource> settingsProvider) {
        return new PushInteractorFactory(pushApiProvider, settingsProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the interactor without going through
     * providers.
     */
    public static PushInteractorImpl newInstance(BudgetViewState pushApi, StringSource settings) {
        return new PushInteractorImpl(pushApi, settings);
    }

    @Override
    public PushInteractorImpl get() {
        return newInstance(pushApiProvider.get(), settingsProvider.get());
    }
}
