package no;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.util.Calendar;

import org.threeten.bp.YearMonth;

/**
 * Expiry of a bank card: a year and a month (1..12). Its text form is ISO-8601 (2027-04), which
 * {@link #parse(String)} reads back.
 */
public final class CardExpiry {

    public final int year;

    public final int month;

    public CardExpiry(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Reads the text written by {@link #toString()}.
     *
     * @throws org.threeten.bp.format.DateTimeParseException if the text is not yyyy-MM
     */
    @NonNull
    public static CardExpiry parse(@NonNull String text) {
        YearMonth value = YearMonth.parse(text);
        return new CardExpiry(value.getYear(), value.getMonthValue());
    }

    /**
     * Formats the first day of the expiry month with the given format (for example MM/yy), in the
     * format's own calendar and time zone.
     */
    @NonNull
    public String format(@NonNull DateFormat format) {
        Calendar calendar = (Calendar) format.getCalendar().clone();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return format.format(calendar.getTime());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CardExpiry that = (CardExpiry) o;
        return year == that.year && month == that.month;
    }

    @Override
    public int hashCode() {
        return 31 * year + month;
    }

    @NonNull
    @Override
    public String toString() {
        return YearMonth.of(year, month).toString();
    }
}
