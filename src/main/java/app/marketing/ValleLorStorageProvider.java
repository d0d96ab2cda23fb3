/*
 * Supplies MarketingSuggestionsStorage by resolving AppPreferences from its provider on each get()
 * and passing it to the module through the static provideStorage, which null-checks the result.
 */
package app.marketing;

import account.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import px.MarketingSuggestionsStorage;

public final class ValleLorStorageProvider implements Factory<MarketingSuggestionsStorage> {
    private final ValleLorModule module;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ValleLorStorageProvider(ValleLorModule module, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public MarketingSuggestionsStorage get() {
        // Preferences are fetched per call, so the storage is always built from whatever the
        // provider returns at that moment.
        return provideStorage(module, appPreferencesProvider.get());
    }

    public static MarketingSuggestionsStorage provideStorage(ValleLorModule module, AppPreferences appPreferences) {
        // Storage is built from the given preferences by the module; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(module.providePreferencesStore(appPreferences));
    }
}
