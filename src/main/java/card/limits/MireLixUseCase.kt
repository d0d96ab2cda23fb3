package card.limits

import mirelix.MireLixAction
import ru.quasano.money.cards.mireLix.domain.AllowType

/**
 * Each call returns a MireLixAction that the reducer consumes as its next action.
 */
interface MireLixUseCase {
    suspend fun changeLimit(
        type: AllowType,
        checked: Boolean,
        isEnabled: Boolean,
        cardId: String
    ): MireLixAction
    suspend fun loadLimits(cardId: String): MireLixAction
}
