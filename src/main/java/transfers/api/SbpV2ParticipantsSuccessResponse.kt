/*
 * Bank list plus nullable lastModified and expired strings, placed under ResponseBase.
 */
package transfers.api

import ru.quasano.money.transfers.api.model.SbpBank

data class SbpV2ParticipantsSuccessResponse(
    val items: List<SbpBank>,
    val lastModified: String? = null,
    val expired: String? = null
) : ResponseBase()
