package loyaltyprogram

import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

/**
 * A loyalty program in the list of programs the user may switch to.
 *
 * @param type program type, its id
 * @param imageUrl program logo; blank when there is none
 * @param title short program name
 * @param subtitle short program description
 * @param isEnabled whether this is the user's current program
 * @param content what the program dialog shows when the item is tapped
 */
data class LoyaltyProgramItem(
    val type: String,
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val isEnabled: Boolean,
    val content: SelectableLoyaltyProgramDialogContent
)
