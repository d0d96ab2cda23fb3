/*
 * View command carrying a list of DetailsItem and an editable flag, both passed together in one
 * call to the view's showItems.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.DetailsItem

internal class ShowItemsAction(
        private val items: List<DetailsItem>,
        private val editable: Boolean
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.showItems(items, editable)
    }
}
