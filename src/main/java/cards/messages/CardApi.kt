package cards.messages

import api.result.Outcome
import app.cards.presentation.HceCardModel
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

/**
 * Operations on one card of the card info screen: PIN, suspending, closing and the HCE card.
 * Every call reports its result as an [Outcome] instead of throwing.
 */
interface CardApi {

    /**
     * Closes the HCE (virtual contactless) card with [cardId].
     */
    fun closeHceCard(cardId: String): Outcome<Unit>

    /**
     * Sets [pin] for the card the PIN [request] was issued for.
     */
    fun setPin(request: SetPinRequestDomain, pin: String): Outcome<Unit>

    /**
     * Requests a PIN change for the card with [id]; the request returned is what [setPin] takes.
     */
    fun requestChangePin(id: String): Outcome<SetPinRequestDomain>

    /**
     * Closes the card with [id] and returns the closed card.
     */
    fun closeCard(id: String): Outcome<CardInfoEntity>

    /**
     * Loads the additional data of the HCE card with [cardId].
     */
    suspend fun getAdditionalInfoHceCard(cardId: String): Outcome<HceCardModel>

    /**
     * Suspends (blocks) the card with [id] and returns the card in its new state.
     */
    fun suspendCard(id: String): Outcome<CardInfoEntity>
}
