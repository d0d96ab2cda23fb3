/*
 * Binds a SourceItem to an ItemIconView, handling only the BONUSES type. For that type it sets the
 * bonuses title and shows a tinted bonuses icon when the item is selected, clearing the icon
 * otherwise. It then installs a click listener that passes the item to the callback given at
 * construction.
 */
package additionalsource.adapter

import androidx.appcompat.content.res.AppCompatResources
import adapter.ItemViewHolder
import payments.ui.SourceStrings
import ru.quasano.money.payments.additionalSource.AdditionalSourceType
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class SourceViewHolder(
    private val view: ItemIconView,
    private val onItemClick: (SourceItem) -> Unit
) : AdditionalSourceViewHolder<SourceItem>(view), ItemViewHolder.ViewItemMarker {

    fun bind(item: SourceItem) {
        when (item.type) {
            AdditionalSourceType.BONUSES -> {
                view.setTitle(view.context.getString(SourceStrings.bonusesTitle))
                // The icon is null when the item is unselected or the drawable cannot be loaded,
                // so setIcon also clears any icon left from an earlier bind of this recycled view.
                val bonusIcon = if (item.isSelected) {
                    AppCompatResources.getDrawable(view.context, DrawableRes2.bonusesIcon)
                        ?.apply { tint(view.context.resolveColor(AttrRes2.iconTintAttr)) }
                } else {
                    null
                }
                view.setIcon(bonusIcon)
                // The listener is replaced on every bind, so a click reports the item currently
                // bound, not one from before recycling.
                itemView.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
