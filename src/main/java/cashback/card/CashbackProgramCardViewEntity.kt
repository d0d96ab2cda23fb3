/*
 * Immutable display model for one cashback program card: its texts, image address, in-progress
 * flag, optional colors as Int values and the dialog content tied to the card.
 */
package cashback.card

import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

data class CashbackProgramCardViewEntity(
    val id: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val turnOnText: String,
    val isInProgress: Boolean,
    val backgroundColor: Int?,
    val fontColor: Int?,
    val buttonColor: Int?,
    val buttonFontColor: Int?,
    val dialog: SelectableLoyaltyProgramDialogContent
)
