/*
 * Analytics parameter holding one boolean, reported under the key "hasNfc" and parceled as a
 * single byte.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;

import java.util.Map;

public class HasNfc implements EventParameter {

    public static final Creator<HasNfc> CREATOR = new Creator<HasNfc>() {
        @Override
        public HasNfc createFromParcel(Parcel source) {
            return new HasNfc(source);
        }

        @Override
        public HasNfc[] newArray(int size) {
            return new HasNfc[size];
        }
    };

    private final boolean hasNfc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        result.put("hasNfc", hasNfc);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Encodes true as 1 and false as 0; the Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (this.hasNfc ? 1 : 0));
    }

    public HasNfc(boolean hasNfc) {
        this.hasNfc = hasNfc;
    }

    /**
     * This constructor is private, so instances are built from a Parcel only through CREATOR.
     */
    private HasNfc(Parcel in) {
        this.hasNfc = in.readByte() != 0;
    }
}
