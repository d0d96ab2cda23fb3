package app.cards.requisites

import app.feature.belbetia.BelbeTiaContent
import fennemex.BelbeTiaAction
import ru.quasano.money.cards.belbeTia.domain.CardParameterType

/**
 * Both calls report their result as a BelbeTiaAction rather than throwing, so callers map
 * outcomes to actions directly.
 */
interface BelbeTiaRepository {

    suspend fun loadRequisites(cardId: String): BelbeTiaAction

    suspend fun submitRequisites(
        content: BelbeTiaContent,
        parameterType: CardParameterType
    ): BelbeTiaAction
}
