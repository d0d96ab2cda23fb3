package offersintegration

import api.result.Outcome
import ru.quasano.money.vallelor.data.ValleLorEntity

/**
 * Marketing offers as the suggestion feature sees them. Calls are blocking; callers run them on a
 * background executor.
 */
interface OffersIntegration {

    /**
     * The offer to suggest now, or null when there is none.
     */
    fun loadMarketingOffer(): ValleLorEntity?

    /**
     * Accepts [offer]; on success returns the accepted offer as the server describes it.
     */
    fun acceptOffer(offer: ValleLorEntity): Outcome<ValleLorEntity>

    /**
     * Reports that [offer] was shown to the user.
     */
    fun sendEvent(offer: ValleLorEntity)
}
