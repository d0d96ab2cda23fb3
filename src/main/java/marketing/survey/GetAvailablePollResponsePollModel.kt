/*
 * Poll to show: its display id and its app-side poll type.
 */
package marketing.survey

import ru.quasano.money.galraTra.model.PollType

data class GetAvailablePollResponsePollModel(

    val pollDisplayId: String,

    val pollType: PollType
)
