/*
 * Pulls the InvoiceData passed to an InvoiceFragment from its arguments.
 */
package invoice.view

import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceData
import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment

class InvoiceDataExtractor {

  fun extractInvoiceData(fragment: InvoiceFragment): InvoiceData {
    // The !! throws NullPointerException when either the arguments or the "ARG" entry is missing.
    return fragment.arguments?.getParcelable<InvoiceData>("ARG")!!
  }
}
