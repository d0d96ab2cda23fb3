/*
 * Binds an error row to a large icon item, copying the item's title and subtitle and setting a
 * fixed repeat icon passed through `a` with the primary type color.
 */
package app.allaccounts.currency

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

class ErrorCurrencyAccountViewHolder(
    private val view: ItemIconLargeView
) : CurrencyAccountViewHolder<ErrorCurrencyAccountItem>(view) {

    override fun bind(item: ErrorCurrencyAccountItem) {
        with(view) {
            setTitle(item.title)
            setSubTitle(item.subTitle)
            // If the drawable cannot be loaded, `a` is skipped and null goes to setIcon.
            setIcon(
                AppCompatResources.getDrawable(context, R.drawable.ic_repeat_m)?.let { icon ->
                    icon.a(ContextCompat.getColor(context, R.color.color_type_primary))
                }
            )
        }
    }
}
