package converters

import androidx.room.TypeConverter
import ru.quasano.money.model.Operation.Type

/**
 * Конвертер типа операции
 */
class OperationTypeConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: Type?): Int? {
        // Reordering Type constants changes how saved operations are read.
        return value?.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int?): Type? {
        // Null passes through; a stored ordinal with no matching constant throws.
        return value?.let { Type.values()[it] }
    }
}
