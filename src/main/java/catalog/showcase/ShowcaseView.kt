/*
 * Callbacks the showcase presenter invokes to display a collection or failure and to navigate to
 * categories or mart items.
 */
package catalog.showcase

import api.error.Failure
import ru.quasano.money.payments.model.ShowcaseItemCollection

interface ShowcaseView {
    fun showCollection(item: ShowcaseItemCollection)
    fun openTransfersCategory()
    fun openLifestyleCategory()
    fun openPaymentsCategory()
    fun openCategory(categoryId: Long, categoryTitle: String)
    fun openMartItem(paymentScid: Long, categoryId: Long)
    fun showError(failure: Failure)
}
