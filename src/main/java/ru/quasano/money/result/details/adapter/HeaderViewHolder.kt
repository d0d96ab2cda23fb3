/*
 * Binds the main header row from the item's amount and title, plus a badged image built from the
 * item's badge and logo.
 */
package ru.quasano.money.result.details.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.operation.model.DetailsHeaderMainItem
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView

internal class HeaderViewHolder(
    view: View
) : DetailsBaseViewHolder<DetailsHeaderMainItem>(view) {

    private val titleView = view.findViewById<TextView>(R.id.title)
    private val subtitleView = view.findViewById<TextView>(R.id.subtitle)
    private val badgedImageView = view.findViewById<AbstractIconImageView>(R.id.image_badged)

    @SuppressLint("ResourceType")
    fun bind(item: DetailsHeaderMainItem) {
        // The amount goes to the view with id title, and the item's title goes to the subtitle
        // view.
        titleView.text = item.amount
        subtitleView.text = item.title

        badgedImageView.setBadge(item.badge)
        badgedImageView.image = item.logo
    }
}
