package dates;

import androidx.annotation.NonNull;

import datetime.DateTime;

/**
 * The time between two instants, built from one instant and a {@link Period} before or after it.
 * Both bounds are exclusive, as in OffsetDateTime.isBetween: an instant equal to either bound is
 * not contained.
 */
public final class Interval {

    @NonNull
    private final DateTime from;
    @NonNull
    private final DateTime to;

    /**
     * The period that starts at {@code from}; the end is seen in the time zone of {@code from}.
     */
    public Interval(@NonNull DateTime from, @NonNull Period period) {
        this.from = from;
        this.to = DateTime.from(from.toDate().getTime() + period.getMillis(), from.getTimeZone());
    }

    /**
     * The period that ends at {@code to}; the start is seen in the time zone of {@code to}.
     */
    public Interval(@NonNull Period period, @NonNull DateTime to) {
        this.from = DateTime.from(to.toDate().getTime() - period.getMillis(), to.getTimeZone());
        this.to = to;
    }

    public boolean contains(@NonNull DateTime dateTime) {
        return from.isBefore(dateTime) && to.isAfter(dateTime);
    }
}
