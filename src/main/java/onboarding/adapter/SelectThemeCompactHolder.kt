/*
 * Binds a SelectThemeItem to an ItemTagLargeView. The subtitle is the item's themeName, and the
 * title, tag and DrawableIds.b icon tinted with AttrRes2.h are fixed.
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
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

class SelectThemeCompactHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<SelectThemeItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: SelectThemeItem) = with(getItemView()) {
        setTitle(getString(StringIds.r))
        // themeName is the only item value shown here; SelectThemeTagHolder uses a fixed string in
        // this slot instead.
        setSubTitle(item.themeName)
        setTag(getString(StringIds.o))

        val iconResId = DrawableIds.b

        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    override fun getItemView() = tagView
}
