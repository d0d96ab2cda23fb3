package transfers.api

import g3.c_2
import ru.quasano.money.transfers.api.model.Error

/**
 * Error branch of the agreements response; holds the server error object.
 */
data class GetSbpMe2MeAgreementsErrorResponse(
    @field:c_2("error")
    val error: Error
) : GetSbpMe2MeAgreementsResponse()
