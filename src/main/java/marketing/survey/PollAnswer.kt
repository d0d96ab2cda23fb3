package marketing.survey

import ru.quasano.money.galraTra.model.PollIdentifier

/**
 * Ответ на опрос
 *
 * @param score оценка
 * @param comment опционально комментарий
 */
data class PollAnswer(
    val pollIdentifier: PollIdentifier,
    val score: Int,
    val comment: String?,
)
