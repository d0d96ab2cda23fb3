package chat.content

import ru.quasano.money.chatthreads.model.content.ContentType

/**
 * An answer to a survey question.
 */
internal class SurveyQuestionAnswerContent : Content(ContentType.SURVEY_QUESTION_ANSWER)
