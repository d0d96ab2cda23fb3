package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.core.utils.parc.ParcelDecimals;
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
     * Lets subclasses reuse the limit reading. Min and max are read into their builder before the
     * parameter fields.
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
        // Min is read before max, matching writeToParcel. These use the decimal-value helpers, not
        // the plain decimal helpers that NumberParc uses.
        return builder.setMin(ParcelDecimals.readDecimalValue(source))
                .setMax(ParcelDecimals.readDecimalValue(source));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextArea textArea = (TextArea) component;
        ParcelDecimals.writeDecimalValue(dest, textArea.min);
        ParcelDecimals.writeDecimalValue(dest, textArea.max);
        // The limits precede the ParameterControl fields, so readLimits must run before super
        // reads.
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
