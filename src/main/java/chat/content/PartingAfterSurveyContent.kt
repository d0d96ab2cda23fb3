package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * Farewell after the survey.
 */
internal class PartingAfterSurveyContent : Content(ContentType.PARTING_AFTER_SURVEY)
