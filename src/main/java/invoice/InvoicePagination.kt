package invoice

/**
 * String ids of the invoice list's load error messages.
 */
interface InvoicePagination {
    val technicalErrorMessage: Int
    val networkErrorMessage: Int
}
