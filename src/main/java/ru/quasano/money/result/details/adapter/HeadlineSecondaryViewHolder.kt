/*
 * Binds an OperationSubtitleItem by putting its text into a HeadlineSecondaryLargeView; it sets no
 * listener and keeps no other state.
 */
package ru.quasano.money.result.details.adapter

import app.operation.model.OperationSubtitleItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

class HeadlineSecondaryViewHolder(
    private val view: HeadlineSecondaryLargeView
) : DetailsBaseViewHolder<OperationSubtitleItem>(view) {

    fun bind(item: OperationSubtitleItem) {
        view.setText(item.text)
    }
}
