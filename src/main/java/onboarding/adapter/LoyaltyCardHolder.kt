/*
 * Fills an ItemTagLargeView with a title, subtitle and tag taken from fixed StringIds entries and
 * a left icon from DrawableIds.e tinted with AttrRes2.h, so every LoyaltyCardItem bound here shows
 * the same content.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

internal class LoyaltyCardHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<LoyaltyCardItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: LoyaltyCardItem) = with(getItemView()) {
        setTitle(getString(StringIds.e))
        setSubTitle(getString(StringIds.c))
        setTag(getString(StringIds.b))

        val iconResId = DrawableIds.e

        // getDrawable can return null; the safe call then skips tinting and setLeftImage is handed
        // null.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
