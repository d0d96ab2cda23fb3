package contactless.payment

import pin.card.SetPinRequestDomain
import ru.quasano.money.card.contactless.ContactlessEvent
import ru.quasano.money.contactless.McbpContactlessCard

/**
 * Operations of the contactless card screen; each returns the event that the screen's business
 * logic handles next.
 */
interface ContactlessDetailsInteractor {

    /**
     * Sets a new PIN for the card with the request received from [activateCard].
     */
    suspend fun submitPin(
        card: McbpContactlessCard,
        pin: String,
        pinRequest: SetPinRequestDomain?
    ): ContactlessEvent

    /**
     * Requests the data needed to change the card's PIN.
     */
    suspend fun activateCard(card: McbpContactlessCard): ContactlessEvent

    /**
     * Blocks the card and removes it from the device.
     */
    suspend fun deactivateCard(card: McbpContactlessCard): ContactlessEvent

    /**
     * Loads the contactless card of the current account.
     */
    suspend fun getContactlessCard(): ContactlessEvent
}
