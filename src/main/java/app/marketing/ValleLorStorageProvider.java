package app.marketing;

import account.prefs.AppPreferences;
import app.marketing.storage.ValleLorStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValleLorStorageProvider implements Factory<ValleLorStorage> {

    public static ValleLorStorage provideStorage(ValleLorModule module, AppPreferences appPreferences) {
        // Storage is built from the given preferences by the module; the result passes through
        // f_2.f.
        return Preconditions.checkNotNullFromProvides(module.providePreferencesStore(appPreferences));
    }
}
