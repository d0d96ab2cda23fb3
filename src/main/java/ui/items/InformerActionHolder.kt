/*
 * Holder that inflates the informer action layout into the given parent and looks up its icon,
 * text and action views once, when it is constructed.
 */
package ui.items

import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.you.money.R

class InformerActionHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : ItemViewHolder(inflater, parent, R.layout.item_informer_action) {

    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val text: TextView = itemView.findViewById(R.id.text)
    private val action: TextView = itemView.findViewById(R.id.action)
}
