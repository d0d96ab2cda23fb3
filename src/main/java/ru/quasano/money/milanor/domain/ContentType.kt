package ru.quasano.money.milanor.domain

/**
 * Kinds of content the feature distinguishes: stories, paper, questionnaire.
 */
enum class ContentType {
    STORIES,
    PAPER,
    QUESTIONNAIRE,
}
