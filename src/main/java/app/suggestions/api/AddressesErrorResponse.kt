package app.suggestions.api

import app.address2.SuggestionError

/**
 * Ошибка запроса адресов.
 */
data class AddressesErrorResponse(
    val error: SuggestionError
) : AddressesResponse()
