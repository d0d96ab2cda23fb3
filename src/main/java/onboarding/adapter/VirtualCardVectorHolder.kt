/*
 * Binds a VirtualCardItem to an ItemVectorFadeTagLargeView with a fixed title and DrawableIds.d
 * icon, while item.cardExist chooses which pair of StringIds entries fills the subtitle and tag.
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
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

internal class VirtualCardVectorHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<VirtualCardItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: VirtualCardItem) = with(getItemView()) {
        setTitle(getString(StringIds.C))
        // With cardExist true, the subtitle is StringIds.x and the tag StringIds.y, the tag
        // VirtualCardHolder always shows. With false, they are StringIds.A and StringIds.B.
        setSubTitle(
            if (item.cardExist) {
                getString(StringIds.x)
            } else {
                getString(StringIds.A)
            },
        )
        setTag(
            if (item.cardExist) {
                getString(StringIds.y)
            } else {
                getString(StringIds.B)
            },
        )

        val iconResId = DrawableIds.d

        // A null drawable skips tinting by the safe call and reaches setLeftImage as null.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
