/*
 * Fills an ItemVectorFadeTagLargeView for a SelectThemeItem using only fixed resources: it shares
 * StringIds.r and the DrawableIds.b icon with SelectThemeCompactHolder, but uses different
 * StringIds entries for the subtitle and tag.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.SelectThemeItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

class SelectThemeTagHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<SelectThemeItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: SelectThemeItem) = with(getItemView()) {
        setTitle(getString(StringIds.r))
        setSubTitle(getString(StringIds.p))
        setTag(getString(StringIds.q))

        val iconResId = DrawableIds.b

        // A null drawable from getDrawable passes through the safe call untinted, so setLeftImage
        // receives null.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
