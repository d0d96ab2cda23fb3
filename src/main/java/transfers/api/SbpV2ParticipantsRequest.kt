/*
 * Request built from a scenario and a role, which Gson writes as the "scenario" and "role" fields;
 * ModelAlias tags it with the v2 participants path.
 */
package transfers.api

import api.result.ModelAlias
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType

@ModelAlias("api/transfers/v1/sbp/v2/participants")
data class SbpV2ParticipantsRequest(
    @field:SerializedName("scenario")
    val scenario: ParticipantsScenarioType,
    @field:SerializedName("role")
    val role: ParticipantsRoleType,
)
