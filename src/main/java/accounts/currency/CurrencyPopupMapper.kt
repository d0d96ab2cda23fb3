/*
 * Builds popup list content for a currency from string resources.
 */
package accounts.currency

import ru.quasano.money.payments.model.Mapper
import accounts.Strings
import android.content.res.Resources
import java.util.Locale
import ru.quasano.money.core.model.YmCurrency
import ru.evtatia.sdk.gui.dialog.PopupContent.ListContent

class CurrencyPopupMapper(
	private val resources: Resources
) : Mapper<YmCurrency, ListContent> {

    override fun map(value: YmCurrency): ListContent {
        // Only the title depends on the input, filled with the currency's display name in the
        // device locale. The subtitle and both items are the same for every currency.
        return ListContent(
            title = resources.getString(
                Strings.CURRENCY_TITLE,
                value.getDisplayName(Locale.getDefault())
            ),
            subtitle = resources.getString(Strings.SUBTITLE),
            items = listOf(
                resources.getString(Strings.ITEM_FIRST),
                resources.getString(Strings.ITEM_SECOND)
            )
        )
    }
}
