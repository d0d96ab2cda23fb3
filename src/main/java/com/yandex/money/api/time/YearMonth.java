package com.yandex.money.api.time;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * A month of a year, such as the expiry date of a bank card.
 */
public final class YearMonth {

    public final int year;
    /**
     * One-based: January is 1.
     */
    public final int month;

    /**
     * @param month one-based: January is 1
     */
    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YearMonth)) return false;
        YearMonth that = (YearMonth) o;
        return year == that.year && month == that.month;
    }

    @Override
    public int hashCode() {
        return 31 * year + month;
    }

    /**
     * @return the month as "yyyy-MM", for example "2027-03"
     */
    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d", year, month);
    }
}
