package app.suggestions.api

import app.address2.SuggestionError

/**
 * Ошибка запроса адреса по IP.
 */
data class IpLocationErrorResponse(
    val error: SuggestionError
) : IpLocationResponse()
