package marketing.survey

import ru.quasano.money.galraTra.model.Location

/**
 * Сущность сопоставления локации и опроса, доступного для показа
 */
data class SurveyInfoWithLocation(
    val surveyInfo: SurveyInfo,
    val location: Location,
)
