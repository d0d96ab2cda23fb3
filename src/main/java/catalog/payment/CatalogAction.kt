/*
 * Actions for the catalog: open a page by id, or check fines by token.
 */
package catalog.payment

sealed class CatalogAction {
    data class OpenPage(val page: Long, val title: String?) : CatalogAction()
    data class CheckFines(val token: String) : CatalogAction()
}
