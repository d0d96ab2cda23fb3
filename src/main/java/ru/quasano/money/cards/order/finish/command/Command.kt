package ru.quasano.money.cards.order.finish.command

import api.result.Outcome
import app.cards.googlepay2.CardGooglePayTokenizationState
import app.cards.issue.CardIssueResultResponse
import googlePayCryptogram.CardGooglePayCryptogramResponse

/**
 * Commands executed by [OrderCardFinishCommandProcessor]
 */
sealed class Command<R, ACTION>(override val transform: (R) -> ACTION) : ru.evtatia.sdk.march.Command<R, ACTION> {

    /**
     * Loads the issuance status, the card info and the tokenization state of the card
     */
    data class LoadRecommendationsCommand<ACTION>(
            override val transform: (CardIssueResultResponse) -> ACTION,
            val cardId: String,
            val issuanceRequestId: String
    ) : Command<CardIssueResultResponse, ACTION>(transform)

    /**
     * Gets the card cryptogram for Google Pay
     */
    data class GetCardCryptogramCommand<ACTION>(
            override val transform: (Outcome<CardGooglePayCryptogramResponse>) -> ACTION,
            val cardId: String) : Command<Outcome<CardGooglePayCryptogramResponse>, ACTION>(transform)

    /**
     * Loads the tokenization state of the card
     */
    data class UpdateCardTokenizationStateCommand<ACTION>(
            override val transform: (Outcome<CardGooglePayTokenizationState>) -> ACTION,
            val cardId: String) : Command<Outcome<CardGooglePayTokenizationState>, ACTION>(transform)
}
