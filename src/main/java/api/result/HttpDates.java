package api.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import datetime.DateTime;

/**
 * HTTP Dates utility class.
 *
 */
public final class HttpDates {

    /**
     * Locale.US keeps day and month names in English as HTTP dates need, whatever the device
     * locale.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    @NonNull
    public static synchronized String formatDate(@NonNull DateTime date) {
        // The shared formatter is mutated per call, so calls are serialised to keep threads from
        // interfering with each other's time zone and output.
        dateFormat.setTimeZone(date.getTimeZone());
        return dateFormat.format(date.toDate());
    }

    @NonNull
    public static synchronized DateTime parseDate(@Nullable String text) throws ParseException {
        // Parses with whatever time zone the last formatDate call left on the shared formatter.
        return DateTime.from(dateFormat.parse(text));
    }
}
