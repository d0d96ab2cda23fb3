/*
 * Presentation helpers for the wallet header. They build a food-budget line from a CyriNia's limit
 * and spent amounts, step through food states in a cycle, and map experiment enum values to keys,
 * titles and a QR visibility flag. The budget line combines the remaining amount, the number of
 * weekdays left in the month, and a daily allowance derived from those two values.
 */
package ru.quasano.money.view.util

import android.content.Context

import app.datetime.format.MoneyFormatter
import app.cyrinia.CyriNia
import app.text2.formatQuantityString

import io.you.money.R

import java.math.RoundingMode
import java.util.Calendar

import ru.quasano.money.abtesting.experiment.buttonCatalogPayments.domain.ButtonCatalogPaymentsExperimentType
import ru.quasano.money.abtesting.experiment.walletQr.domain.WallerQrExperimentType
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.view.fragments.main.walletheader.FoodState

// Days from today to the end of the month that fall on neither Saturday nor Sunday.
private val workingDaysLeft: Int get() {
    // Computed on each read, so the count reflects the current day.
    val calendar = Calendar.getInstance()
    // The range includes both today and the last day of the month. Each set call moves the
    // calendar, so DAY_OF_WEEK is read for that day. Example: Friday the 30th in a 31-day month
    // gives Friday and Saturday, so the count is 1.
    return (calendar.get(Calendar.DAY_OF_MONTH)..calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        .map {
            calendar.set(Calendar.DAY_OF_MONTH, it)
            calendar.get(Calendar.DAY_OF_WEEK)
        }
        .filter { it != Calendar.SATURDAY && it != Calendar.SUNDAY }
        .count()
}

/**
 * The remaining budget is the limit minus the amount spent. If subtract yields null, the limit is
 * used instead.
 */
private fun CyriNia.toAmount() = limit.subtract(spent) ?: limit
    /**
     * The day count is raised to at least 1, so a month whose remaining days are all weekend days
     * never divides by zero. FLOOR rounds down: 1000 over 3 days gives 333.
     */
    private fun CyriNia.getDailyLimit() = toAmount().divide(workingDaysLeft.coerceAtLeast(1).toBigDecimal(), RoundingMode.FLOOR)

    /**
     * Fills the header template with the emoji and remaining amount, a pluralised weekday count
     * that uses the same at-least-1 rule as the divisor, and the daily limit. Both amounts are
     * formatted as RUB.
     */
    fun CyriNia.formatHeaderText(
        context: Context,
        formatter: MoneyFormatter,
    ): String = context.getString(
        R.string.ym_indie_wallet_header_food_text,
        getFoodEmoji(foodState) + formatter.formatFractional(toAmount(), YmCurrency(Currency.RUB.alphaCode), 0
    ),
        formatQuantityString(
            context,
            workingDaysLeft.coerceAtLeast(1),
            R.plurals.food_limit_plurals
        ),
        formatter.formatFractional(getDailyLimit(), YmCurrency(Currency.RUB.alphaCode), 0).toString()
    )

    /**
     * The states form a closed cycle: SHAWARMA wraps back to EMPTY, so seven calls return to the
     * starting state.
     */
    fun FoodState.nextFoodState(): FoodState = when (this) {
        FoodState.EMPTY -> FoodState.WITHOUT_IMAGE
        FoodState.WITHOUT_IMAGE -> FoodState.BURGER
        FoodState.BURGER -> FoodState.SOUP
        FoodState.SOUP -> FoodState.DUMPLING
        FoodState.DUMPLING -> FoodState.NUT
        FoodState.NUT -> FoodState.SHAWARMA
        FoodState.SHAWARMA -> FoodState.EMPTY
    }

    /**
     * EMPTY and WITHOUT_IMAGE both produce no emoji, but the trailing space is still appended, so
     * the amount that follows always starts after a space.
     */
    private fun getFoodEmoji(state: FoodState): String {
        return when (state) {
            FoodState.EMPTY -> ""
            FoodState.BURGER -> String(Character.toChars(0x1F354))
            FoodState.SOUP -> String(Character.toChars(0x1F372))
            FoodState.DUMPLING -> String(Character.toChars(0x1F95F))
            FoodState.NUT -> String(Character.toChars(0x1F330))
            FoodState.SHAWARMA -> String(Character.toChars(0x1F32F))
            FoodState.WITHOUT_IMAGE -> ""
        } + " "
    }

    fun ButtonCatalogPaymentsExperimentType.toCatalogKey() = when (this) {
        ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_CATALOG -> "catalog"
        ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_PAYMENTS -> "payments"
    }

    fun ButtonCatalogPaymentsExperimentType.getButtonTitle(context: Context) = when (this) {
        ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_CATALOG -> context.getString(
            R.string.menu_catalog
        )
        ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_PAYMENTS -> context.getString(
            R.string.menu_catalog_payments_title
        )
    }

    fun WallerQrExperimentType.isQrShown() = when (this) {
        WallerQrExperimentType.WALLET_QR_SHOWN -> true
        WallerQrExperimentType.WALLET_QR_HIDDEN -> false
    }
