/*
 * Category actions: show a category by id, or show a given item list.
 */
package catalog.payment

import app.catalog.list.CatalogPaymentItem

sealed class CategoryAction {
    data class ShowCategory(val categoryId: Long, val title: String?) : CategoryAction()
    data class ShowList(val items: List<CatalogPaymentItem>) : CategoryAction()
}
