package transfers.api

import g3.c_2

/**
 * Success branch; requestId is later passed to the recipient confirm request.
 */
data class SbpRequestIdSuccessResponse(
    @field:c_2("requestId")
    val requestId: String
) : SbpRequestIdResponse()
