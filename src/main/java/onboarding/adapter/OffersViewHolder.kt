/*
 * Binds an unselected offers onboarding row into an ItemVectorFadeTagLargeView, setting fixed
 * title, subtitle and tag strings and a tinted left icon.
 */
package onboarding.adapter

import androidx.appcompat.content.res.AppCompatResources
import adapter.ItemViewHolder.ViewItemMarker
import res.DrawableIds
import res.StringIds
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

class OffersViewHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<OffersItem>(tagView), ViewItemMarker {

    override fun getItemView(): ItemVectorFadeTagLargeView {
        return tagView
    }

    fun bind(item: OffersItem) {
        with(getItemView()) {
            title = getString(StringIds.offersTitle)
            subTitle = getString(StringIds.offersSubtitle)
            setTag(getString(StringIds.offersTag))
            // The item is not read. When getDrawable returns null, tinting is skipped and
            // leftImage is set to null; otherwise the icon is tinted with the AttrRes2.colorTint
            // colour.
            leftImage = AppCompatResources.getDrawable(getItemView().context, DrawableIds.offersIcon)
                ?.tint(context.resolveColor(AttrRes2.colorTint))
        }
    }
}
