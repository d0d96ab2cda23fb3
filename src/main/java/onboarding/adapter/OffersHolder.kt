/*
 * Fills an ItemTagLargeView for an OffersItem with text from fixed StringIds entries and a
 * DrawableIds.g icon tinted with AttrRes2.h; the row's content does not vary with the bound item.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

internal class OffersHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<OffersItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: OffersItem) = with(getItemView()) {
        setTitle(getString(StringIds.n))
        setSubTitle(getString(StringIds.l))
        setTag(getString(StringIds.k))

        val iconResId = DrawableIds.g

        // If the drawable lookup yields null, tint is skipped by the safe call and null goes on to
        // setLeftImage.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
