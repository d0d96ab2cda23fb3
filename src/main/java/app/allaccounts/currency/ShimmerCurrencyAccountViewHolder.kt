package app.allaccounts.currency

import ru.evtatia.sdk.gui.widgetV2.list.ListItemSubtitleShimmerView

/**
 * Placeholder row shown while the list content is loading.
 */
class ShimmerCurrencyAccountViewHolder(
    private val view: ListItemSubtitleShimmerView
) : CurrencyAccountViewHolder<ShimmerCurrencyAccountItem>(view) {

    override fun bind(item: ShimmerCurrencyAccountItem) {
        // The shimmer placeholder has no data to bind.
    }
}
