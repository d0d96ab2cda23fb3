/*
 * Builds UuidRepositoryImpl objects. get() resolves the preferences provider at once but passes
 * the API provider itself, unresolved, to the repository constructor. Resolving the API is
 * therefore left to the repository rather than done in this factory.
 */
package app.uuid;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import installation.api.InstallationIdentifierApi;

import ru.quasano.sdk.fines.data.uuid.UuidRepositoryImpl;

/**
 * {@link UuidRepositoryImpl} factory.
 */
public final class UuidRepositoryImplFactory implements Factory<UuidRepositoryImpl> {
    /**
     * Named contextProvider, but it supplies SdkPreferences, which fills the repository's first
     * constructor slot.
     */
    private final Provider<SdkPreferences> contextProvider;
    private final Provider<InstallationIdentifierApi> apiProvider;

    public UuidRepositoryImplFactory(Provider<SdkPreferences> contextProvider,
                                     Provider<InstallationIdentifierApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static UuidRepositoryImplFactory create(Provider<SdkPreferences> contextProvider,
                                                   Provider<InstallationIdentifierApi> apiProvider) {
        return new UuidRepositoryImplFactory(contextProvider, apiProvider);
    }

    /**
     * The api parameter is a Provider rather than an instance, so code calling this outside
     * injection must also pass a provider.
     */
    public static UuidRepositoryImpl newInstance(SdkPreferences context, Provider<InstallationIdentifierApi> api) {
        return new UuidRepositoryImpl(context, api);
    }

    @Override
    public UuidRepositoryImpl get() {
        return newInstance(contextProvider.get(), apiProvider);
    }
}
