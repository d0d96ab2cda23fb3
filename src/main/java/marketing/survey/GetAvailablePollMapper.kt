/*
 * Converts the feedback API's available-poll response into the app model wrapped as
 * Outcome.Success, and maps poll types both ways between the API and app enums.
 */
package marketing.survey

import api.result.Outcome
import ru.quasano.money.galraTra.model.PollType
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollResponse
import ru.evtatia.sdk.feedback_api.model.GetAvailablePollResponsePoll
import ru.evtatia.sdk.feedback_api.model.PollTypeApi

internal fun GetAvailablePollResponse.toAvailablePollModel(): Outcome.Success<GetAvailablePollResponseModel> {
    return Outcome.Success(
        GetAvailablePollResponseModel(
            poll = poll.toPollModel()
        )
    )
}

/**
 * A null poll maps to null, so a response without a poll still becomes a success with poll = null.
 */
private fun GetAvailablePollResponsePoll?.toPollModel(): GetAvailablePollResponsePollModel? {
    return this?.let {
        GetAvailablePollResponsePollModel(
            pollDisplayId = it.pollDisplayId,
            pollType = it.pollType.toPollType()
        )
    }
}

/**
 * This when returns a value, so it must cover every constant; a new API constant stops compilation
 * until it is mapped here.
 */
private fun PollTypeApi.toPollType(): PollType {
    return when (this) {
        PollTypeApi.B2C_NPS -> PollType.B2C_NPS
        PollTypeApi.CSI -> PollType.CSI
        PollTypeApi.UNKNOWN_ENUM -> PollType.UNKNOWN
    }
}

/**
 * Inverse of toPollType, so UNKNOWN goes back to UNKNOWN_ENUM and a round trip keeps the value.
 */
internal fun PollType.toPollTypeApi(): PollTypeApi {
    return when (this) {
        PollType.B2C_NPS -> PollTypeApi.B2C_NPS
        PollType.CSI -> PollTypeApi.CSI
        PollType.UNKNOWN -> PollTypeApi.UNKNOWN_ENUM
    }
}
