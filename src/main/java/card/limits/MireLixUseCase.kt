package card.limits

import mirelix.MireLixState
import ru.quasano.money.cards.mireLix.domain.AllowType

/**
 * Each call returns a MireLixState that the reducer consumes as its next action.
 */
interface MireLixUseCase {
    suspend fun changeLimit(
        type: AllowType,
        checked: Boolean,
        isEnabled: Boolean,
        cardId: String
    ): MireLixState
    suspend fun loadLimits(cardId: String): MireLixState
}
