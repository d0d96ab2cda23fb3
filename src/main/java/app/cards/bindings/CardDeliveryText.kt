/*
 * Gives the delivery status text for an ISSUED card and an empty string for any other state; the
 * text is built before the state is checked.
 */
package app.cards.bindings

import android.content.Context
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.CardStateTypeEntity

fun CardInfoEntity.getIssuedCardSubtitle(context: Context): String {
    return with(CardItemFactory) { getDeliveryStatusText(context) }
        .takeIf { state == CardStateTypeEntity.ISSUED }
        .orEmpty()
}
