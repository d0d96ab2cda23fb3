/*
 * Adapts a plain function into a CardsSource; each loadCards call invokes it again.
 */
package cards.source

import api.result.Outcome
import cards.linked.LinkedCard

internal class FunctionCardsSource(private val requestCards: () -> Outcome<List<LinkedCard>>) : CardsSource {

    override fun loadCards(): Outcome<List<LinkedCard>> = requestCards()
}
