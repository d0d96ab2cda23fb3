/*
 * Stores a list of strings in one string key, joined with a NUL character as separator, and splits
 * it back on read. add appends by reading the whole list, copying it and writing it all back.
 */
package account.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.extensions.StringExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StringListPreference extends Preference2<List<String>> {

    private static final String SEPARATOR = String.valueOf('\0');

    public StringListPreference(@NonNull SharedPreferences preferences, @NonNull String key, @Nullable List<String> defaultValue) {
        super(preferences, key, defaultValue);
    }

    public void add(@NonNull String value) {
        // Reading with a null default means an absent key starts a new one-item list instead of
        // extending the constructor default.
        List<String> currentValue = readValue(null);

        if (currentValue == null) {
            setValue(Collections.singletonList(value));
        } else {
            List<String> newValue = new ArrayList<>(currentValue);
            newValue.add(value);
            setValue(newValue);
        }
    }

    @Override
    @Nullable
    public List<String> readValue(@Nullable List<String> defaultValue) {
        // An absent key returns the caller's default. A present but empty string reads as an empty
        // list, because splitting it would give one empty item.
        if (hasKey()) {
            String storedValue = preferences.getString(key, "");
            if (storedValue.isEmpty()) {
                defaultValue = Collections.emptyList();
            } else {
                // Arrays.asList gives a fixed-size list, which is why add copies it into an
                // ArrayList before appending. String.split also drops trailing empty items.
                defaultValue = Arrays.asList(storedValue.split(SEPARATOR));
            }
        }
        return defaultValue;
    }

    public void setValue(@Nullable List<String> value) {
        // A null value leaves the stored list as it is; removeKey is the way to clear it.
        if (value == null) return;
        applyEditor(editor().putString(key, StringExtKt.joinWith(SEPARATOR, value.toArray(new String[value.size()]))));
    }

}
