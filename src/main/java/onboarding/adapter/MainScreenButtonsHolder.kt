/*
 * Renders a MainScreenButtonsItem row on an ItemTagLargeView: the three text slots come from fixed
 * StringIds entries and the icon from DrawableIds.f tinted with AttrRes2.h, so the row looks the
 * same whatever item is passed.
 */
package onboarding.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import resources.DrawableIds
import resources.StringIds
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

class MainScreenButtonsHolder(private val tagView: ItemTagLargeView) :
    BaseItemViewHolder<MainScreenButtonsItem>(tagView), ItemViewHolder.ViewItemMarker {

    fun bind(item: MainScreenButtonsItem) = with(getItemView()) {
        setTitle(getString(StringIds.j))
        setSubTitle(getString(StringIds.f))
        setTag(getString(StringIds.g))

        val iconResId = DrawableIds.f

        val backDrawable = AppCompatResources.getDrawable(getItemView().context, iconResId)
            ?.tint(context.resolveColor(AttrRes2.h))
        setLeftImage(backDrawable)
    }

    /**
     * Returning the constructor view makes bind's with-block act on the same ItemTagLargeView that
     * was passed in.
     */
    override fun getItemView() = tagView
}
