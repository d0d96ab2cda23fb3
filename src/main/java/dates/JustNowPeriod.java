package dates;

import java.util.concurrent.TimeUnit;

/**
 * One minute: the span in which a time is told as "just now", as RelativeTimeFormatter does.
 */
public final class JustNowPeriod implements Period {

    public static final JustNowPeriod VALUE = new JustNowPeriod();

    private JustNowPeriod() {
    }

    @Override
    public long getMillis() {
        return TimeUnit.MINUTES.toMillis(1);
    }
}
