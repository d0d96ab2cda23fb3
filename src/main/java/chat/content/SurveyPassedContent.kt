package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * The survey has been passed.
 */
internal class SurveyPassedContent : Content(ContentType.SURVEY_PASSED)
