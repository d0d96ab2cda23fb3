/*
 * Fills an ItemTagLargeView for a VirtualCardItem with fixed text from StringIds.C, z and y and a
 * DrawableIds.d icon tinted with AttrRes2.h. The row does not change with the item's fields.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.VirtualCardItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

internal class VirtualCardHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<VirtualCardItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: VirtualCardItem) = with(getItemView()) {
        setTitle(getString(StringIds.C))
        setSubTitle(getString(StringIds.z))
        setTag(getString(StringIds.y))

        val iconResId = DrawableIds.d

        // If no drawable is found, the safe call skips tint and null is passed to setLeftImage.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
