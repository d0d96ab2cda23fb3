package converters

import androidx.room.TypeConverter
import ru.quasano.money.account.models.CardBrand

/**
 * Конвертер бренда карты
 */
class CardBrandConverter {

    /**
     * Конвертирует в порядковый номер для хранения в БД
     */
    @TypeConverter
    fun toOrdinal(value: CardBrand): Int {
        // Saved ordinals depend on enum declaration order; changing that order remaps existing
        // rows.
        return value.ordinal
    }

    /**
     * Конвертирует из порядкового номера
     */
    @TypeConverter
    fun fromOrdinal(value: Int): CardBrand {
        // Throws if the stored number has no matching constant.
        return CardBrand.values()[value]
    }
}
