package app.cardmask

/**
 * Утилита для форматирования номера карты для UI
 */
object CardNumberUtils {
    
    /**
     * Форматирует номер карты группами по 4 цифры: 1234 5678 9012 3456
     */
    fun formatGrouped(cardNumber: String): String {
        // Only spaces are removed, so other separators stay; the last group may be shorter, e.g.
        // 12345 → 1234 5.
        val cleanNumber = cardNumber.replace(" ", "")
        return cleanNumber.chunked(4).joinToString(" ")
    }
    
    /**
     * Возвращает маскированный номер: •• 4245
     */
    fun maskWithDots(cardNumber: String): String {
        // Input shorter than four characters is kept whole, e.g. 12 → •• 12.
        val lastFour = cardNumber.trim().takeLast(4)
        return "•• $lastFour"
    }
    
    /**
     * Возвращает последние 4 цифры карты
     */
    fun lastFourDigits(cardNumber: String): String {
        return cardNumber.trim().takeLast(4)
    }
}
