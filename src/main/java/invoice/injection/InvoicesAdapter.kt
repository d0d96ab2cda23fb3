package invoice.injection

import adapter.ClickableItem
import adapter.ViewHolderFactory
import ui.adapter.ItemListAdapter

/**
 * Rows of the invoice list, loaded page by page.
 */
class InvoicesAdapter(holderFactory: ViewHolderFactory) : ItemListAdapter(holderFactory) {

    /**
     * A next page is appended to the rows already shown; a first page replaces them.
     */
    fun updateItems(items: List<ClickableItem>, isNextPage: Boolean) {
        if (isNextPage) {
            addItems(items)
        } else {
            setItems(items)
        }
    }
}
