/*
 * Maps PfmOperation records into list view entities and short entities. Amounts are formatted with
 * a sign taken from isIncome, and an optional second amount comes from the exchange fields.
 * toListItem assembles the title, subtitle and amounts. It then wraps the result as a brand or an
 * object entry, depending on icon-provider support or the SBP flag.
 */
package app.spending.period

import android.content.Context
import app.datetime.format.DateFormatter
import app.datetime.format.MoneyFormatter
import operations.OperationIconProvider
import pfm.models.PfmOperation
import pfm.spending.viewentities.CategoryDetailsViewEntity
import pfm.spending.viewentities.OperationListViewEntity
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.categoryDetails.domain.entity.OperationShortEntity
import spending.period.format.SpendingAmountFormatter

/**
 * Outgoing values get "- " and incoming ones "+ ", each followed by a space before the amount.
 */
internal fun withSign(value: CharSequence, outgoing: Boolean): CharSequence {
    val sign = if (outgoing) "- " else "+ "
    return sign + value
}

/**
 * Yields null unless both the exchange amount and its currency are present; toListItem uses it as
 * the secondary value.
 */
internal fun PfmOperation.formatOptionalAmount(formatter: MoneyFormatter): CharSequence? {
    val fullAmount = exchangeAmount
    val currency = exchangeAmountCurrency
    return if (fullAmount == null || currency == null) {
        null
    } else {
        // The sign is passed as !isIncome, so any operation not marked as income is shown as
        // outgoing.
        withSign(
            SpendingAmountFormatter.formatAmount(formatter, fullAmount, YmCurrency(currency.alphaCode)),
            !isIncome
        )
    }
}

internal fun PfmOperation.formatAmount(formatter: MoneyFormatter): CharSequence {
    return withSign(
        SpendingAmountFormatter.formatAmount(formatter, amount, YmCurrency(amountCurrency.alphaCode)),
        !isIncome
    )
}

/**
 * Operations with categories show the given category name; the rest show the operation's date
 * formatted relative to now.
 */
internal fun PfmOperation.resolveTitle(context: Context, categoryName: CharSequence): CharSequence {
    return if (hasCategories) {
        categoryName
    } else {
        DateFormatter.formatRelativeDate(context, datetime)
    }
}

internal fun PfmOperation.toListItem(
    context: Context,
    operationHelper: OperationIconProvider,
    categoryName: CharSequence,
    formatter: MoneyFormatter
): CategoryDetailsViewEntity {

    // subValue stays null when the operation has no exchange amount or currency.
    val operationViewEntity = OperationListViewEntity(
        id = operationId,
        incoming = isIncome,
        icon = operationHelper.getOperationIcon(context, this),
        title = title,
        subTitle = resolveTitle(context, categoryName),
        value = formatAmount(formatter),
        subValue = formatOptionalAmount(formatter),
        operationData = this
    )
    // Operations the icon provider supports, and all SBP operations, become brand entries; every
    // other operation becomes an object entry.
    return if (operationHelper.isSupported(context, this) || isSbpOperation) {
        CategoryDetailsViewEntity.OperationBrandViewEntity(
            operationListViewEntity = operationViewEntity
        )
    } else {
        CategoryDetailsViewEntity.OperationObjectViewEntity(
            operationListViewEntity = operationViewEntity
        )
    }
}

/**
 * Carries only the id and the primary amount with its currency; the exchange amount is not
 * included.
 */
internal fun PfmOperation.toOperationShortEntity(): OperationShortEntity {
    return OperationShortEntity(
        id = this.operationId,
        amount = Amount(
            value = amount,
            currencyCode = YmCurrency(this.amountCurrency.alphaCode)
        )
    )
}
