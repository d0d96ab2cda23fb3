/*
 * Holds one ItemVectorFadeIconLargeView row for ItemListAdapter, which reaches it through
 * itemView.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView

class ItemViewHolder(item: ItemVectorFadeIconLargeView) : RecyclerView.ViewHolder(item)
