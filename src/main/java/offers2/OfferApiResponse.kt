package offers2

import g3.c_2

/**
 * Result is nullable, so callers must check it even when status is present.
 */
data class OfferApiResponse<T>(
    @c_2("status") val status: String,
    @c_2("result") val result: T?
)
