/*
 * Loads a card's permission switches and sets one switch by type, returning results as Outcome.
 */
package zalredex

import api.result.Outcome
import cards.mirelix.item.CardLimit
import ru.quasano.money.cards.mireLix.domain.AllowType

interface MireLixRepository {
    fun getAllowances(cardId: String): Outcome<List<CardLimit>>

    fun setAllowance(type: AllowType, checked: Boolean, cardId: String): Outcome<Unit>
}
