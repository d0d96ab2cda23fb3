/*
 * Supplies IdentificationIntents to Dagger: get passes the stored ProviderFactory to the static
 * provide method, which returns that factory's createFeature result.
 */
package app.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.navigation3.IdentificationIntents;

public final class LinkGoogleProvidesFactory implements Factory<IdentificationIntents> {
    private final ProviderFactory providerFactory;

    public LinkGoogleProvidesFactory(ProviderFactory providerFactory) {
        this.providerFactory = providerFactory;
    }

    public static IdentificationIntents provideLinkGoogleRouter(ProviderFactory providerFactory) {
        // A null from createFeature is rejected here with an exception, so it fails at injection
        // time rather than when the fragment is used.
        return Preconditions.checkNotNullFromProvides(providerFactory.createFeature());
    }

    @Override
    public IdentificationIntents get() {
        return provideLinkGoogleRouter(providerFactory);
    }
}
