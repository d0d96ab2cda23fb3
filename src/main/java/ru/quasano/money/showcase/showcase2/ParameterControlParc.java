/*
 * Adds the fields shared by parameter controls, name, value and auto-fill mode, to the Parcel
 * between a concrete subclass's own fields and those of ControlParc. It has no CREATOR; a subclass
 * supplies its builder, and readFields fills it before ControlParc reads.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.Parameter;
import ru.quasano.money.showcase.legacy.components.uicontrols.ParameterControl;

/**
 * {@link ParameterControl} parcelable.
 *
 * @see ControlParc
 */
abstract class ParameterControlParc extends ControlParc {
    ParameterControlParc(@NonNull ParameterControl component) {
        super(component);
    }

    ParameterControlParc(@NonNull Parcel source, @NonNull ParameterControl.Builder builder) {
        super(source, readFields(source, builder));
    }

    @NonNull
    private static ParameterControl.Builder readFields(@NonNull Parcel source,
                                                       @NonNull ParameterControl.Builder builder) {
        // Name, value and auto-fill are read in the order writeToParcel writes them; a null
        // auto-fill round-trips as null.
        return builder
                .setName(source.readString())
                .setValue(source.readString())
                .setAutoFill((Parameter.AutoFill) source.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParameterControl parameterControl = (ParameterControl) component;
        dest.writeString(parameterControl.getName());
        dest.writeString(parameterControl.getValue());
        dest.writeSerializable(parameterControl.autoFill);
        super.writeToParcel(dest, flags);
    }
}
