package transfers.api

import g3.c_2
import ru.quasano.money.transfers.api.model.Error

/**
 * Error branch of the request id response; holds the server error.
 */
data class SbpRequestIdErrorResponse(
    @field:c_2("error")
    val error: Error
) : SbpRequestIdResponse()
