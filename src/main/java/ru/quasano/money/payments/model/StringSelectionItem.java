/*
 * Wraps a single string as a selection item whose name is that string; it is parcelled as that one
 * string.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class StringSelectionItem implements SelectionItem {

    @NonNull
    private final String string;

    public StringSelectionItem(@NonNull String string) {
        this.string = string;
    }

    /**
     * Used by CREATOR; reads back the single string that writeToParcel wrote.
     */
    private StringSelectionItem(Parcel parcel) {
        this.string = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public String getName() {
        return string;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(string);
    }

    /**
     * Parcel looks this field up by reflection, which lets SelectionInstrument's readArrayList
     * rebuild these items.
     */
    public static final Creator<StringSelectionItem> CREATOR = new Creator<StringSelectionItem>() {
        @Override
        public StringSelectionItem createFromParcel(Parcel in) {
            return new StringSelectionItem(in);
        }

        @Override
        public StringSelectionItem[] newArray(int size) {
            return new StringSelectionItem[size];
        }
    };
}
