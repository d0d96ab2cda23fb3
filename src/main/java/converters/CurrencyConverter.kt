package converters

import androidx.room.TypeConverter
import ru.quasano.money.core.model.Currency

/**
 * Конвертер представления валюты
 */
class CurrencyConverter {

    /**
     * Конвертирует в символьный код для хранения в БД
     */
    @TypeConverter
    fun toAlphaCode(value: Currency?): String? {
        // Null currency is stored as null.
        return value?.alphaCode
    }

    /**
     * Конвертирует из символьного кода
     */
    @TypeConverter
    fun fromAlphaCode(value: String?): Currency? {
        // Null input goes straight to parseAlphaCode, so its null handling decides the result.
        return Currency.parseAlphaCode(value)
    }
}
