/*
 * Carries a Checkbox through a Parcel: its checked flag goes first, then the ParameterControlParc
 * fields, and both are read back in that same order.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import extensions.ParcelUtils;

import ru.quasano.money.showcase.legacy.components.uicontrols.Checkbox;

/**
 * {@link Checkbox} parcelable: the checked state.
 *
 * @see ParameterControlParc
 */
class CheckboxParc extends ParameterControlParc {
    CheckboxParc(@NonNull Checkbox checkbox) {
        super(checkbox);
    }

    private CheckboxParc(@NonNull Parcel source) {
        // The flag is read into a new builder before super runs because it sits first in the
        // parcel; the parents then read their fields and build the Checkbox.
        super(source, new Checkbox.Builder().setChecked(ParcelUtils.readBooleanAsByte(source)));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBooleanAsByte(dest, ((Checkbox) component).checked);
        super.writeToParcel(dest, flags);
    }

    /**
     * createFromParcel goes through the private reading constructor.
     */
    public static final Creator<CheckboxParc> CREATOR = new Creator<CheckboxParc>() {
        @Override
        public CheckboxParc createFromParcel(Parcel source) {
            return new CheckboxParc(source);
        }

        @Override
        public CheckboxParc[] newArray(int size) {
            return new CheckboxParc[size];
        }
    };
}
