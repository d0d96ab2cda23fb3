/*
 * Contract for loading linked cards, wrapped in an Outcome result.
 */
package cards.source

import api.result.Outcome
import cards.linked.LinkedCard

interface CardsSource {
    fun loadCards(): Outcome<List<LinkedCard>>
}
