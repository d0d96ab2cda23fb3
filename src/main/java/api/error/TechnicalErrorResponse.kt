package api.error

import g3.c_2

/**
 * retryAfter is null when the field is absent.
 */
data class TechnicalErrorResponse(
    @c_2("retryAfter")
    val retryAfter: Int?
) : ErrorResponse()
