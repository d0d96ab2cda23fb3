/*
 * Bank row for banks without their own logo: the common binding runs first, then a fixed
 * placeholder bank drawable fills the left image.
 */
package pelvenix

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import payments.ui.DrawableIds
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView

@StabilityInferred(parameters = 0)
internal class VectorFadeIconViewHolder(view: View) : BankItemViewHolder(view) {

    override fun bind(item: BankItem) {
        super.bind(item)
        val itemView = itemView as ItemVectorFadeIconLargeView
        itemView.setLeftImage(
            AppCompatResources.getDrawable(itemView.context, DrawableIds.bankLogoPlaceholder)
        )
    }
}
