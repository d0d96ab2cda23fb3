/*
 * Base for stores over one SharedPreferences file. Subclasses call the protected factories, each
 * of which wraps the shared file and a key in a new typed entry, so the store keeps no per-key
 * state. clearAll wipes every key in the file at once, including both keys of hashed entries.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.region.RegionDetails;

import com.google.gson.Gson;

import java.util.List;

public abstract class PreferenceStore {

    /**
     * Public, so code outside the store can read or edit the file directly, bypassing entry
     * defaults and hashing.
     */
    public final SharedPreferences preferences;

    public PreferenceStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    protected final StringListPreference stringListPreference(@NonNull String key, @NonNull List<String> defaultList) {
        return new StringListPreference(preferences, key, defaultList);
    }

    @NonNull
    protected final BooleanPreference booleanPreference(@NonNull String key, boolean defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue);
    }

    @NonNull
    protected final ByteArrayPreference byteArrayPreference(@NonNull String key, @Nullable byte[] defaultValue) {
        return new ByteArrayPreference(preferences, key, defaultValue);
    }

    /**
     * apply makes the cleared state visible in memory at once and writes it to disk later.
     */
    public final void clearAll() {
        preferences.edit().clear().apply();
    }

    @NonNull
    protected final IntPreference intPreference(@NonNull String key, int defaultValue) {
        return new IntPreference(preferences, key, defaultValue);
    }

    @NonNull
    protected final LongPreference longPreference(@NonNull String key, long defaultValue) {
        return new LongPreference(preferences, key, defaultValue);
    }

    /**
     * Only a RegionDetails default is accepted here, and the given Gson instance is handed to the
     * entry along with the key.
     */
    @NonNull
    protected final ObjectPrefField objectPreference(@NonNull Gson gson, @NonNull String key, @Nullable RegionDetails defaultValue) {
        return new ObjectPrefField(preferences, gson, key, defaultValue);
    }

    /**
     * Returns the salted-hash entry, so data lands under key plus Hash and the salt under key plus
     * Salt, never under the bare key.
     */
    @NonNull
    protected final HashedStringPreference hashedPreference(@NonNull String key) {
        return new HashedStringPreference(preferences, key);
    }

    @NonNull
    protected final StringPreference stringPreference(@NonNull String key, @Nullable String defaultValue) {
        return new StringPreference(preferences, key, defaultValue);
    }

}
