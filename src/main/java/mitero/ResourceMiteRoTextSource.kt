/*
 * Produces the titles and the status message from string resources. It picks one of four message
 * templates by whether an overdue rank is set and whether there is enough money. Each amount is
 * formatted with two digits in RUB, then substituted into the template by
 * TextUtils.expandTemplate, which fills the ^1 and ^2 placeholders.
 */
package mitero

import android.content.res.Resources
import android.text.TextUtils
import app.datetime.format.MoneyFormatter
import io.you.money.R
import org.threeten.bp.format.DateTimeFormatter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.credit.model.miteRo.OverdueRank

class ResourceMiteRoTextSource(
    private val resources: Resources,
    private val currencyFormatter: MoneyFormatter
) : MiteRoTextSource {

    /**
     * Titles are read from resources on each access and are not cached.
     */
    override val activeTitle: String
        get() = resources.getString(R.string.all_accounts_pos_credit_active_title)

    override val title: String
        get() = resources.getString(R.string.all_accounts_pos_credit_title)

    /**
     * The pattern gives the unpadded day of month and the full month name, in the default locale
     * because no locale is given.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMMM")

    override fun formatMessage(info: MiteRoInfo): String {
        // No overdue: the template takes the formatted date as ^1 and an amount as ^2; a null date
        // becomes an empty string.
        if (info.overdueRank == null) {
            return if (info.isEnoughMoney) {
                TextUtils.expandTemplate(
                    resources.getText(R.string.all_accounts_pos_credit_no_overdue_message),
                    info.date?.format(dateFormatter) ?: "",
                    currencyFormatter.formatTwoDigits(info.currentPaymentAmount, YmCurrency("RUB"))
                ).toString()
            } else {
                // When funds are short, the top-up amount replaces the current payment amount.
                TextUtils.expandTemplate(
                    resources.getText(R.string.all_accounts_pos_credit_no_overdue_not_enough_funds_message),
                    info.date?.format(dateFormatter) ?: "",
                    currencyFormatter.formatTwoDigits(info.topUpAmount, YmCurrency("RUB"))
                ).toString()
            }
        } else {
            // Overdue with enough funds: only the current payment amount is substituted, as ^1.
            return if (info.isEnoughMoney) {
                TextUtils.expandTemplate(
                    resources.getText(R.string.all_accounts_pos_credit_overdue_enough_funds_message),
                    currencyFormatter.formatTwoDigits(info.currentPaymentAmount, YmCurrency("RUB"))
                ).toString()
            } else {
                // The rank cannot be null here because the null case returned above. The `when`
                // has no else branch, so it must list every OverdueRank value.
                val textRes = when (info.overdueRank!!) {
                    OverdueRank.FIRST -> R.string.all_accounts_pos_credit_overdue_rank_1
                    OverdueRank.SECOND -> R.string.all_accounts_pos_credit_overdue_rank_2
                    OverdueRank.THIRD -> R.string.all_accounts_pos_credit_overdue_rank_3
                    OverdueRank.FOURTH -> R.string.all_accounts_pos_credit_overdue_rank_4
                    OverdueRank.FIFTH -> R.string.all_accounts_pos_credit_overdue_rank_5
                    OverdueRank.SIXTH -> R.string.all_accounts_pos_credit_overdue_rank_6
                }
                // Rank templates take the top-up amount as ^1 and the penalty as ^2. For example,
                // topUpAmount 1500 and penalty 50 are each formatted with two digits before
                // substitution.
                TextUtils.expandTemplate(
                    resources.getText(textRes),
                    currencyFormatter.formatTwoDigits(info.topUpAmount, YmCurrency("RUB")),
                    currencyFormatter.formatTwoDigits(info.penalty, YmCurrency("RUB"))
                ).toString()
            }
        }
    }
}
