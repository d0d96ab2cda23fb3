package app.marketing;

import account.prefs.AppPreferences;
import app.marketing.storage.ValleLorStorage;
import e5.c_2;
import e5.f_2;

public final class ValleLorStorageProvider implements c_2<ValleLorStorage> {

    public static ValleLorStorage provideStorage(ValleLorModule module, AppPreferences appPreferences) {
        // Storage is built from the given preferences by the module; the result passes through
        // f_2.f.
        return f_2.f(module.providePreferencesStore(appPreferences));
    }
}
