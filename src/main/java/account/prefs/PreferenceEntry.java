/*
 * Binds one key to a SharedPreferences file and holds what every entry shares: a new editor per
 * write, apply-based commits, a presence check and removal. Entries hold no value of their own.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class PreferenceEntry {

    protected final SharedPreferences preferences;
    protected final String key;

    PreferenceEntry(@NonNull SharedPreferences preferences, @NonNull String key) {
        this.preferences = preferences;
        this.key = key;
    }

    /**
     * apply updates memory at once and writes to disk in the background, and it reports no success
     * or failure.
     */
    static void applyEditor(@NonNull SharedPreferences.Editor editor) {
        editor.apply();
    }

    @NonNull
    final SharedPreferences.Editor editor() {
        return preferences.edit();
    }

    public final boolean hasKey() {
        return preferences.contains(key);
    }

    public void removeKey() {
        applyEditor(editor().remove(this.key));
    }
}
