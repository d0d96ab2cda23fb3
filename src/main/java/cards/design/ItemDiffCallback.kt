/*
 * Tells DiffUtil whether two marketing options are the same entry and whether their displayed text
 * changed.
 */
package cards.design

import androidx.recyclerview.widget.DiffUtil
import bi.MarketingOption

class ItemDiffCallback : DiffUtil.ItemCallback<MarketingOption>() {

    override fun areItemsTheSame(oldItem: MarketingOption, newItem: MarketingOption): Boolean {
        // Items count as the same entry only when their ids match.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MarketingOption, newItem: MarketingOption): Boolean {
        // Contents are equal only when both items are the same subtype and their htmlText matches.
        // Any other pair, including mixed subtypes, counts as changed and is rebound.
        return when {
            oldItem is MarketingOption.HtmlTextOption && newItem is MarketingOption.HtmlTextOption -> {
                oldItem.htmlText == newItem.htmlText
            }
            oldItem is MarketingOption.PromoLinkOption && newItem is MarketingOption.PromoLinkOption -> {
                oldItem.htmlText == newItem.htmlText
            }
            else -> {
                false
            }
        }
    }

}
