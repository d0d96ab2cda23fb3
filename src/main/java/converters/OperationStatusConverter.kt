package converters

import androidx.room.TypeConverter
import ru.quasano.money.model.OperationStatus

/**
 * Конвертер статуса операции
 */
class OperationStatusConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: OperationStatus?): Int? {
        // Null is kept as null; saved values follow enum declaration order.
        return value?.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int?): OperationStatus? {
        // Out-of-range ordinals throw rather than yield null.
        return value?.let { OperationStatus.values()[it] }
    }
}
