/*
 * Wraps a nullable CardExpiry so it can travel in a Parcel. A presence byte is written first, and
 * year and month follow as ints only when a value is present.
 */
package ru.quasano.money.banks.utils.parc;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.CardExpiry;

import extensions.ParcelUtils;

public class YearMonthParcelable implements Parcelable {

    @Nullable
    public final CardExpiry yearMonth;

    public YearMonthParcelable(@Nullable CardExpiry yearMonth) {
        this.yearMonth = yearMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        boolean hasYearMonth = yearMonth != null;
        ParcelUtils.writeBooleanAsByte(dest, hasYearMonth);
        if (hasYearMonth) {
            dest.writeInt(yearMonth.year);
            dest.writeInt(yearMonth.month);
        }
    }

    /**
     * Must read in the order writeToParcel writes. The first readInt is evaluated first and passed
     * as the first constructor argument, pairing it with the year, which is written first. A false
     * presence byte leaves yearMonth null and reads no ints.
     */
    YearMonthParcelable(Parcel parcelIn) {
        yearMonth = ParcelUtils.readBooleanAsByte(parcelIn) ? new CardExpiry(parcelIn.readInt(), parcelIn.readInt()) : null;
    }

    public static final Creator<YearMonthParcelable> CREATOR = new Creator<YearMonthParcelable>() {
        @Override
        public YearMonthParcelable createFromParcel(Parcel source) {
            return new YearMonthParcelable(source);
        }

        @Override
        public YearMonthParcelable[] newArray(int size) {
            return new YearMonthParcelable[size];
        }
    };
}
