package ru.quasano.money.galraTra.impl

import ru.quasano.money.galraTra.model.PollIdentifier

/**
 * States of the survey; unlike Confirmation and Request, ConfirmationWithProgress has no poll
 * identifier, only a score and an optional comment.
 */
sealed class SurveyScreenState {
    data class Confirmation(
        val pollIdentifier: PollIdentifier,
        val score: Int,
        val comment: String?
    ) : SurveyScreenState()

    data class ConfirmationWithProgress(
        val score: Int,
        val comment: String?
    ) : SurveyScreenState()

    data class Request(
        val pollIdentifier: PollIdentifier,
        val score: Int,
        val comment: String?
    ) : SurveyScreenState()

    object Cancel :
        SurveyScreenState() {
        override fun toString(): String = javaClass.simpleName
    }

}
