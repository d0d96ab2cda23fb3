/*
 * Shows info offers in a RecyclerView list. Each row is an action view built in code, and a click
 * on it passes the offer's type to the caller. ListAdapter diffs submitted lists through
 * InfoOfferDiffCallback.
 */
package app.cards.bindings

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.offers.InfoOfferEntity
import valrinia.R
import ru.quasano.money.cards.cardsList.presentation.model.InfoOfferType
import ru.quasano.money.uicomponents.views.IndieItemVectorPrimaryActionView
import ru.evtatia.sdk.gui.utils.extensions.c
import ru.evtatia.sdk.gui.utils.extensions.e

class InfoOfferAdapter(
    private val onItemClick: (InfoOfferType) -> Unit
) : ListAdapter<InfoOfferEntity, InfoOfferAdapter.ItemViewHolder>(InfoOfferDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = IndieItemVectorPrimaryActionView(parent.context).apply {
            // Rows span the parent's width and wrap their content height, because no layout XML
            // supplies these params.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(private val view: IndieItemVectorPrimaryActionView) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: InfoOfferEntity) {
            view.setTitle(item.message)
            view.leftImage = AppCompatResources.getDrawable(view.context, item.iconResId)
            // The listener is replaced on each bind, so a recycled view reports the type of the
            // item it shows now.
            view.setOnClickListener { onItemClick(item.type) }
            view.apply {
                setBackgroundColor(context.e(ru.evtatia.sdk.gui.gui.c_2.c))
                // Top and bottom padding come from the same dimension, while left and right
                // padding keep the values the view already has.
                val padding =
                        view.context.resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.K)
                val bottomPadding =
                        view.context.resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.K)
                setPadding(paddingLeft, padding, paddingRight, bottomPadding)
                c(this@apply.context.getColor(ru.evtatia.sdk.gui.gui.d_2.g))
                setRoundedOutline(radius = this.context.resources.getDimension(R.dimen.rounded_outline_radius))
            }
            // Set after the styling block, this keeps long offer messages to two title lines.
            view.setTitleMaxLines(2)
        }
    }
}
