/*
 * Binds an SbpBrandingItem by copying its label into the labelText property of the
 * SbpBrandingView; nothing else is set.
 */
package ru.quasano.money.result.details.adapter

import app.operation.model.SbpBrandingItem
import ru.quasano.money.core.view.SbpBrandingView

class SbpBrandingViewHolder(
    private val view: SbpBrandingView
) : DetailsBaseViewHolder<SbpBrandingItem>(view) {

    fun bind(item: SbpBrandingItem) {
        view.apply {
            labelText = item.label
        }
    }
}
