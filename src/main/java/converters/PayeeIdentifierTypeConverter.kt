package converters

import androidx.room.TypeConverter
import ru.quasano.money.model.PayeeIdentifierType

/**
 * Конвертер типа идентификатора получателя
 */
class PayeeIdentifierTypeConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: PayeeIdentifierType?): Int? {
        // Storage depends on declaration order; reordering PayeeIdentifierType constants corrupts
        // existing rows.
        return value?.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int?): PayeeIdentifierType? {
        // Null passes through; an out-of-range ordinal throws.
        return value?.let { PayeeIdentifierType.values()[it] }
    }
}
