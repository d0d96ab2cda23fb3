package app.uuid;

import app.checkout.SdkPreferences;

import e5.c_2;

import g6.a_2;

import installation.api.InstallationIdentifierApi;

import ru.quasano.sdk.fines.data.uuid.UuidRepositoryImpl;

/**
 * {@link UuidRepositoryImpl} factory.
 */
public final class UuidRepositoryImplFactory implements c_2<UuidRepositoryImpl> {
    private final a_2<SdkPreferences> contextProvider;
    private final a_2<InstallationIdentifierApi> apiProvider;

    public UuidRepositoryImplFactory(a_2<SdkPreferences> contextProvider,
                                     a_2<InstallationIdentifierApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static UuidRepositoryImplFactory create(a_2<SdkPreferences> contextProvider,
                                                   a_2<InstallationIdentifierApi> apiProvider) {
        return new UuidRepositoryImplFactory(contextProvider, apiProvider);
    }

    /**
     * The API is passed as a provider rather than an instance, so the repository decides when, and
     * how often, to resolve it.
     */
    public static UuidRepositoryImpl newInstance(SdkPreferences context, a_2<InstallationIdentifierApi> api) {
        return new UuidRepositoryImpl(context, api);
    }

    @Override
    public UuidRepositoryImpl get() {
        // Only the preferences are resolved here; apiProvider is handed over unresolved.
        return newInstance(contextProvider.get(), apiProvider);
    }
}
