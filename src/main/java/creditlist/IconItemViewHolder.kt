/*
 * Binds an icon item's title and subtitle to the large icon view. The view always gets the same
 * repeat icon, tinted with the primary type color.
 */
package creditlist

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.credit.IconItem
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

class IconItemViewHolder(view: ItemIconLargeView) :
    CreditItemViewHolder<IconItem, ItemIconLargeView>(view) {

    override fun bindItem(item: IconItem) {
        view.setTitle(item.title)
        view.setSubTitle(item.subTitle)

        // If the drawable cannot be loaded, the safe call yields null and setIcon gets null.
        val icon = AppCompatResources.getDrawable(view.context, R.drawable.ic_repeat_m)?.let {
            it.tint(ContextCompat.getColor(view.context, R.color.color_type_primary))
        }

        view.setIcon(icon)
    }
}
