/*
 * Carries a date control's min and max bounds through a Parcel with ParcelDecimals, ahead of the
 * ParameterControlParc fields. The bounds are read into the builder inside the super call, so they
 * are set before the parents read on and build the Date. A subclass can pass its own builder to
 * reuse this bounds reading.
 */
package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.core.utils.parc.ParcelDecimals;
import ru.quasano.money.showcase.legacy.components.uicontrols.Date;

/**
 * {@link Date} parcelable: the bounds.
 *
 * @see ParameterControlParc
 */
class DateParc extends ParameterControlParc {

    DateParc(@NonNull Date date) {
        super(date);
    }

    /**
     * Lets subclasses reuse the bounds reading with their own builder.
     */
    DateParc(@NonNull Parcel source, @NonNull Date.Builder builder) {
        super(source, readBounds(source, builder));
    }

    private DateParc(@NonNull Parcel source) {
        // Used by CREATOR; it starts from a plain Date.Builder, so a Date comes back.
        this(source, new Date.Builder());
    }

    @NonNull
    private static Date.Builder readBounds(@NonNull Parcel source, @NonNull Date.Builder builder) {
        // Min is read before max, as writeToParcel writes them.
        return builder.setMin(ParcelDecimals.readDateTime(source))
                .setMax(ParcelDecimals.readDateTime(source));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Date date = (Date) component;
        ParcelDecimals.writeDateTime(dest, date.min);
        ParcelDecimals.writeDateTime(dest, date.max);
        super.writeToParcel(dest, flags);
    }

    /**
     * createFromParcel goes through the private constructor, so it builds from a plain
     * Date.Builder.
     */
    public static final Creator<DateParc> CREATOR = new Creator<DateParc>() {
        @Override
        public DateParc createFromParcel(Parcel source) {
            return new DateParc(source);
        }

        @Override
        public DateParc[] newArray(int size) {
            return new DateParc[size];
        }
    };
}
