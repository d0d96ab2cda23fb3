package converters

import androidx.room.TypeConverter
import ru.quasano.money.model.Operation.Direction

/**
 * Конвертер направления совершаемой операции
 */
class OperationDirectionConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: Direction?): Int? {
        // Null stays null; otherwise the ordinal is stored, tying rows to declaration order.
        return value?.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int?): Direction? {
        // A stored ordinal beyond the enum's size throws instead of returning null.
        return value?.let { Direction.values()[it] }
    }
}
