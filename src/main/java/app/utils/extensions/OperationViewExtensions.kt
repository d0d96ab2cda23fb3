/*
 * Builds display pieces for an operation: a signed, currency-formatted amount string and the
 * operation, showcase and in-progress icons. getAmountText chains formatAmount into formatSign,
 * and the icon helpers pass the two storage objects on to ShowcaseHelper.
 */
package app.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.appcompat.content.res.AppCompatResources
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import io.you.money.R
import currency.convert.toYmCurrency
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.ShowcaseHelper

/**
 * Prefixes a sign and a space: the value "100" gives "- 100" when outgoing and "+ 100" otherwise.
 */
fun formatSign(value: CharSequence, outgoing: Boolean): CharSequence {
    val sign = if (outgoing) "- " else "+ "
    return SpannableStringBuilder(sign).append(value)
}

/**
 * The helper's nullable result is asserted non-null, so a null drawable throws
 * NullPointerException here.
 */
fun Operation.getIcon(
    context: Context,
    showcaseReferenceRepository: ShowcaseDao,
    showcaseRepresentationRepository: LocalCategoriesStorage
): Drawable =
    ShowcaseHelper.getOperationDrawable(
        context, showcaseReferenceRepository, showcaseRepresentationRepository, this
    )!!

/**
 * Same non-null assertion as getIcon.
 */
fun getShowcaseIcon(
    context: Context,
    showcaseReferenceRepository: ShowcaseDao,
    showcaseRepresentationRepository: LocalCategoriesStorage,
    patternId: String?, groupId: String?,
    isIncoming: Boolean, isSbpOperation: Boolean
): Drawable =
    ShowcaseHelper.createShowcaseDrawable(
        context, showcaseReferenceRepository, showcaseRepresentationRepository,
        patternId, groupId, isIncoming, isSbpOperation
    )!!


private fun formatAmount(
    formatter: MoneyFormatter,
    amount: BigDecimal,
    currency: YmCurrency
): CharSequence {
    return formatter.formatWithCurrencyCode(amount, currency)
}

/**
 * Only an income still in progress gets the lock icon; null means no icon.
 */
fun getInProgressIcon(context: Context, isIncomeInProgress: Boolean): Drawable? {
    return if (isIncomeInProgress) {
        AppCompatResources.getDrawable(context, R.drawable.ic_lock_s)
    } else {
        null
    }
}

val Operation.isIncoming: Boolean
    get() = direction == Operation.Direction.INCOMING

/**
 * Only OUTGOING gets the minus sign; any other direction is shown with a plus.
 */
fun Operation.getAmountText(currencyFormatter: MoneyFormatter) =
    formatSign(
        formatAmount(currencyFormatter, amount, amountCurrency.toYmCurrency()),
        direction == Operation.Direction.OUTGOING
    ).toString()
