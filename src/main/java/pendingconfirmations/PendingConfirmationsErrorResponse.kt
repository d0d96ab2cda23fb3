package pendingconfirmations

/**
 * Ответ с ошибкой на запрос списка ожидающих подтверждений; built by the response deserializer
 * from the "error" member.
 */
data class PendingConfirmationsErrorResponse(
    val error: PendingConfirmationError
) : PendingConfirmationsResponse()
