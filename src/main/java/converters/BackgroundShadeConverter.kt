package converters

import androidx.room.TypeConverter
import ru.quasano.money.banks.model.Background.Shade

/**
 * Конвертер оттенка фона
 */
class BackgroundShadeConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: Shade): Int {
        // Rows hold ordinals, so Shade constants must not be reordered.
        return value.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int): Shade {
        // Throws on an ordinal outside the enum.
        return Shade.values()[value]
    }
}
