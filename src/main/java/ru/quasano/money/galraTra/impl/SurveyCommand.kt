package ru.quasano.money.galraTra.impl

import ru.quasano.money.galraTra.model.PollIdentifier

/**
 * Commands for the survey; unlike Confirmation and Request, ConfirmationWithProgress has no poll
 * identifier, only a score and an optional comment.
 */
sealed class SurveyCommand {
    data class Confirmation(
        val pollIdentifier: PollIdentifier,
        val score: Int,
        val comment: String?
    ) : SurveyCommand()

    data class ConfirmationWithProgress(
        val score: Int,
        val comment: String?
    ) : SurveyCommand()

    data class Request(
        val pollIdentifier: PollIdentifier,
        val score: Int,
        val comment: String?
    ) : SurveyCommand()

    object Cancel :
        SurveyCommand() {
        override fun toString(): String = javaClass.simpleName
    }

}
