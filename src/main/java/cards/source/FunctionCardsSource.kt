package cards.source

import api.result.Outcome
import cards.linked.ElsaRo2

/**
 * Delegates each load to the supplied function, calling it anew on every request without caching.
 */
internal class FunctionCardsSource(private val requestCards: () -> Outcome<List<ElsaRo2>>) : CardsSource {

    override fun loadCards(): Outcome<List<ElsaRo2>> = requestCards()
}
