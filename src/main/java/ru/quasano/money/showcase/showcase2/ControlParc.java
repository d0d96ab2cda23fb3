/*
 * Carries the fields every UI control shares through a Parcel: three strings and then three flags.
 * They are written before the ComponentParc part and read back in the same order into the
 * subclass's builder. Subclasses put their own fields ahead of these, so the order runs from the
 * most specific type down to ComponentParc.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import extensions.ParcelUtils;

import ru.quasano.money.showcase.legacy.components.uicontrols.UiControl;

/**
 * {@link UiControl} parcelable: label, hint, alert and the required, read-only and hidden flags.
 *
 * @see ComponentParc
 */
abstract class ControlParc extends ComponentParc {

    ControlParc(@NonNull UiControl control) {
        super(control);
    }

    ControlParc(@NonNull Parcel source, @NonNull UiControl.Builder builder) {
        super(source, readFields(source, builder));
    }

    /**
     * Called inside the super(...) argument, the only place it can run before ComponentParc builds
     * the element.
     */
    @NonNull
    private static UiControl.Builder readFields(@NonNull Parcel source,
                                                @NonNull UiControl.Builder builder) {
        // The order must stay in step with writeToParcel below.
        return builder.setLabel(source.readString())
                .setHint(source.readString())
                .setAlert(source.readString())
                .setRequired(ParcelUtils.readBooleanAsByte(source))
                .setReadonly(ParcelUtils.readBooleanAsByte(source))
                .setHidden(ParcelUtils.readBooleanAsByte(source));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        UiControl control = (UiControl) component;
        dest.writeString(control.label);
        dest.writeString(control.hint);
        dest.writeString(control.error);
        // Each flag goes through ParcelUtils' byte helper, the counterpart of readBooleanAsByte on
        // the reading side.
        ParcelUtils.writeBooleanAsByte(dest, control.required);
        ParcelUtils.writeBooleanAsByte(dest, control.readOnly);
        ParcelUtils.writeBooleanAsByte(dest, control.hidden);
        super.writeToParcel(dest, flags);
    }
}
