/*
 * Turns a CardLimit into an adapter row, resolving localized title and subtitle from its allow
 * type. The reason code is checked first: it can replace the subtitle and disable the row, or drop
 * the limit entirely.
 */
package cards.mirelix.item

import android.content.res.Resources
import valrinia.StringRes2
import ru.quasano.money.cards.mireLix.domain.AllowType

internal fun CardLimit.toAdapterItem(resources: Resources): CardLimitAdapterItem? {
    // The when yields a subtitle override and the enabled flag; a null subtitle means the type's
    // default subtitle is used below.
    val (subtitle, isEnabled) = when (notEditableReasonCode) {
        "TOKENIZATION_REQUIRED" -> {
            // For example, a limit with this code gets the tokenization text as its subtitle and
            // isEnable false, whatever its editable flag says.
            resources.getString(StringRes2.card_limit_tokenization_required) to false
        }
        // such a limit gets no adapter item
        "TOKENIZATION_UNAVAILABLE" -> {
            return null
        }

        else -> null to true
    }

    return CardLimitAdapterItem(
        type = type,
        title = titleFor(resources, type),
        subtitle = subtitle ?: subtitleFor(resources, type, editable),
        isEditable = editable,
        checked = checked,
        inProgress = inProgress,
        isEnable = isEnabled
    )
}

private fun subtitleFor(
    resources: Resources,
    type: AllowType,
    isEnabled: Boolean
): String =
    when (type) {
        // The when has no else branch, so any new AllowType value stops compiling until it gets a
        // subtitle here.
        AllowType.WITHDRAW_CASH -> resources.getString(StringRes2.withdraw_cash_allow_subtitle)
        AllowType.PAY_THROUGH_TERMINAL -> resources.getString(StringRes2.pay_through_terminal_allow_subtitle)
        AllowType.PAY_THROUGH_INTERNET -> resources.getString(StringRes2.pay_through_internet_allow_subtitle)
        AllowType.CARD_TO_CARD -> resources.getString(StringRes2.card_to_card_allow_subtitle)
    }

private fun titleFor(
    resources: Resources,
    type: AllowType
): String =
    when (type) {
        // Same exhaustive mapping as the subtitles, one title string per allow type.
        AllowType.WITHDRAW_CASH -> resources.getString(StringRes2.withdraw_cash_allow_title)
        AllowType.PAY_THROUGH_TERMINAL -> resources.getString(StringRes2.pay_through_terminal_allow_title)
        AllowType.PAY_THROUGH_INTERNET -> resources.getString(StringRes2.pay_through_internet_allow_title)
        AllowType.CARD_TO_CARD -> resources.getString(StringRes2.card_to_card_allow_title)
    }
