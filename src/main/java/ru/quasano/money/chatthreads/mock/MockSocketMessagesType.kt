/*
 * Lists the mock socket events offered by MockSocketDataSendDialog, each tied to one JSON asset
 * path. The dialog shows values() in declaration order and preselects the first constant, so
 * reordering the constants changes both the spinner order and the default choice. ArrayAdapter
 * renders each item through toString(), which for these constants is the constant name.
 */
package ru.quasano.money.chatthreads.mock

/**
 * Each constant carries its own path, and no two constants share one, so each event type maps to a
 * distinct file. The enum itself loads nothing.
 */
enum class MockSocketMessagesType(val assetPath: String) {
    REQUEST_CLOSE_THREAD(assetPath = "jsons/mock_close_thread_event.json"),
    SURVEY_WITH_ERRORS(assetPath = "jsons/mock_survey_with_errors_event.json"),
    SURVEY_SEVERAL_QUESTIONS(assetPath = "jsons/mock_survey_event_several_questions.json"),
    SURVEY_ONE_QUESTION(assetPath = "jsons/mock_survey_event_one_question.json"),
    SURVEY_MANY_QUESTIONS(assetPath = "jsons/mock_survey_event_many_questions.json"),
    OPERATOR_JOINED_OPERATOR1(assetPath = "jsons/mock_operator_joined_operator1.json"),
    OPERATOR_JOINED_OPERATOR2(assetPath = "jsons/mock_operator_joined_operator2.json"),
    TWO_QUICK_REPLIES(assetPath = "jsons/mock_message_with_two_quick_replies.json"),
    FIVE_QUICK_REPLIES(assetPath = "jsons/mock_message_with_five_quick_replies.json"),
    MANY_QUICK_REPLIES(assetPath = "jsons/mock_message_with_many_quick_replies.json"),
    THREAD_ENQUEUED(assetPath = "jsons/mock_thread_enqueued_event.json"),
    AVERAGE_WAIT_TIME(assetPath = "jsons/mock_average_wait_time_event.json"),
    PARTING_AFTER_SURVEY(assetPath = "jsons/mock_parting_after_survey_event.json"),
    THREAD_WILL_BE_REASSIGNED(assetPath = "jsons/mock_thread_will_be_reassigned_event.json"),
    THREAD_IN_PROGRESS(assetPath = "jsons/mock_thread_in_progress_event.json"),
    INCOME_MESSAGE_WITH_IMAGE(assetPath = "jsons/mock_message_with_image.json"),
    INCOME_MESSAGE_WITH_UNSUPPORTED_FILE_TYPE(assetPath = "jsons/mock_message_with_unsupported_file_type.json"),
    TYPING(assetPath = "jsons/mock_typing.json"),
    UNSUPPORTED_MESSAGE_TYPE_SCENARIO(assetPath = "jsons/mock_unsupported_message_type_scenario.json")
}
