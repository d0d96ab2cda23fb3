/*
 * Binds a TopUpWalletItem to an ItemVectorFadeTagLargeView. It keeps TopUpWalletHolder's title
 * StringIds.w and DrawableIds.c icon, but uses StringIds.u and StringIds.v for the subtitle and
 * tag, all fixed regardless of the item.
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
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

internal class TopUpWalletVectorHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<TopUpWalletItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: TopUpWalletItem) = with(getItemView()) {
        setTitle(getString(StringIds.w))
        setSubTitle(getString(StringIds.u))
        setTag(getString(StringIds.v))

        val iconResId = DrawableIds.c

        // A null result from getDrawable skips tinting through the safe call, leaving setLeftImage
        // with null.
        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
