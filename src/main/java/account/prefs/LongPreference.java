/*
 * Holds one long key with its default. getValue reads with that default, readValue takes a default
 * from the caller, and setValue writes through apply, so the write reaches disk later.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class LongPreference extends PreferenceEntry {

    private final long defaultValue;

    LongPreference(@NonNull SharedPreferences preferences, @NonNull String key, long defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public long getValue() {
        return readValue(this.defaultValue);
    }

    public long readValue(long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void setValue(long value) {
        applyEditor(editor().putLong(this.key, value));
    }

}
