/*
 * Room type converter that stores a LocalDate as ISO local-date text: a four-digit year, month and
 * day joined by hyphens. Null maps to null both ways, and text in any other form makes parse
 * throw.
 */
package cards.converter

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateConverter {

    @TypeConverter
    fun parseDate(dateString: String?): LocalDate? =
        dateString?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }

    @TypeConverter
    fun formatDate(date: LocalDate?): String? = date?.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
