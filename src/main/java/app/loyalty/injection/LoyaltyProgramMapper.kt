/*
 * Builds presentation models for the loyalty program launcher from two sources. A program's domain
 * data becomes a cashback program card carrying its selection dialog. An error launcher state
 * becomes a generic error view state. Both are stateless extension functions: Android context or
 * resources resolve the localized strings, and the caller supplies the in-progress flag.
 */
package app.loyalty.injection

import android.content.Context
import android.content.res.Resources
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.loyalty.mapping.LoyaltyProgramDomain
import app.resources.first.IconResources
import cashback.card.CashbackProgramCardViewEntity
import common.extensions.parseColorOrNull
import ids.CategoryStrings
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

internal fun LoyaltyProgramDomain.toLoyaltyProgramItem(
    context: Context,
    isInProgress: Boolean
): CashbackProgramCardViewEntity {
    // A missing current-program flag counts as not selected, so such a program gets an enabled
    // dialog with the enabling label.
    val isSelected = isCurrentLoyaltyProgram ?: false
    // The card and its dialog share the program type as identifier; each color string goes through
    // parseColorOrNull only when present, otherwise the color stays null.
    return CashbackProgramCardViewEntity(
            id = type,
            imageUrl = logoImageUrl,
            title = title,
            description = descriptionForCard,
            turnOnText = context.getString(CategoryStrings.cashback_program_more_action),
            isInProgress = isInProgress,
            backgroundColor = cardBackgroundColor?.parseColorOrNull(),
            fontColor = cardFontColor?.parseColorOrNull(),
            buttonColor = cardButtonBackgroundColor?.parseColorOrNull(),
            buttonFontColor = cardButtonFontColor?.parseColorOrNull(),
            dialog = SelectableLoyaltyProgramDialogContent(
                type = type,
                title = title,
                description = description,
                imageUrl = detailsImageUrl,
                acceptLabel = if (isSelected) {
                    // A program that is already current shows the domain-supplied disabled title,
                    // and enable below becomes false.
                    acceptButtonTitleDisabled
                } else {
                    context.getString(CategoryStrings.cashback_enabling_action)
                },
                enable = isSelected.not(),
                stubColor = dialogBackgroundColor?.parseColorOrNull(),
                // Programs listed here are offered while cashback is off, so no current program's
                // conditions apply to the switch.
                acceptConditions = null
            )
    )
}

internal fun LoyaltyProgramLauncherState.Error.toErrorContent(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider
): ViewState.Error {
    return ViewState.Error(
            description = errorMessageRepository.getFailureMessage(failure).toString(),
            actionText = resources.getString(CoreStrings.error_action),
            icon = IconResources.error_icon
    )
}
