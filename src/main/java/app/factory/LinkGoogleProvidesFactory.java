package app.factory;

import e5.Factory;

import e5.Preconditions;

import app.navigation3.IdentificationIntents;

/**
 * Factory for the IdentificationIntents used by the Google-link screen.
 */
public final class LinkGoogleProvidesFactory implements Factory<IdentificationIntents> {
    /**
     * The intents come from the given factory's createFeature call, passed through Preconditions
     * before returning.
     */
    public static IdentificationIntents provideLinkGoogleRouter(ProviderFactory providerFactory) {
        return Preconditions.f(providerFactory.createFeature());
    }

    @Override
    public IdentificationIntents get() {
        return provideLinkGoogleRouter(null);
    }
}
