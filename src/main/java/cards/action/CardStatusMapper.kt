/*
 * Maps a card to the informer text on the card screen: a blocked-card notice, or else the
 * formatted prolongated close date.
 */
package cards.action

import android.content.Context
import cards.mapping.formatProlongatedCloseDate
import valrinia.StringRes2
import pin.card.InformerInfo
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardStateTypeEntity

fun buildCardStatus(context: Context, card: CardInfoEntity): InformerInfo {
    // Only BLOCKED is singled out, and any other state falls back to the close date. The second
    // InformerInfo argument is null in both branches.
    return if (card.state == CardStateTypeEntity.BLOCKED) {
        InformerInfo(
            context.getString(StringRes2.cardBlocked),
            null
        )
    } else {
        InformerInfo(
            formatProlongatedCloseDate(
                context,
                card.prolongatedCloseDate
            ),
            null
        )
    }
}
