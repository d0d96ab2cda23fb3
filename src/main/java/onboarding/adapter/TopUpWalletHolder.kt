/*
 * Renders a TopUpWalletItem on an ItemTagLargeView with title, subtitle and tag from fixed
 * StringIds entries and a DrawableIds.c icon tinted with AttrRes2.h, independent of the item
 * passed.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.TopUpWalletItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

internal class TopUpWalletHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<TopUpWalletItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: TopUpWalletItem) = with(getItemView()) {
        setTitle(getString(StringIds.w))
        setSubTitle(getString(StringIds.s))
        setTag(getString(StringIds.t))

        val iconResId = DrawableIds.c

        // When the resource lookup gives null, the safe call skips tint and setLeftImage is called
        // with null.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
