/*
 * Checks survey expiry and maps each survey question, in order, to a Simple or Rate entity with
 * answer 0.
 */
package chat.items2

import app.logging.AppLogger
import chat.content.SurveyContent
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.entity.QuestionEntity
import ru.quasano.money.chatthreads.entity.SurveyEntity

fun SurveyContent.isSurveyNotExpired(messageTime: OffsetDateTime): Boolean {
    // An unparsable hideAfter is logged and treated as 0, so the survey counts as expired once now
    // reaches the sent time; a hideAfter of "600" keeps it active for ten minutes.
    val hideAfter = try {
        survey.hideAfter.toLong()
    } catch (e: NumberFormatException) {
        AppLogger.debug("SurveyContentExt", e.localizedMessage)
        0L
    }
    val nowTime = OffsetDateTime.now()
    return messageTime.plusSeconds(hideAfter) > nowTime
}

fun SurveyContent.toSurveyEntity(): SurveyEntity {
    return SurveyEntity(
        questions = survey.questions.map {
            if (it.simple) {
                QuestionEntity.Simple(question = it, answer = 0)
            } else {
                QuestionEntity.Rate(question = it, answer = 0)
            }
        },
        sendingId = survey.sendingId
    )
}
