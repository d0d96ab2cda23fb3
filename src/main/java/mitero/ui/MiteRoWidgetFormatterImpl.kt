/*
 * Builds the text, icons and list items for the credit widget and payment schedule from balance
 * state, overdue rank and credit history. Two tests drive most methods: whether there is a current
 * overdue payment (a non-null rank) and whether the balance covers it. Amounts go through the
 * injected MoneyFormatter, either directly with two digits or through an AmountFormatter built
 * from it. Message sums are always labelled RUB. All fields are set at construction and never
 * change.
 */
package mitero.ui

import app.showcase.header.AmountFormatter
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import datetime.DateTime
import app.datetime.format.DateFormatter
import app.datetime.format.MoneyFormatter
import io.you.money.R
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import miteRo.CreditHistoryItem
import miteRo.CreditPaymentHistoryItem
import miteRo.CreditRepaymentScheduleItem
import miteRo.CreditTakenHistoryItem
import miteRo.MiteRoListItemViewModel
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.credit.model.miteRo.OverdueRank
import ru.quasano.money.payments.api.model.MonetaryAmount

internal class MiteRoWidgetFormatterImpl(
    private val context: Context,
    private val currencyFormatter: MoneyFormatter
) : MiteRoWidgetFormatter {

    /**
     * The pattern d MMMM gives an unpadded day and the full month name in the default locale, for
     * example 5 March. It is used only for message dates.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM")

    private val amountFormatter = AmountFormatter(context, currencyFormatter)

    /**
     * This is the fixed currency for every sum in getWidgetMessage, whatever currency the caller's
     * amounts came from.
     */
    private val rubCurrency = YmCurrency("RUB")

    override fun formatAmount(monetaryAmount: MonetaryAmount): CharSequence =
        amountFormatter.format(monetaryAmount.value, Currency.parseAlphaCode(monetaryAmount.currency.name))

    /**
     * With enough money the timer icon is shown for any rank. Otherwise the hammer appears only
     * for rank SIXTH, and every other rank, including null, gets the attention icon.
     */
    override fun getWidgetIconRes(isEnoughMoney: Boolean, overdueRank: OverdueRank?): Int {
        return if (isEnoughMoney) {
            R.drawable.identification_ic_timer_m
        } else {
            if (overdueRank == OverdueRank.SIXTH) R.drawable.ic_hammer_m else R.drawable.ic_attention_m
        }
    }

    override fun getWidgetTitle(
        isEnoughMoney: Boolean,
        overdueRank: OverdueRank?,
        @ColorInt color: Int?
    ): CharSequence? {
        // With a rank and enough money the early return gives null, so the rank title is looked up
        // only when funds are short.
        return if (overdueRank != null) {
            if (isEnoughMoney) return null
            val title = context.getString(
                when (overdueRank) {
                    OverdueRank.FIRST -> R.string.pos_credit_widget_title_overdue_rank_1
                    OverdueRank.SECOND -> R.string.pos_credit_widget_title_overdue_rank_2
                    OverdueRank.THIRD -> R.string.pos_credit_widget_title_overdue_rank_3
                    OverdueRank.FOURTH -> R.string.pos_credit_widget_title_overdue_rank_4
                    OverdueRank.FIFTH -> R.string.pos_credit_widget_title_overdue_rank_5
                    OverdueRank.SIXTH -> R.string.pos_credit_widget_title_overdue_rank_6
                }
            )
            // The color span covers the whole title, and its inclusive flags extend it to text
            // added at either end. The no-rank title below is returned plain, so color is ignored
            // there.
            if (color != null) {
                SpannableStringBuilder(title).apply {
                    setSpan(
                        ForegroundColorSpan(color), 0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                title
            }
        } else {
            // No rank and enough money leaves nothing to warn about, so there is no title.
            if (isEnoughMoney) {
                null
            } else {
                context.getString(R.string.pos_credit_widget_title_no_overdue_not_enough_funds)
            }
        }
    }

    /**
     * The color is resolved on each call, not cached.
     */
    override fun getAlertColor() = ContextCompat.getColor(context, R.color.color_type_alert)

    /**
     * This is the same amount text as formatAmount, passed as the format argument of the widget
     * amount string.
     */
    override fun formatPaymentAmount(monetaryAmount: MonetaryAmount): CharSequence {
        return context.getString(
            R.string.pos_credit_widget_amount,
            amountFormatter.format(monetaryAmount.value, Currency.parseAlphaCode(monetaryAmount.currency.name))
        )
    }

    /**
     * Each of the three history subtypes assigns all three locals before they are used. Only a
     * future repayment gets an interest hint and is marked checkable. Taken and paid entries get
     * neither.
     */
    override fun createScheduleItem(creditPaymentItem: CreditHistoryItem): MiteRoListItemViewModel {
        val description: String
        val detail: CharSequence?
        val checkable: Boolean
        when (creditPaymentItem) {
            is CreditTakenHistoryItem -> {
                description = context.getString(R.string.pos_credit_schedule_credit_taken)
                detail = null
                checkable = false
            }
            is CreditPaymentHistoryItem -> {
                description = context.getString(R.string.pos_credit_schedule_payment)
                detail = null
                checkable = false
            }
            is CreditRepaymentScheduleItem -> {
                description = context.getString(R.string.pos_credit_schedule_future_payment)
                detail = TextUtils.expandTemplate(
                    context.getText(R.string.pos_credit_schedule_future_payment_interest),
                    currencyFormatter.formatTwoDigits(
                        creditPaymentItem.interest.value,
                        YmCurrency(creditPaymentItem.interest.currency.name)
                    )
                )
                checkable = true
            }
        }

        // checkNotNull throws IllegalStateException if the cart drawable cannot be loaded. The
        // amount uses formatTwoDigits with the item's own currency, unlike formatAmount.
        return MiteRoListItemViewModel(
            icon = checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_cart_m)),
            amount = currencyFormatter.formatTwoDigits(
                creditPaymentItem.amount.value,
                YmCurrency(
                    creditPaymentItem.amount.currency.name
                )
            ),
            amountHint = detail,
            title = description,
            date = formatDate(creditPaymentItem.dateTime),
            futurePayment = checkable
        )
    }

    override fun getWidgetMessage(
        isEnoughMoney: Boolean,
        currentPaymentAmount: BigDecimal,
        penalty: BigDecimal,
        topUpAmount: BigDecimal,
        overdueRank: OverdueRank?,
        date: LocalDate?,
    ): CharSequence {
        // This picks one of four templates, and the argument order follows each template's slots.
        // Overdue with funds fills the current payment. Overdue without funds fills top-up, then
        // penalty. No overdue with funds fills date, then payment. No overdue without funds fills
        // payment, date, then top-up. A null date becomes an empty string.
        return if (overdueRank != null) {
            // текущий платеж существует
            if (isEnoughMoney) {
                //на балансе достаточно средств для оплаты текущей задолженности
                TextUtils.expandTemplate(
                    context.getText(R.string.pos_credit_widget_message_overdue_enough_funds),
                    currencyFormatter.formatTwoDigits(currentPaymentAmount, rubCurrency)
                )
            } else {
                //на балансе недостаточно средств для оплаты текущей задолженности
                TextUtils.expandTemplate(
                    context.getText(
                        when (overdueRank) {
                            OverdueRank.FIRST -> R.string.pos_credit_widget_message_overdue_rank_1
                            OverdueRank.SECOND -> R.string.pos_credit_widget_message_overdue_rank_2
                            OverdueRank.THIRD -> R.string.pos_credit_widget_message_overdue_rank_3
                            OverdueRank.FOURTH -> R.string.pos_credit_widget_message_overdue_rank_4
                            OverdueRank.FIFTH -> R.string.pos_credit_widget_message_overdue_rank_5
                            OverdueRank.SIXTH -> R.string.pos_credit_widget_message_overdue_rank_6
                        }
                    ),
                    currencyFormatter.formatTwoDigits(topUpAmount, rubCurrency),
                    currencyFormatter.formatTwoDigits(penalty, rubCurrency)
                )
            }
        } else {
            // текущего платежа нет
            if (isEnoughMoney) {
                //на балансе достаточно средств для оплаты ближайшего платежа
                TextUtils.expandTemplate(
                    context.getText(R.string.pos_credit_widget_message_no_overdue),
                    date?.format(dateFormatter) ?: "",
                    currencyFormatter.formatTwoDigits(currentPaymentAmount, rubCurrency)
                )
            } else {
                //на балансе недостаточно средств даже для оплаты ближайшего платежа
                TextUtils.expandTemplate(
                    context.getText(R.string.pos_credit_widget_message_no_overdue_not_enough_funds),
                    currencyFormatter.formatTwoDigits(currentPaymentAmount, rubCurrency),
                    date?.format(dateFormatter) ?: "",
                    currencyFormatter.formatTwoDigits(topUpAmount, rubCurrency)
                )
            }
        }
    }

    /**
     * The month is passed as monthValue minus one, so March (3) becomes 2, with hour and minute
     * set to zero. The result is then printed in the full date format.
     */
    fun formatDate(dateTime: LocalDate): CharSequence =
        DateFormatter.format(
            DateTime.of(dateTime.year, dateTime.monthValue - 1, dateTime.dayOfMonth, 0, 0),
            DateFormatter.fullDateFormat
        )
}
