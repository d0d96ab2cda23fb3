/*
 * Pairs a card screen action with the string and drawable resource ids shown for it.
 */
package pin.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cards.action.CardScreenAction

data class CardActionItem(
    val action: CardScreenAction,
    @StringRes
    val textRes: Int,
    @DrawableRes
    val iconRes: Int,
)
