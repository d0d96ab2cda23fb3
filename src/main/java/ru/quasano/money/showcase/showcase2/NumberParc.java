/*
 * Carries a Number control through a Parcel as three decimal bounds, min, max and step, written
 * with ParcelDecimals before the ParameterControlParc fields. Each Parcel constructor calls
 * readBounds inside its super call, so the bounds are read first and the parent then reads its
 * fields into the same builder.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.core.utils.parc.ParcelDecimals;
import ru.quasano.money.showcase.legacy.components.uicontrols.Number;

/**
 * {@link Number} parcelable.
 *
 * @see ParameterControlParc
 */
class NumberParc extends ParameterControlParc {
    NumberParc(@NonNull Number number) {
        super(number);
    }

    /**
     * Lets a caller pass its own Number.Builder, which receives the bounds here and the parent
     * fields afterwards.
     */
    NumberParc(@NonNull Parcel source, @NonNull Number.Builder builder) {
        super(source, readBounds(source, builder));
    }

    private NumberParc(@NonNull Parcel source) {
        super(source, readBounds(source, new Number.Builder()));
    }

    @NonNull
    private static Number.Builder readBounds(@NonNull Parcel source,
                                             @NonNull Number.Builder builder) {
        // Each call reads the next decimal, so the chain must stay min, max, step to match
        // writeToParcel.
        return builder.setMin(ParcelDecimals.readDecimal(source))
                .setMax(ParcelDecimals.readDecimal(source))
                .setStep(ParcelDecimals.readDecimal(source));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Number number = (Number) component;
        ParcelDecimals.writeDecimal(dest, number.min);
        ParcelDecimals.writeDecimal(dest, number.max);
        ParcelDecimals.writeDecimal(dest, number.step);
        super.writeToParcel(dest, flags);
    }

    public static final Creator<NumberParc> CREATOR = new Creator<NumberParc>() {
        @Override
        public NumberParc createFromParcel(Parcel source) {
            return new NumberParc(source);
        }

        @Override
        public NumberParc[] newArray(int size) {
            return new NumberParc[size];
        }
    };
}
