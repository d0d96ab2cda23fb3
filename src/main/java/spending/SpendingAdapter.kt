/*
 * Shows the period details list. Each item's viewType ordinal becomes the RecyclerView view type,
 * and onCreateViewHolder turns it back into the enum to create either a vertical LinearLayout
 * holder for the informer or an a_2 row for a category. onBindViewHolder binds only when the
 * holder and item kinds match. DiffCallback pairs categories by id and every other item by view
 * type.
 */
package spending

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import detailslist.PeriodDetailsListItem
import resources.PfmDrawableRes
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2
import ru.quasano.money.pfm.periodDetails.domain.entry.PeriodDetailsListViewType
import ru.quasano.money.pfm.widget.PfmTableInformerView

/**
 * The period details list: the informer with the period's figures under its period span, then a
 * row per category with what was spent and what is typical. A tap on a row goes to [onItemClick].
 */
class SpendingAdapter(
    private val onItemClick: (PeriodDetailsListItem) -> Unit
) : ListAdapter<PeriodDetailsListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The type is stored as its enum ordinal, and onCreateViewHolder indexes values() with it, so
     * both sides rely on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches share this one params object: full parent width, with the height set by
        // the content.
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The when is a returned expression with no else, so a new entry in
        // PeriodDetailsListViewType needs its own branch here before this compiles.
        return when (PeriodDetailsListViewType.values()[viewType]) {
            PeriodDetailsListViewType.INFORMER -> InformerViewHolder(
                LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    this.layoutParams = layoutParams
                }
            )
            PeriodDetailsListViewType.ITEM -> CategoryViewHolder(
                a_2(parent.context).apply { this.layoutParams = layoutParams }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A mismatched pair, such as an Informer item whose viewType is ITEM, matches neither
        // branch, and the holder keeps whatever it showed before.
        when {
            holder is InformerViewHolder && item is PeriodDetailsListItem.Informer -> holder.bind(item)
            holder is CategoryViewHolder && item is PeriodDetailsListItem.Category -> holder.bind(item)
        }
    }

    private class InformerViewHolder(container: LinearLayout) : RecyclerView.ViewHolder(container) {

        private val subtitle = TextCaption1View(container.context)
        private val informer = PfmTableInformerView(container.context)

        /**
         * The views are added once, when the holder is created, with the subtitle above the
         * informer. bind only updates them, so a recycled holder does not gain extra children.
         */
        init {
            container.addView(subtitle)
            container.addView(informer)
        }

        fun bind(item: PeriodDetailsListItem.Informer) {
            subtitle.text = item.subtitle
            informer.setViewModel(item.informer)
        }
    }

    private inner class CategoryViewHolder(private val view: a_2) : RecyclerView.ViewHolder(view) {

        fun bind(item: PeriodDetailsListItem.Category) {
            val category = item.category
            view.setTitle(category.name)
            view.value = category.spending
            view.subValue = category.typicalSpending
            // Each row tints its own copy of the circle in the colour of its category.
            view.setLeftImage(
                ContextCompat.getDrawable(view.context, PfmDrawableRes.circle)?.mutate()?.a(category.color)
            )
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now and not an earlier one.
            view.setOnClickListener { onItemClick(item) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<PeriodDetailsListItem>() {

        /**
         * A category keeps its row when its id matches, even if its amounts changed. Any other
         * item counts as the same when its view type matches, so the informer is treated as one
         * row across updates.
         */
        override fun areItemsTheSame(oldItem: PeriodDetailsListItem, newItem: PeriodDetailsListItem): Boolean {
            return when {
                oldItem is PeriodDetailsListItem.Category && newItem is PeriodDetailsListItem.Category ->
                    oldItem.category.id == newItem.category.id
                else -> oldItem.viewType == newItem.viewType
            }
        }

        /**
         * This uses the items' equals, so any difference that equals detects makes DiffUtil rebind
         * the row through onBindViewHolder.
         */
        override fun areContentsTheSame(oldItem: PeriodDetailsListItem, newItem: PeriodDetailsListItem): Boolean =
            oldItem == newItem
    }
}
