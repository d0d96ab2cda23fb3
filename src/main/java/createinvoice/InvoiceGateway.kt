package createinvoice

import app.transfer.model.Invoice
import api.result.Outcome
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * Creates invoices. The comment, payer email and expiry default to null, so callers may pass only
 * the target and amount.
 */
interface InvoiceGateway {
    /**
     * Создание счета.
     * @param target полный номер счета
     * @param comment комментарий
     * @param amount сумма
     * @param payerEmail email
     * @return результат создания счета, либо описанная ошибка
     */
    fun createInvoice(
            target: String,
            comment: String? = null,
            amount: MonetaryAmount,
            payerEmail: String? = null,
            expiry: String? = null,
    ): Outcome<Invoice>
}
