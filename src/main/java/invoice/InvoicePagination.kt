package invoice

/**
 * Sizes that decide how many invoice pages exist.
 */
internal interface InvoicePagination {
    val totalCount: Int
    val pageSize: Int
}
