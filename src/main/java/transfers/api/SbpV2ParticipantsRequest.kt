package transfers.api

import api.result.ModelAlias
import g3.c_2
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType

/**
 * Both fields are required and are serialized under the names scenario and role for the
 * participants endpoint.
 */
@ModelAlias("api/transfers/v1/sbp/v2/participants")
data class SbpV2ParticipantsRequest(
    @field:c_2("scenario")
    val scenario: ParticipantsScenarioType,
    @field:c_2("role")
    val role: ParticipantsRoleType,
)
