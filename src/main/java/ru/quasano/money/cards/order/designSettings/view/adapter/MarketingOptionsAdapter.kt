/*
 * Shows a list of marketing options as one of two row kinds, chosen by the option's type: a plain
 * text row or a promo row with a clickable informer. The enum ordinal returned by getItemViewType
 * is turned back into the type in onCreateViewHolder. Because of this, the order of
 * MarketingOptionType values links the two methods. Link taps in promo rows are passed to the
 * onLinkClick callback given to the constructor.
 */
package ru.quasano.money.cards.order.designSettings.view.adapter

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.links.CallbackSpan
import bi.MarketingOption
import cards.design.ItemDiffCallback
import common.extensions.toSpanned
import app.cards.presentation2.createInformerText
import ru.quasano.money.cards.order.designSettings.domain.entity.MarketingOptionType
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widgetV2.list.ItemListTextView
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionIconView

class MarketingOptionsAdapter(val onLinkClick: (String) -> Unit) :
    ListAdapter<MarketingOption, MarketingOptionsAdapter.MarketingViewHolder>(ItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is used as the view type, so each MarketingOptionType value gets its own
        // holder kind.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: MarketingViewHolder, position: Int) {
        val option = getItem(position)
        // Both the holder class and the option subtype must match. If they don't, nothing is bound
        // and the row keeps whatever it showed before.
        when {
            holder is OptionViewHolder && option is MarketingOption.HtmlTextOption -> {
                // LinkMovementMethod on every child TextView makes links in the HTML title react
                // to taps; without it the spans would only be drawn.
                holder.optionView.children.filterIsInstance<TextView>().forEach {
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
                holder.optionView.setTitle(option.htmlText.toSpanned())
            }
            holder is PromoLinkViewHolder && option is MarketingOption.PromoLinkOption -> {
                val context = holder.promoView.context
                holder.promoView.setTitle(
                    createInformerText(context, option.media).apply {
                        // The span runs from 0 to the text length, so a tap anywhere on the
                        // informer text calls onLinkClick with the option's htmlText.
                        setSpan(
                            CallbackSpan { onLinkClick(option.htmlText) },
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                holder.promoView.children.filterIsInstance<TextView>().forEach {
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingViewHolder {
        val context = parent.context

        // values()[viewType] reverses the ordinal from getItemViewType; a view type outside the
        // enum range would throw.
        return when (MarketingOptionType.values()[viewType]) {
            MarketingOptionType.OPTION -> OptionViewHolder(ItemListTextView(context)).apply {
                optionView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            MarketingOptionType.PROMO_LINK -> PromoLinkViewHolder(ItemActionIconView(context)).apply {
                promoView.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // Only the left margin is set, using the 3x offset dimension; the other sides
                    // stay zero.
                    setMargins(promoView.dimenPixelSize(DimenRes2.mir2_offset_3x), 0, 0, 0)
                }
            }
        }
    }

    /**
     * A common base class lets the adapter hold both row kinds under one holder type.
     */
    abstract class MarketingViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

    private class OptionViewHolder(view: ItemListTextView) : MarketingViewHolder(view) {
        val optionView = view
    }

    private class PromoLinkViewHolder(view: ItemActionIconView) : MarketingViewHolder(view) {
        val promoView = view
    }
}
