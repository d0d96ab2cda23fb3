/*
 * Stores a byte array as a Base64 string under one key, encoding on write and decoding on read
 * through Base64Utils.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.datetime.format.Base64Utils;

public class ByteArrayPreference extends Preference2<byte[]> {

    ByteArrayPreference(@NonNull SharedPreferences preferences, @NonNull String key, @Nullable byte[] defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Nullable
    private static byte[] decodeBytes(@Nullable String value) {
        if (value == null) {
            return null;
        }
        return Base64Utils.decodeBase64(value);
    }

    @Nullable
    private static String encodeBytes(@Nullable byte[] value) {
        if (value == null) return null;
        return Base64Utils.encodeBase64(value);
    }

    /**
     * The default is encoded first so getString can return it when the key is absent, and the
     * result is decoded the same way as a stored value. A null default skips both steps and yields
     * null.
     */
    @Override
    @Nullable
    public byte[] readValue(@Nullable byte[] defaultValue) {
        return decodeBytes(preferences.getString(key, encodeBytes(defaultValue)));
    }

    /**
     * A null value writes a null string, which SharedPreferences treats as removing the key.
     */
    public void setValue(@Nullable byte[] value) {
        applyEditor(editor().putString(key, encodeBytes(value)));
    }
}
