/*
 * Fills one ItemDetailLargeView row from a LinkedCard, using BankCardFormatter for the image,
 * title and brand.
 */
package garlafen

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import cards.linked.LinkedCard
import payment.cards.BankCardFormatter
import ru.evtatia.sdk.gui.widgetV2.card.CardNumberFormatter
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView

class ElsaRoViewHolder(private val view: ItemDetailLargeView) : RecyclerView.ViewHolder(view) {

    fun bind(cardResources: BankCardFormatter, elsaRo: LinkedCard) {
        // The value from getMaskLength is used as a drawable resource id.
        view.leftImage = AppCompatResources.getDrawable(view.getContext(), cardResources.getMaskLength(elsaRo))

        // A null or empty title falls back to the masked number from the formatter.
        view.title = if (elsaRo.title?.isNotEmpty() == true) elsaRo.title else cardResources.getMaskedNumber(elsaRo)

        // The subtitle stays null when the card has no brand.
        view.subTitle = elsaRo.cardBrand?.let { cardResources.getBrandName(it) }

        view.value = CardNumberFormatter.maskCardNumber(elsaRo.getCardNumber())

        // Unlinked cards are shown disabled.
        view.setEnabled(!elsaRo.isUnlinked)
    }

    fun getView(): ItemDetailLargeView {
        return view
    }
}
