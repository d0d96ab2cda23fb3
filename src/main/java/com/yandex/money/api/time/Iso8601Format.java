package com.yandex.money.api.time;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import datetime.DateTime;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Reads and writes instants as ISO-8601 text with an offset, such as
 * "2024-03-05T14:30:15.250+03:00".
 */
public final class Iso8601Format {

    private static final DateTimeFormatter MILLIS_OFFSET_DATE_TIME = new DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral('T')
            .appendPattern("HH:mm:ss.SSS")
            .appendOffsetId()
            .toFormatter();

    private Iso8601Format() {
    }

    /**
     * @return the instant of the text, seen in the zone of its offset
     * @throws DateTimeParseException when the text is no ISO-8601 date and time with an offset
     */
    @NonNull
    public static DateTime parse(@NonNull String text) {
        OffsetDateTime dateTime = OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        ZoneOffset offset = dateTime.getOffset();
        TimeZone timeZone = DateTimeUtils.toTimeZone(ZoneId.of(offset.getId()));
        return DateTime.from(dateTime.toInstant().toEpochMilli(), timeZone);
    }

    /**
     * @return the instant with milliseconds and the offset of its time zone at that instant
     */
    @NonNull
    public static String format(@NonNull DateTime dateTime) {
        Instant instant = Instant.ofEpochMilli(dateTime.toDate().getTime());
        return MILLIS_OFFSET_DATE_TIME.format(
                instant.atZone(DateTimeUtils.toZoneId(dateTime.getTimeZone())).toOffsetDateTime());
    }
}
