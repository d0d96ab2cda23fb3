package cards.issuing

import api.result.Outcome
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.contactless.ContactlessCard

/**
 * Card list access; only loadCards reports failure, the other getters return plain lists.
 */
interface CardsState {
    fun loadCards(): Outcome<List<CardInfoEntity>>
    fun getContactlessCards(): List<ContactlessCard>
    fun getCards(): List<CardInfoEntity>
    fun isCacheValid(): Boolean
}
