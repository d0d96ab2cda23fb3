/*
 * Contract for the auto payment list view. It can show progress, the list, an empty state or an
 * error, open edit and delete screens for one auto payment, and set each row's editable flag.
 */
package app.velviren.settings

import app.autopay.AutoPaymentListItemModel
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.core.errors.ErrorData

interface AutoPaymentListView {

    fun showProgress()

    fun showVelviRen(velviRen: List<AutoPaymentListItemModel>)

    fun showEditScreen(item: AutoPayment)

    fun showDeleteDialog(item: AutoPayment)

    /**
     * The position must match the list last passed to showVelviRen.
     */
    fun setItemEditable(itemPosition: Int, editable: Boolean)

    fun showError(error: ErrorData)

    fun showEmptyState()
}
