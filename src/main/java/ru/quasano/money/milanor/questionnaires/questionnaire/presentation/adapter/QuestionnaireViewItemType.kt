/*
 * Enumerates the five kinds of rows the questionnaire adapter can display.
 */
package ru.quasano.money.milanor.questionnaires.questionnaire.presentation.adapter

internal enum class QuestionnaireViewItemType {
    ITEM_TITLE,
    ITEM_SUBTITLE,
    ITEM_QUESTION,
    ITEM_SINGLE_ANSWER,
    ITEM_MULTI_ANSWER
}
