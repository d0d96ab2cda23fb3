/*
 * Declares the card screen's suspending operations: setting a PIN, suspending a card, loading the
 * package, closing a card with or without a reopen, and loading the PIN status, each taking the
 * current card where one applies.
 */
package app.cards.flow

import cards.action.CardScreenAction
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Each operation reports its outcome as a CardScreenAction, including failures, instead of
 * throwing.
 */
interface CardActions {

    suspend fun setPin(
        card: CardInfoEntity,
        pin: String,
        pinRequest: SetPinRequestDomain?
    ): CardScreenAction

    suspend fun suspendCard(card: CardInfoEntity): CardScreenAction

    suspend fun loadPackage(): CardScreenAction

    suspend fun reopenCard(
        card: CardInfoEntity,
        withReopen: Boolean
    ): CardScreenAction

    suspend fun loadCardStatus(card: CardInfoEntity): CardScreenAction
}
