package invoice

/**
 * Sizes that decide how many invoice pages exist.
 */
interface InvoicePagination {
    val totalCount: Int
    val pageSize: Int
}
