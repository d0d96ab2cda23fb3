/*
 * Base for entries whose value is an object type. It keeps the default and routes getValue into
 * the subclass's readValue, which may return null when the default is null.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Preference2<T> extends PreferenceEntry {

    private final T defaultValue;

    Preference2(@NonNull SharedPreferences preferences, @NonNull String key, @Nullable T defaultValue) {
        super(preferences, key);
        this.defaultValue = defaultValue;
    }

    @Nullable
    public T getValue() {
        return readValue(this.defaultValue);
    }

    @Nullable
    public abstract T readValue(@Nullable T defaultValue);

}
