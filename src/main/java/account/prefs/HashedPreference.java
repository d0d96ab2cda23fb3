/*
 * Keeps a value only as a salted hash, stored under key plus Hash, with its salt under key plus
 * Salt in the same file. Subclasses supply how salts are made and how hashing is done. setValue
 * hashes and stores the result, and matches hashes a candidate the same way and compares it with
 * what is stored. getValue returns the stored hash, never the original value.
 */
package account.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HashedPreference extends Preference2<String> {

    @NonNull
    private final String saltKey;

    HashedPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key + "Hash", null);
        this.saltKey = key + "Salt";
    }

    @NonNull
    private String hashWithSalt(@NonNull String value) {
        String salt = preferences.getString(saltKey, null);
        if (TextUtils.isEmpty(salt)) salt = generateSalt();
        return hash(value, salt);
    }

    @NonNull
    private String generateSalt() {
        return storeSalt(newSalt());
    }

    /**
     * A new salt invalidates any hash made with the old one, so the stored hash is dropped in the
     * same edit. If matches triggers this, it returns false, and it keeps returning false until
     * setValue runs again.
     */
    @NonNull
    private String storeSalt(@NonNull String salt) {
        applyEditor(editor().putString(saltKey, salt).remove(key));
        return salt;
    }

    @NonNull
    abstract String newSalt();

    @NonNull
    abstract String hash(@NonNull String value, @NonNull String salt);

    /**
     * Clears both keys, so the next setValue starts with a fresh salt.
     */
    @Override
    public final void removeKey() {
        applyEditor(editor().remove(key).remove(saltKey));
    }

    public final boolean matches(@NonNull String value) {
        return hashWithSalt(value).equals(getValue());
    }

    @Override
    @Nullable
    public final String readValue(@Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * The salt edit from hashWithSalt is applied before this editor's apply, so its removal of the
     * key cannot erase the hash written here.
     */
    public final void setValue(@Nullable String value) {
        applyEditor(editor().putString(key, value == null ? null : hashWithSalt(value)));
    }

}
