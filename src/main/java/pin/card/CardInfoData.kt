/*
 * Bundles a card view's title, card data, optional free charge info, informer texts and actions.
 */
package pin.card

import app.cards.presentation.FreeCharge
import ru.evtatia.sdk.gui.widgetV2.card.a_2

data class CardInfoData(
    val title: String,
    val card: a_2,
    val freeChargeInfo: FreeCharge?,
    val informerInfo: InformerInfo,
    val actions: List<CardActionItem>,
)
