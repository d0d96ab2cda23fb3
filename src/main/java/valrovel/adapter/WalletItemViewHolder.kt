/*
 * Binds a WalletItem into a detail row: a fixed wallet title and icon, the instrument balance
 * formatted as money, and the item's subtitle and enabled state.
 */
package valrovel.adapter

import adapter.ItemViewHolder.ViewItemMarker
import androidx.appcompat.content.res.AppCompatResources
import app.datetime.format.CurrencyFormatter
import payments.ui.DrawableIds
import payments.ui.SourceStrings
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.gui.j_2
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2
import java.math.BigDecimal

internal class WalletItemViewHolder(
    private val view: a_2
) : BaseViewHolder<WalletItem>(view), ViewItemMarker {

    fun bind(item: WalletItem) {
        with(view) {
            title = itemView.context.getString(SourceStrings.wallet_item_title)
            leftImage = AppCompatResources.getDrawable(context, DrawableIds.ic_wallet)
            // A null balance is shown as zero, always in RUB and with two digits.
            value = CurrencyFormatter().formatTwoDigits(
                amount = item.instrument.balance ?: BigDecimal.ZERO,
                currency = YmCurrency("RUB")
            )
            subTitle = item.subtitle
            isEnabled = item.enabled
            // The subtitle appearance is applied only to enabled items.
            if (isEnabled) {
                subtitleAppearance = j_2.n
            }
        }
    }
}
