/*
 * Holds one boolean key with its default. getValue reads with that default, readValue lets the
 * caller supply another, and setValue writes through apply, so the value reaches disk later.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class BooleanPreference extends PreferenceEntry {

    private final boolean defaultValue;

    BooleanPreference(@NonNull SharedPreferences preferences, @NonNull String key, boolean defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    public boolean getValue() {
        return readValue(this.defaultValue);
    }

    public boolean readValue(boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(boolean value) {
        applyEditor(editor().putBoolean(this.key, value));
    }

}
