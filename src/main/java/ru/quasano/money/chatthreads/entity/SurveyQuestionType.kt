/*
 * Type tags that QuestionEntity.Rate and QuestionEntity.Simple use as their defaults.
 */
package ru.quasano.money.chatthreads.entity

enum class SurveyQuestionType {
    RATE, SIMPLE
}
