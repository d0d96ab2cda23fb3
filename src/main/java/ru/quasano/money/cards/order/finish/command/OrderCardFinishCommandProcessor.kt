/*
 * Runs one command per process call by fetching data from the issuing and details services and
 * passing the result to the command's transform, which turns it into a CardTokenizationAction. The
 * processor keeps no state between calls.
 */
package ru.quasano.money.cards.order.finish.command

import cards.tokenization.CardTokenizationAction
import app.cards.issue.CardIssueResultResponse
import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService

class OrderCardFinishCommandProcessor(
        private val cardRepository: CardIssuingService,
        private val tokenizationRepository: CardDetailsService
) {

    /**
     * Dispatch goes by the command's concrete subtype, and any command other than the three
     * handled here ends in IllegalStateException.
     */
    suspend fun process(command: ru.evtatia.sdk.march.Command<*, out CardTokenizationAction>): CardTokenizationAction {
        return when (command) {
            is Command.LoadRecommendationsCommand -> {
                // The three loads run one after another, so the total wait is their sum; cardInfo
                // holds the issuance status and recommendations holds the card info.
                val cardInfo = cardRepository.getIssuanceStatus(command.issuanceRequestId)
                val recommendations = cardRepository.getCardInfo(command.cardId)
                val tokenizationState = tokenizationRepository.loadCardState(command.cardId)
                command.transform(CardIssueResultResponse(cardInfo, recommendations, tokenizationState))
            }
            is Command.GetCardCryptogramCommand -> {
                // The result from loadCard reaches the transform unchanged.
                val res = tokenizationRepository.loadCard(command.cardId)
                command.transform(res)

            }
            is Command.UpdateCardTokenizationStateCommand -> {
                val res = tokenizationRepository.loadCardState(command.cardId)
                command.transform(res)
            }
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
