package transfers.api

import app.transfer.model.Agreement

/**
 * Success branch of the agreements response; the deserializer fills it from the "items" array.
 */
data class GetSbpMe2MeAgreementsSuccessResponse(
    val agreements: List<Agreement>
) : GetSbpMe2MeAgreementsResponse()
