package search

/**
 * Callback for search text changes
 */
fun interface SearchTextListener {

    /**
     * Occurs when the value of search query text was changed
     * @param text query text
     */
    fun onSearchTextSelected(text: String)
}
