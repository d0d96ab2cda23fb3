/*
 * Binds an unselected main screen buttons onboarding row into an ItemVectorFadeTagLargeView, using
 * fixed resource strings and a tinted icon.
 */
package onboarding.adapter

import androidx.appcompat.content.res.AppCompatResources
import adapter.ItemViewHolder.ViewItemMarker
import res.DrawableIds
import res.StringIds
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

class MainScreenButtonsViewHolder(private val tagView: ItemVectorFadeTagLargeView) :
    BaseItemViewHolder<MainScreenButtonsItem>(tagView), ViewItemMarker {

    override fun getItemView(): ItemVectorFadeTagLargeView {
        return tagView
    }

    /**
     * The item's mainMenuButtons are not shown here, so every such row gets the same title,
     * subtitle and tag whatever buttons it carries.
     */
    fun bind(item: MainScreenButtonsItem) {
        with(getItemView()) {
            title = getString(StringIds.mainScreenButtonsTitle)
            subTitle = getString(StringIds.mainScreenButtonsSubtitle)
            setTag(getString(StringIds.mainScreenButtonsTag))
            // A null drawable leaves leftImage null; otherwise the icon is tinted with the colour
            // resolved for AttrRes2.colorTint.
            leftImage = AppCompatResources.getDrawable(getItemView().context, DrawableIds.mainScreenButtonsIcon)
                ?.tint(context.resolveColor(AttrRes2.colorTint))
        }
    }
}
