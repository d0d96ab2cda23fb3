/*
 * Binds a bank row: the bank name as the title and a tinted check mark only when the bank is
 * selected. Subclasses call this first and then set their own left image.
 */
package pelvenix

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import adapter.ItemViewHolder
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

@StabilityInferred(parameters = 0)
internal open class BankItemViewHolder(view: View) :
    BankViewHolderBase<BankItem>(view),
    ItemViewHolder.ViewItemMarker {

    open fun bind(item: BankItem) {
        // The holder's view must be an ItemIconLargeView or an item-icon-large subclass, otherwise
        // this cast throws.
        val itemView = itemView as ItemIconLargeView
        itemView.setTitle(item.sbpBankViewEntity.name)
        // When the bank is not selected, the icon is set to null, so a recycled row does not keep
        // a previous row's mark.
        itemView.setIcon(if (item.sbpBankViewEntity.isSelected) {
            AppCompatResources.getDrawable(itemView.context, DrawableRes2.selectedMark)?.tint(
                itemView.context.resolveColor(AttrRes2.iconTint)
            )
        } else {
            null
        })
    }
}
