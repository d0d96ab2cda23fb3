/*
 * Binds an unselected loyalty card onboarding row into an ItemVectorFadeTagLargeView, using fixed
 * resource strings and a tinted icon.
 */
package onboarding.adapter

import androidx.appcompat.content.res.AppCompatResources
import adapter.ItemViewHolder.ViewItemMarker
import res.DrawableIds
import res.StringIds
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

class LoyaltyCardViewHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<LoyaltyCardItem>(tagView), ViewItemMarker {

    override fun getItemView(): ItemVectorFadeTagLargeView {
        return tagView
    }

    fun bind(item: LoyaltyCardItem) {
        with(getItemView()) {
            title = getString(StringIds.loyaltyCardTitle)
            subTitle = getString(StringIds.loyaltyCardSubtitle)
            setTag(getString(StringIds.loyaltyCardTag))
            // The item is never read. A null drawable skips tinting and sets leftImage to null;
            // otherwise the icon takes the colour that resolveColor gives for AttrRes2.colorTint.
            leftImage = AppCompatResources.getDrawable(getItemView().context, DrawableIds.loyaltyCardIcon)
                ?.tint(context.resolveColor(AttrRes2.colorTint))
        }
    }
}
