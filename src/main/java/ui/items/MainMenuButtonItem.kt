package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import io.you.money.R

/**
 * A stub row with no data of its own. Each bind disables the holder's icon view. The holder
 * inflates its own layout.
 */
class MainMenuButtonItem : ClickableItem() {

    override fun getViewType(): Int = 45

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val mainMenuButtonHolder = holder as MainMenuButtonHolder
        // Set on each bind, so the icon is disabled again even if the recycled view had been
        // enabled elsewhere.
        mainMenuButtonHolder.icon.isEnabled = false
    }

    class MainMenuButtonHolder(inflater: LayoutInflater, parent: ViewGroup) :
        ItemViewHolder(inflater, parent, R.layout.item_main_menu_buttons_stub) {

        val icon: ImageView = itemView.findViewById(R.id.icon)
    }
}
