/*
 * Shows one clickable list row in an ItemBonusLargeView. The adapter supplies a
 * BonusItemViewHolder. bindViewHolder then sets the title and left image, adds a badge only when
 * one was given, and makes the row full width and as tall as its content.
 */
package ru.quasano.money.view.adapters.items

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import adapter.ClickableItem
import adapter.ItemViewHolder
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemBonusLargeView

class ObjectBrandBonusItem(
    private val text: String,
    private var icon: Drawable?,
    private val badgeIcon: Drawable? = null
) : ClickableItem() {

    // Puts the current icon back on the last bound view
    private var leftImageReset: (() -> Unit)? = null

    /**
     * The value 53 identifies this row's view type. bindViewHolder expects the holder it receives
     * to wrap an ItemBonusLargeView.
     */
    override fun getViewType(): Int = 53

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        // This is an unchecked cast, so a holder of any other class throws ClassCastException
        // here.
        val object_holder = holder as BonusItemViewHolder
        val object_item = object_holder.item
        object_item.setTitle(text)

        object_item.setLeftImage(icon)
        // setBadge is called only when badgeIcon is non-null.
        badgeIcon?.let { object_item.setBadge(it) }
        object_item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        leftImageReset = { object_item.setLeftImage(icon) }
    }

    class BonusItemViewHolder(val item: ItemBonusLargeView) : ItemViewHolder(item)
}
