package app.cards.flow

import cards.action.CardActionState
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Each operation reports its outcome as a CardActionState, including failures, instead of
 * throwing.
 */
interface CardActions {

    suspend fun setPin(
        card: CardInfoEntity,
        pin: String,
        pinRequest: SetPinRequestDomain?
    ): CardActionState

    suspend fun suspendCard(card: CardInfoEntity): CardActionState

    suspend fun loadPackage(): CardActionState

    /**
     * withReopen picks between reloading the card and finishing the closed-card flow.
     */
    suspend fun reopenCard(
        card: CardInfoEntity,
        withReopen: Boolean
    ): CardActionState

    suspend fun loadCardStatus(card: CardInfoEntity): CardActionState
}
