package marketing.survey

import ru.quasano.money.galraTra.model.PollType

/**
 * Информация об опросе
 */
data class SurveyInfo(
    val pollDisplayId: String,
    val pollType: PollType,
)
