/*
 * Binds a BankCardItem onto an a_2 row: card details come from a CardViewModel built from the
 * instrument and bank, while enabled state and subtitle come straight from the item.
 */
package valrovel.adapter

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import app.card.CardViewModel
import card.mcbp.BankCard2
import ru.evtatia.sdk.gui.gui.j_2
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

internal class BankCardViewHolder(
    private val view: a_2
) : BaseViewHolder<BankCardItem>(view), ItemViewHolder.ViewItemMarker {

    fun bind(item: BankCardItem) {
        val context = view.context
        val uiModel = CardViewModel.createColor(context, item.instrument.getInstrument<BankCard2>(), item.bank)
        view.setTitle(uiModel.bankName)
        view.setLeftImage(AppCompatResources.getDrawable(view.context, uiModel.logoResId))
        view.setValue(uiModel.maskedCardNumber)
        view.setSubTitle(item.subtitle)
        view.setEnabled(item.enabled)
        // Checked after setEnabled, so the subtitle appearance is applied only when item.enabled
        // is true.
        if (view.isEnabled) {
            view.setSubtitleAppearance(j_2.n)
        }
    }
}
