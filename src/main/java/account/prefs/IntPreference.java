/*
 * Holds one int key with its default. getValue reads with that default, readValue takes a default
 * from the caller, and setValue writes through apply, so the write reaches disk later.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class IntPreference extends PreferenceEntry {

    private final int defaultValue;

    IntPreference(@NonNull SharedPreferences preferences, @NonNull String key, int defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public int getValue() {
        return readValue(this.defaultValue);
    }

    public int readValue(int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setValue(int value) {
        applyEditor(editor().putInt(this.key, value));
    }

}
