/*
 * Parcels a Submit control using only the fields ControlParc reads and writes; it adds none of its
 * own.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Submit;

/**
 * {@link Submit} parcelable.
 *
 * @see ControlParc
 */
class SubmitParc extends ControlParc {
    SubmitParc(@NonNull Submit submit) {
        super(submit);
    }

    private SubmitParc(@NonNull Parcel source) {
        // Passing a Submit.Builder makes ControlParc rebuild a Submit rather than another control
        // type.
        super(source, new Submit.Builder());
    }

    public static final Creator<SubmitParc> CREATOR = new Creator<SubmitParc>() {
        @Override
        public SubmitParc createFromParcel(Parcel source) {
            return new SubmitParc(source);
        }

        @Override
        public SubmitParc[] newArray(int size) {
            return new SubmitParc[size];
        }
    };
}
