package no;

import androidx.annotation.NonNull;

import java.text.ParseException;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.TemporalAccessor;

import datetime.DateTime;

/**
 * Parses ISO-8601 text into a {@link DateTime}: a date (2024-03-05), a local date-time
 * (2024-03-05T14:30:15.250) or a date-time with an offset (2024-03-05T14:30:15.250+03:00, or Z).
 */
public final class DateTimeParser {

    private static final DateTimeFormatter FORMATTER = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .optionalStart()
            .appendLiteral('T')
            .append(DateTimeFormatter.ISO_LOCAL_TIME)
            .optionalStart()
            .appendOffsetId()
            .optionalEnd()
            .optionalEnd()
            .toFormatter();

    private DateTimeParser() {
    }

    /**
     * A value with an offset keeps that offset as its time zone; a value without one is read in the
     * default time zone, and a bare date at the start of that day.
     *
     * @throws ParseException if the text is not ISO-8601
     */
    @NonNull
    public static DateTime parse(@NonNull String text) throws ParseException {
        TemporalAccessor parsed;
        try {
            parsed = FORMATTER.parseBest(text, OffsetDateTime.FROM, LocalDateTime.FROM, LocalDate.FROM);
        } catch (DateTimeParseException e) {
            ParseException exception = new ParseException(e.getMessage(), e.getErrorIndex());
            exception.initCause(e);
            throw exception;
        }
        if (parsed instanceof OffsetDateTime) {
            OffsetDateTime value = (OffsetDateTime) parsed;
            return DateTime.from(value.toInstant().toEpochMilli(), DateTimeUtils.toTimeZone(value.getOffset()));
        }
        ZoneId zone = ZoneId.systemDefault();
        if (parsed instanceof LocalDateTime) {
            return DateTime.from(((LocalDateTime) parsed).atZone(zone).toInstant().toEpochMilli());
        }
        return DateTime.from(((LocalDate) parsed).atStartOfDay(zone).toInstant().toEpochMilli());
    }
}
