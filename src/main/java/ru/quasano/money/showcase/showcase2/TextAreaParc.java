/*
 * Parcels a TextArea by writing its minimum and maximum length as boxed values ahead of the
 * ParameterControlParc fields. Both Parcel constructors run readLimits inside the super call, so
 * the limits leave the Parcel before the parent reads its fields.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.TextArea;

/**
 * {@link TextArea} parcelable.
 *
 * @see ParameterControlParc
 */
class TextAreaParc extends ParameterControlParc {
    TextAreaParc(@NonNull TextArea component) {
        super(component);
    }

    /**
     * Accepts a caller's TextArea.Builder so the limits and parent fields are read into it.
     */
    TextAreaParc(@NonNull Parcel source, @NonNull TextArea.Builder builder) {
        super(source, readLimits(source, builder));
    }

    private TextAreaParc(@NonNull Parcel source) {
        super(source, readLimits(source, new TextArea.Builder()));
    }

    @NonNull
    private static TextArea.Builder readLimits(@NonNull Parcel source,
                                               @NonNull TextArea.Builder builder) {
        // Min is read before max, matching writeToParcel. A null bound travels as a null value.
        return builder.setMinLength((Integer) source.readValue(Integer.class.getClassLoader()))
                .setMaxLength((Integer) source.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextArea textArea = (TextArea) component;
        // writeValue tags each boxed Integer with its type for readValue; both writes must precede
        // super.writeToParcel to match readLimits.
        dest.writeValue(textArea.minLength);
        dest.writeValue(textArea.maxLength);
        super.writeToParcel(dest, flags);
    }

    public static final Creator<TextAreaParc> CREATOR = new Creator<TextAreaParc>() {
        @Override
        public TextAreaParc createFromParcel(Parcel source) {
            return new TextAreaParc(source);
        }

        @Override
        public TextAreaParc[] newArray(int size) {
            return new TextAreaParc[size];
        }
    };
}
