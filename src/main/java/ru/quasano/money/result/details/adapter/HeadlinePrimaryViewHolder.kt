/*
 * Binds an OperationTitleItem by putting its text into a HeadlinePrimaryLargeView; it sets no
 * listener and keeps no other state.
 */
package ru.quasano.money.result.details.adapter

import app.operation.model.OperationTitleItem
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

class HeadlinePrimaryViewHolder(
    private val view: HeadlinePrimaryLargeView
) : DetailsBaseViewHolder<OperationTitleItem>(view) {

    fun bind(item: OperationTitleItem) {
        view.setText(item.text)
    }
}
