package payment.repeat

/**
 * Класс для проверки валидности шаблона платежа.
 */
interface PaymentPatternChecker {

    /**
     * Проверка валидности шаблона платежа.
     *
     * @param paymentParameters параметры платежа
     * @return true, если шаблон валиден, иначе false.
     */
    fun validatePattern(patternId: String, paymentParameters: Map<String, String>): Boolean

    /**
     * Получение scid, по которому был создан шаблон.
     *
     * @return scid шаблона
     */
    fun getPatternScid(patternId: String): String
}
