/*
 * Holds one string key with a nullable default. readValue returns the stored string or that
 * default, and setValue writes through apply, where null removes the key as SharedPreferences
 * defines.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StringPreference extends Preference2<String> {

    public StringPreference(@NonNull SharedPreferences preferences, @NonNull String key, @Nullable String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    @Nullable
    public String readValue(@Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(@Nullable String value) {
        applyEditor(editor().putString(this.key, value));
    }

}
