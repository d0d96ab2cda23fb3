package listing

import listitems.AllOffersListItem

/**
 * Content of the all offers screen: the list rows, whether the list should jump to its top, and
 * whether more recommended offers can be loaded.
 */
data class AllOffersContent(
    val items: List<AllOffersListItem>,
    private val scrollToTop: Boolean,
    private val canLoadMore: Boolean
) {
    fun offers(): List<AllOffersListItem> = items

    fun shouldScrollToTop(): Boolean = scrollToTop

    fun hasMore(): Boolean = canLoadMore
}
