/*
 * Bank row that, after the common title and selection binding, shows the bank's own logo resource
 * as the left image.
 */
package pelvenix

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemImageRoundIconLargeView

@StabilityInferred(parameters = 0)
internal class BankWithLogoViewHolder(view: View) : BankItemViewHolder(view) {

    override fun bind(item: BankItem) {
        super.bind(item)
        // Requires the round-image view that the adapter creates for the logo view type.
        val itemView = itemView as ItemImageRoundIconLargeView
        itemView.setLeftImage(
            AppCompatResources.getDrawable(itemView.context, item.sbpBankViewEntity.logo)
        )
    }
}
