package invoice.injection

import android.content.Context
import app.datetime.format.MoneyFormatter
import invoice.InvoicePagination
import io.you.money.R
import ru.quasano.money.core.model.YmCurrency
import java.math.BigDecimal

/**
 * Texts, icons and amount formatting of the invoice list. The mapper takes the row texts from it;
 * the presenter takes from it the message shown when a page fails to load: [networkErrorMessage] for a
 * connection failure, [technicalErrorMessage] for any other failure.
 */
class ResourceManager(
    private val context: Context,
    private val currencyFormatter: MoneyFormatter
) : InvoicePagination {

    override val networkErrorMessage: Int = R.string.error_code_network_not_available

    override val technicalErrorMessage: Int = R.string.error_code_technical_error

    /**
     * A paid invoice has credited the wallet, so its amount is shown as income.
     */
    fun formatPaidAmount(amount: BigDecimal, currency: YmCurrency): CharSequence {
        return "+" + currencyFormatter.formatTwoDigits(amount, currency)
    }

    fun formatUnpaidAmount(amount: BigDecimal, currency: YmCurrency): CharSequence {
        return currencyFormatter.formatTwoDigits(amount, currency)
    }

    /**
     * Shown instead of the date for an invoice that is still open and not yet paid.
     */
    fun getPendingDescription(): String = context.getString(R.string.invoice_pending_description)

    fun getPaidBadgeIcon(): Int = R.drawable.ic_check_badge

    fun getInvoiceIcon(): Int = R.drawable.ic_money_request_l
}
