/*
 * Turns a list of invoices into display models, one at a time, with amount text, descriptions and
 * icons supplied by ResourceManager. The payment status chooses both the amount format and whether
 * a badge appears. The expiry status and the payment status together choose between a pending
 * description and the formatted payment date.
 */
package invoice2

import app.transfer.model.Invoice
import invoice.injection.ResourceManager
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.transfers.api.model.InvoiceExpiryStatus
import ru.quasano.money.transfers.api.model.InvoicePaymentStatus
import ru.quasano.money.transfers.api.model.MonetaryAmount

public class DefaultInvoiceMapper(
    private val resourceManager: ResourceManager
) : InvoiceMapper {


    private fun mapInvoice(invoice: Invoice): InvoiceItemModel {
        val amount: MonetaryAmount? = invoice.amount
        // A null amount gives empty text. A PAID invoice uses the paid format and any other status
        // uses the unpaid format.
        val moneyText =
            if (amount != null) {
                val currency: YmCurrency =
                    YmCurrency(amount.currency.toString())
                if (invoice.paymentStatus === InvoicePaymentStatus.PAID) {
                    resourceManager.formatPaidAmount(amount.value, currency)
                } else {
                    resourceManager.formatUnpaidAmount(amount.value, currency)
                }
            } else {
                ""
            }
        // Only invoices that are both ACTUAL and PENDING show the pending text; every other
        // combination formats paymentDate with the shared pattern.
        val description: String = if (invoice.expiryStatus === InvoiceExpiryStatus.ACTUAL && invoice.paymentStatus === InvoicePaymentStatus.PENDING)
            resourceManager.getPendingDescription()
        else
            DateFormats.dateFormatter.format(invoice.paymentDate)
        val badgeResId: Int? =
            if (invoice.paymentStatus === InvoicePaymentStatus.PAID) {
                resourceManager.getPaidBadgeIcon()
            } else {
                null
            }
        return InvoiceItemModel(
            title = invoice.target,
            amount = moneyText,
            url = invoice.paymentLink,
            description = description,
            iconResId = resourceManager.getInvoiceIcon(),
            badgeResId = badgeResId
        )
    }

    /**
     * Keeps input order and size, so an empty list maps to an empty list.
     */
    override fun mapInvoices(invoices: List<Invoice>): List<InvoiceItemModel> {
        return invoices.map { mapInvoice(it) }
    }
}
