/*
 * Models a chart card as one of two variants that share id, view type, period title and title
 * size. ContentViewModel adds spending figures, currency, formatter and bar or pie data, while
 * ProgressViewModel holds only columns and callbacks. Both replace the data-class equals and
 * hashCode with hand-written ones. Lambda fields compare through their own equals, so models built
 * with separately created lambdas differ even when every value matches.
 */
package ru.quasano.money.pfm.qualaVex.periodSpendings.domain.model

import android.text.TextUtils
import app.datetime.format.MoneyFormatter
import ui.pfm.pie.PfmPieViewModel
import ru.quasano.money.core.model.YmCurrency
import java.math.BigDecimal

sealed class ChartCardViewModel {
    abstract val id: Int
    abstract val viewType: ChartItemViewType
    abstract val periodTitle: String
    abstract val isBigTitle: Boolean

    /**
     * Each column holds a label, a possibly null value and an optional click callback.
     * currencyAction and defaultChartType are var, so they can be reassigned after construction.
     */
    data class ContentViewModel(
        override val id: Int,
        override val viewType: ChartItemViewType,
        val columns: List<Triple<String, Float?, (() -> Unit)?>>,
        override val periodTitle: String,
        override val isBigTitle: Boolean,
        val showBottomPart: Boolean,
        val actionText: CharSequence,
        var currencyAction: () -> Unit,
        val spending: BigDecimal,
        val middleSpending: BigDecimal?,
        val currency: YmCurrency,
        val maxValue: Float,
        val barColor: Int,
        val currencyFormatter: MoneyFormatter,
        val pieChartViewModel: PfmPieViewModel?,
        var defaultChartType: () -> ChartType,
        val onChartTypeChanged: ((ChartType) -> Unit)?
    ) : ChartCardViewModel() {

        // defaultChartType is intentionally left out of equality and hashing
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ContentViewModel

            if (id != other.id) return false
            if (viewType != other.viewType) return false
            if (columns != other.columns) return false
            // TextUtils.equals compares content and accepts nulls, which matches
            // periodTitle.hashCode() below.
            if (!TextUtils.equals(periodTitle, other.periodTitle)) return false
            if (isBigTitle != other.isBigTitle) return false
            if (showBottomPart != other.showBottomPart) return false
            // Text is compared character by character, so two texts with equal characters but
            // different spans count as equal.
            if (!TextUtils.equals(actionText, other.actionText)) return false
            // currencyAction is a var that also feeds hashCode, so reassigning it changes both
            // results for an instance already stored in a hashed collection.
            if (currencyAction != other.currencyAction) return false
            // BigDecimal equality includes scale, so spending of 1.0 against 1.00 makes the models
            // unequal, and their hashes differ too.
            if (spending != other.spending) return false
            if (middleSpending != other.middleSpending) return false
            if (currency != other.currency) return false
            if (maxValue != other.maxValue) return false
            if (barColor != other.barColor) return false
            if (currencyFormatter != other.currencyFormatter) return false
            if (pieChartViewModel != other.pieChartViewModel) return false
            if (onChartTypeChanged != other.onChartTypeChanged) return false

            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps
            // silently. For id 2 the second step gives 62 + viewType.hashCode().
            var result = id
            result = 31 * result + viewType.hashCode()
            result = 31 * result + columns.hashCode()
            // Equality goes through TextUtils, so actionText hashes by its characters only, and
            // CharSequence types that compare equal also hash the same.
            result = 31 * result + periodTitle.hashCode()
            result = 31 * result + isBigTitle.hashCode()
            result = 31 * result + showBottomPart.hashCode()
            result = 31 * result + actionText.toString().hashCode()
            result = 31 * result + currencyAction.hashCode()
            result = 31 * result + spending.hashCode()
            // A null middleSpending contributes 0, the same as the later nullable fields.
            result = 31 * result + (middleSpending?.hashCode() ?: 0)
            result = 31 * result + currency.hashCode()
            result = 31 * result + maxValue.hashCode()
            result = 31 * result + barColor
            result = 31 * result + currencyFormatter.hashCode()
            result = 31 * result + (pieChartViewModel?.hashCode() ?: 0)
            result = 31 * result + (onChartTypeChanged?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Requires only id, periodTitle, columns and currencyAction. viewType defaults to PROGRESS,
     * isBigTitle and showBottomPart to true, and defaultChartType to a lambda returning BAR.
     * Unlike in ContentViewModel, column values here are never null.
     */
    data class ProgressViewModel(
        override val id: Int,
        override val viewType: ChartItemViewType = ChartItemViewType.PROGRESS,
        override val periodTitle: String,
        override val isBigTitle: Boolean = true,
        val showBottomPart: Boolean = true,
        var defaultChartType: () -> ChartType = { ChartType.BAR },
        val columns: List<Triple<String, Float, (() -> Unit)?>>,
        var currencyAction: () -> Unit
    ) : ChartCardViewModel() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProgressViewModel

            if (id != other.id) return false
            if (viewType != other.viewType) return false
            if (periodTitle != other.periodTitle) return false
            if (isBigTitle != other.isBigTitle) return false
            if (showBottomPart != other.showBottomPart) return false
            // Comparing defaultChartType here while the hash skips it still keeps the equals and
            // hashCode contract, since equal instances agree on every hashed field.
            if (defaultChartType != other.defaultChartType) return false
            if (columns != other.columns) return false
            if (currencyAction != other.currencyAction) return false

            return true
        }

        // defaultChartType is not part of the hash
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + viewType.hashCode()
            result = 31 * result + periodTitle.hashCode()
            result = 31 * result + isBigTitle.hashCode()
            result = 31 * result + showBottomPart.hashCode()
            result = 31 * result + columns.hashCode()
            result = 31 * result + currencyAction.hashCode()
            return result
        }
    }
}
