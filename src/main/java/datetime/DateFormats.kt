package datetime

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * Fixed, locale-free text forms of [DateTime] for requests.
 */
object DateFormats {

    /**
     * ISO-8601 with the offset of the value's time zone, e.g. 2024-03-05T14:30:15.25+03:00.
     */
    @JvmStatic
    fun formatIso(dateTime: DateTime): String = Instant.ofEpochMilli(dateTime.toDate().time)
        .atZone(DateTimeUtils.toZoneId(dateTime.timeZone))
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
