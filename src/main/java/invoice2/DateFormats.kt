/*
 * Holds the formatter DefaultInvoiceMapper uses for invoice payment dates.
 */
package invoice2

import org.threeten.bp.format.DateTimeFormatter

object DateFormats {

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(" EE, dd MMMM")

}
