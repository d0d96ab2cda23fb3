/*
 * Maps each details card type to its API card type; YM_CARD becomes PLASTIC, and the others keep
 * their names.
 */
package app.cards.presentation

import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.entity.DetailsCardType

internal fun DetailsCardType.toYmCardType(): YmCardType {
    return when (this) {
        DetailsCardType.YM_CARD -> YmCardType.PLASTIC
        DetailsCardType.VIRTUAL -> YmCardType.VIRTUAL
        DetailsCardType.STICKER -> YmCardType.STICKER
    }
}
