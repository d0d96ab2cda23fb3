package marketing.survey

import ru.quasano.money.galraTra.model.Location

/**
 * Idle precedes any decision; Prepared holds the poll id and where to show it.
 */
sealed class SurveyState {
    /**
     * Возможное состояние опроса.
     */
    object Idle : SurveyState()

    /**
     * Опрос не показываем.
     */
    object Unavailable : SurveyState()

    /**
     * Опрос подготовлен.
     */
    data class Prepared(
        val pollDisplayId: String,
        val location: Location
    ) : SurveyState()
}
