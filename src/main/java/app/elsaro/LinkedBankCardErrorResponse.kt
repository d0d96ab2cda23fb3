package app.elsaro

/**
 * Ответ с ошибкой на запрос по привязанной карте; built by the response deserializer from the
 * "error" member.
 */
data class LinkedBankCardErrorResponse(
    val error: LinkedBankCardError
) : LinkedBankCardResponse()
