package converters

import androidx.room.TypeConverter
import ru.quasano.money.appwidget.AppWidgetType

/**
 * Конвертер типа виджета
 */
class AppWidgetTypeConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: AppWidgetType): Int {
        // Stored ordinals tie rows to enum order; reordering or inserting constants changes the
        // meaning of saved data.
        return value.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int): AppWidgetType {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return AppWidgetType.values()[value]
    }
}
