package converters

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Конвертер числовых значений
 */
class BigDecimalConverter {

    /**
     * Конвертирует в вещественное значение
     */
    @TypeConverter
    fun toDouble(value: BigDecimal?): Double? {
        // Converting to Double can lose precision for values with many significant digits.
        return value?.toDouble()
    }

    /**
     * Конвертирует из вещественного значения
     */
    @TypeConverter
    fun fromDouble(value: Double?): BigDecimal? {
        // valueOf uses the double's shortest string form, so 0.1 reads back as 0.1, not a long
        // binary expansion.
        return value?.let { BigDecimal.valueOf(value) }
    }
}
