/*
 * Dagger factory that builds a PushInteractorImpl from a FinesPushSender and a StringSource. Each
 * of these comes from its own Provider, read only when get() runs. create() just stores the two
 * providers, and newInstance() builds the interactor from values the caller already has.
 */
package app.fines.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import string.source.StringSource;

import ru.quasano.sdk.fines.domain.push.newpush.PushInteractorImpl;

public final class PushInteractorFactory implements Factory<PushInteractorImpl> {
    private final Provider<FinesPushSender> pushApiProvider;

    private final Provider<StringSource> settingsProvider;

    public PushInteractorFactory(Provider<FinesPushSender> pushApiProvider, Provider<StringSource> settingsProvider) {
        this.pushApiProvider = pushApiProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PushInteractorFactory create(Provider<FinesPushSender> pushApiProvider, Provider<StringSource> settingsProvider) {
        return new PushInteractorFactory(pushApiProvider, settingsProvider);
    }

    public static PushInteractorImpl newInstance(FinesPushSender pushApi, StringSource settings) {
        return new PushInteractorImpl(pushApi, settings);
    }

    @Override
    public PushInteractorImpl get() {
        // Both providers are read on each call and newInstance always constructs anew, so every
        // get() returns a fresh interactor.
        return newInstance(pushApiProvider.get(), settingsProvider.get());
    }
}
