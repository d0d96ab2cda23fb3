/*
 * A showcase entry row that holds a title, an icon resource, a wrapped ShowcaseItem and a badge
 * flag. A click listener is registered when the item is built, and a click hands the wrapped
 * ShowcaseItem to the caller's callback. Each bind loads the icon and, when the flag is set, a
 * tinted marker that serves as the badge.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.payments.model.ShowcaseItem
import ru.evtatia.sdk.gui.utils.extensions.DrawableHelpers
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.widget.list.ListItemBadgeIconView

class ShowcaseEntryItem(
    private val title: String,
    @param:DrawableRes private val iconRes: Int,
    private val item: ShowcaseItem,
    private val showBadge: Boolean,
    private val onItemClickListener: (ShowcaseItem) -> Unit
) : ClickableItem() {

    init {
        // Registered once per item in init; `this` is this ShowcaseEntryItem, and `it` is the view
        // that was clicked.
        addClickListener { onItemClick(this, it) }
    }

    /**
     * The parameter `item` shadows the property, so `item.item` is the ShowcaseItem held by the
     * passed entry; the view argument is not used.
     */
    private fun onItemClick(item: ShowcaseEntryItem, view: View) {
        item.onItemClickListener(item.item)
    }

    override fun getViewType(): Int = 38

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val view = (holder as ShowcaseEntryHolder).view
        view.setIcon(AppCompatResources.getDrawable(view.context, iconRes))
        view.setTitle(title)
        // Passing null when showBadge is false clears any badge left on a recycled view.
        view.setBadge(
            if (showBadge) {
                // If the marker drawable cannot be loaded, the let is skipped and the badge
                // becomes null.
                AppCompatResources.getDrawable(view.context, R.drawable.oval_notice_marker)
                    ?.let { DrawableHelpers.a(it, ContextHelpers.e(view.context, R.attr.colorTint)) }
            } else {
                null
            }
        )
    }

    class ShowcaseEntryHolder(val view: ListItemBadgeIconView) : ItemViewHolder(view)
}
