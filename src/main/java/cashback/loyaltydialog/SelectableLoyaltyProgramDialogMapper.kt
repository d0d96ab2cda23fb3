/*
 * Builds the selectable loyalty program dialog content from a loyalty program, turning acceptance
 * off when that program is already the current one.
 */
package cashback.loyaltydialog

import app.loyalty.mapping.LoyaltyProgramDomain
import common.extensions.parseColorOrNull
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

internal fun LoyaltyProgramDomain.toSelectableLoyaltyProgramDialogContent(
    acceptConditions: String?,
    acceptButtonLabel: String? = null
): SelectableLoyaltyProgramDialogContent {
    // An explicit label wins; otherwise only a true isCurrentLoyaltyProgram picks the disabled
    // title, while false or null picks the enabled one.
    val label = acceptButtonLabel ?: if (isCurrentLoyaltyProgram == true) {
        acceptButtonTitleDisabled
    } else {
        acceptButtonTitleEnabled
    }
    return SelectableLoyaltyProgramDialogContent(
        type = type,
        title = title,
        description = description,
        imageUrl = detailsImageUrl,
        acceptLabel = label,
        enable = isCurrentLoyaltyProgram != true,
        stubColor = dialogBackgroundColor?.parseColorOrNull(),
        acceptConditions = acceptConditions
    )
}
