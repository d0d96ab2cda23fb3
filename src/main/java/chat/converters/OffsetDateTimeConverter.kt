package chat.converters

import androidx.room.TypeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Stores message timestamps as ISO-8601 text with their offset, so the offset survives a round
 * trip through the database.
 */
class OffsetDateTimeConverter {

    @TypeConverter
    fun fromOffsetDateTime(date: OffsetDateTime?): String? =
        date?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? =
        value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
}
