package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.showcase.legacy.components.uicontrols.Month;

/**
 * {@link Month} parcelable.
 *
 * @see DateParc
 */
class MonthParc extends DateParc {
    /**
     * Wraps an existing Month for writing. This class adds no fields of its own beyond those of
     * DateParc.
     */
    MonthParc(@NonNull Month month) {
        super(month);
    }

    private MonthParc(@NonNull Parcel source) {
        // Only the builder type differs from DateParc, so a Month comes back rather than a plain
        // date.
        super(source, new Month.Builder());
    }

    public static final Creator<MonthParc> CREATOR = new Creator<MonthParc>() {
        @Override
        public MonthParc createFromParcel(Parcel source) {
            return new MonthParc(source);
        }

        @Override
        public MonthParc[] newArray(int size) {
            return new MonthParc[size];
        }
    };
}
