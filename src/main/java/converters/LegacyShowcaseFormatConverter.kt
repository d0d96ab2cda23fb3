/*
 * Stores a nullable Format as its enum ordinal; reordering Format's constants changes what stored
 * rows mean.
 */
package converters

import androidx.room.TypeConverter
import ru.quasano.money.showcase.model.ShowcaseReference.Format

class LegacyShowcaseFormatConverter {

    @TypeConverter
    fun toOrdinal(value: Format?): Int? = value?.ordinal

    @TypeConverter
    fun fromOrdinal(value: Int?): Format? = value?.let { Format.values()[value] }
}
