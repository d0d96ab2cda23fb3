/*
 * Produces FinesReviewControllerImpl instances for Dagger from SdkPreferences. Only the
 * preferences provider is kept, and get() resolves it and passes it to newInstance(), so a new
 * controller is constructed on every get() call.
 */
package fines.di;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinesDocumentsFactory implements Factory<FinesReviewControllerImpl> {
    private final Provider
            <SdkPreferences> sdkPreferencesProvider;

    public FinesDocumentsFactory(
            Provider<SdkPreferences> sdkPreferencesProvider) {
        this.sdkPreferencesProvider = sdkPreferencesProvider;
    }

    public static FinesDocumentsFactory create(
            Provider<SdkPreferences> sdkPreferencesProvider) {
        return new FinesDocumentsFactory(sdkPreferencesProvider);
    }

    /**
     * Usable without a factory instance when the preferences are already at hand; no provider is
     * involved.
     */
    public static FinesReviewControllerImpl newInstance(
            SdkPreferences sdkPreferences) {
        return new FinesReviewControllerImpl(sdkPreferences);
    }

    @Override
    public FinesReviewControllerImpl get() {
        return newInstance(sdkPreferencesProvider.get());
    }
}
