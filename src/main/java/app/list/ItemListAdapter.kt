/*
 * Shows SelectableItem entries in a RecyclerView, one ItemVectorFadeIconLargeView per row, and
 * passes a tapped row's id to onItemClick. ListAdapter uses ItemDiffCallback to find changed rows
 * when a list is submitted. onBindViewHolder then redraws a row from the item at its position.
 */
package app.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.selection.SelectableItem
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView

class ItemListAdapter(private val onItemClick: (String) -> Unit) :
    ListAdapter<SelectableItem, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = ItemVectorFadeIconLargeView(parent.context)
        // Rows are built in code rather than inflated, so their layout params are set here: full
        // parent width and wrap-content height.
        itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = getItem(position)

        val context = holder.itemView.context
        // The cast holds because onCreateViewHolder only ever creates ItemVectorFadeIconLargeView
        // rows.
        with((holder.itemView as ItemVectorFadeIconLargeView)) {
            setLeftImage(AppCompatResources.getDrawable(context, R.drawable.ic_contact_m))
            setTitle(item.displayName)
            // Passing null clears the icon, so a recycled row that was selected earlier doesn't
            // keep its check mark.
            setIcon(if (item.selected) AppCompatResources.getDrawable(context, R.drawable.ic_check_m) else null)
            // The listener is replaced on every bind, so a recycled row reports the id of its
            // current item.
            setOnClickListener { onItemClick(item.id) }
        }
    }
}
