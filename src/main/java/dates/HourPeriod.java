package dates;

import java.util.concurrent.TimeUnit;

/**
 * One hour: the span in which a past time is told as "N minutes ago".
 */
public final class HourPeriod implements Period {

    public static final HourPeriod VALUE = new HourPeriod();

    private HourPeriod() {
    }

    @Override
    public long getMillis() {
        return TimeUnit.HOURS.toMillis(1);
    }
}
