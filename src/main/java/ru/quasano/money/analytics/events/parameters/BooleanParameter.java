/*
 * Analytics parameter that pairs a caller-chosen key with a boolean value. addToMap writes that
 * pair, and parceling stores the flag as a byte followed by the key.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.Map;

import extensions.ParcelUtils;

/**
 * The class is not final, but describeContents, addToMap and writeToParcel are, so a subclass
 * cannot change the map entry or the parcel layout.
 */
public class BooleanParameter implements EventParameter {
    public static final Creator<BooleanParameter> CREATOR = new Creator<BooleanParameter>() {
        @Override
        public BooleanParameter createFromParcel(Parcel source) {
            return new BooleanParameter(source);
        }

        @Override
        public BooleanParameter[] newArray(int size) {
            return new BooleanParameter[size];
        }
    };
    private final boolean value;
    private final String  key;

    public BooleanParameter(boolean value, @NonNull String key) {
        this.value = value;
        this.key = key;
    }

    @NonNull
    private String getKey() {
        return key;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void addToMap(@NonNull Map<String, Object> result) {
        result.put(getKey(), value);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeBooleanAsByte(dest, value);
        dest.writeString(key);
    }

    /**
     * Reads the byte-encoded flag before the key, the same order writeToParcel uses.
     */
    BooleanParameter(Parcel source) {
        this.value = ParcelUtils.readBooleanAsByte(source);
        this.key = source.readString();
    }
}
