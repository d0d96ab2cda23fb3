/*
 * Parcels a Tel control with writing fully inherited from TextParc; only the builder differs on
 * reading.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Tel;

/**
 * {@link Tel} parcelable.
 *
 * @see TextParc
 */
class TelParc extends TextParc {
    TelParc(@NonNull Tel component) {
        super(component);
    }

    private TelParc(@NonNull Parcel source) {
        // The Tel.Builder decides that TextParc's reads produce a Tel.
        super(source, new Tel.Builder());
    }

    public static final Creator<TelParc> CREATOR = new Creator<TelParc>() {
        @Override
        public TelParc createFromParcel(Parcel source) {
            return new TelParc(source);
        }

        @Override
        public TelParc[] newArray(int size) {
            return new TelParc[size];
        }
    };
}
