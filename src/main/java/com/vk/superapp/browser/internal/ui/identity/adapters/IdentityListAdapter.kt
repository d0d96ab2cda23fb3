/*
 * Renders the identity list by mapping each IdentityItem.type to a view holder. View types 0 and 4
 * become spacer and limit-text rows, and the others are keyed by ItemTypeConstants. The adapter is
 * also its own card provider for CardSpacingDecoration, which it asks for decoration types.
 * Holders set their fixed look in init and fill text in bind methods. Clicks on add buttons and
 * cards read the item at the current adapter position and pass its identity type to addIdentity or
 * its card to editIdentity.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.api.sdk.ApiHostConfig
import com.vk.core.extensions.setClickListener
import com.vk.core.util.Screen
import com.vk.core.view.LinkSpan
import com.vk.lists.DecorationTypeProvider
import com.vk.lists.SimpleListAdapter
import com.vk.lists.decoration.CardSpacingDecoration
import com.vk.palette.PaletteColors
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.browser.BrowserAttrs
import com.vk.superapp.browser.BrowserStrings
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.WebIdentityItemFactory
import com.vk.superapp.browser.internal.ui.identity.items.GenericIdentityItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityCardItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityItem
import com.vk.superapp.browser.internal.ui.identity.items.IdentityTypeItem
import com.vk.superapp.browser.internal.ui.identity.items.TitleItem
import com.vk.superapp.browser.internal.ui.identity.views.SpacerView
import com.vk.superapp.browser.utils.BrowserLauncher
import com.vk.typography.FontFamily
import com.vk.typography.applyFont
import java.util.Locale

/**
 * The rows of the user's identity data (WebIdentityItemFactory.buildCardDataItems): the info
 * footer, spacers, a title per type, the saved cards, and per type an add button or the limit text.
 * Rows are typed by IdentityItem.type.
 */
internal class IdentityListAdapter(
    private val addIdentity: (type: String) -> Unit,
    private val editIdentity: (identityCard: WebIdentityCard) -> Unit
) : SimpleListAdapter<IdentityItem, RecyclerView.ViewHolder>(),
    DecorationTypeProvider,
    CardSpacingDecoration.SimpleCardProvider {

    /**
     * The decoration gets this adapter as its provider and calls back into getCardCount and
     * isCardAt.
     */
    private val decoration = CardSpacingDecoration(this)

    override fun getDecorationType(position: Int): Int = decoration.getDecorationType(position)

    override fun getCardCount(): Int = itemCount

    override fun isCardAt(position: Int): Boolean {
        // Positions whose view type is 0, which onCreateViewHolder turns into spacer holders, are
        // the ones reported as cards.
        return getItemViewType(position) == 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position] as IdentityItem
        // The view type is the item's own type, so onCreateViewHolder must handle every type the
        // items can carry.
        return item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kotlin's when takes the first matching branch, so the literals 0 and 4 win over any
        // constant with the same value.
        return when (viewType) {
            0 -> SpacerView.createViewHolder(parent.context)
            4 -> LimitTextHolder(TextView(parent.context))
            IdentityItem.ItemTypeConstants.headerType() -> TitleHolder(
                TextView(parent.context).apply {
                    PaletteColors.applyTextColor(this, BrowserAttrs.headerTitleColor)
                    setPadding(Screen.dp(16), 0, Screen.dp(16), 0)
                    setSingleLine()
                    gravity = Gravity.CENTER_VERTICAL
                    maxLines = 1
                    setLines(1)
                    applyFont(FontFamily.MEDIUM, 14F)
                    // A fixed 42dp height with one forced line keeps long titles from growing the
                    // header.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Screen.dp(42))
                }
            )
            IdentityItem.ItemTypeConstants.fieldType() -> ButtonHolder(
                TextView(parent.context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Screen.dp(48))
                }
            )
            IdentityItem.ItemTypeConstants.cardItemType() -> CardHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vk_identity_card_item, parent, false)
            )
            IdentityItem.ItemTypeConstants.infoType() -> FooterHolder(
                TextView(parent.context).apply {
                    setPadding(Screen.dp(16), Screen.dp(12), Screen.dp(16), Screen.dp(12))
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            else -> error("unsupported this viewType")

        }
    }

    /**
     * Footer and spacer holders are not bound here because their content is fixed at creation.
     * Each cast assumes the item class matches the holder, and a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as IdentityItem
        when (holder) {
            is ButtonHolder -> { holder.bindButton(item as GenericIdentityItem) }
            is TitleHolder -> { holder.bindTitle((item as TitleItem).title) }
            is CardHolder -> { holder.bindCard(item as IdentityCardItem) }
            is LimitTextHolder -> { holder.bindLimitText((item as IdentityTypeItem).identityType) }
        }
    }

    private class FooterHolder(view: TextView) : RecyclerView.ViewHolder(view) {

        init {
            val text = SpannableString(itemView.context.getString(BrowserStrings.identityInfoLinkText))
            // The span is built with the configured API host, and the callback ignores a null
            // link.
            val span = LinkSpan(ApiHostConfig.getHost()) { link ->
                link ?: return@LinkSpan
                BrowserLauncher.openUrl(itemView.context, Uri.parse("https://$link"))
            }
            // The span covers the whole string, so a tap anywhere in the footer text opens the
            // link.
            text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = text
            // Without LinkMovementMethod the span gets no touch events.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view as TextView
            view.applyFont(FontFamily.REGULAR)
            view.setClickListener {
                // The item is looked up at click time from adapterPosition, so clicks follow row
                // moves without rebinding.
                val item = items[adapterPosition] as GenericIdentityItem
                addIdentity(item.identityType)
            }
            // Bottom padding of 1dp, with none on top.
            view.setPadding(Screen.dp(16), 0, Screen.dp(16), Screen.dp(1))
        }

        fun bindButton(identityItem: GenericIdentityItem) {
            val view = itemView as TextView
            view.setText(WebIdentityItemFactory.getAddButtonText(view.context, identityItem.identityType))
        }
    }

    private inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView = itemView.findViewById<TextView>(R.id.identity_card_title)
        private val subtitleView = itemView.findViewById<TextView>(R.id.identity_card_subtitle)

        init {
            view.setClickListener {
                val item = items[adapterPosition] as IdentityCardItem
                editIdentity(item.card)
            }
        }

        fun bindCard(identityItem: IdentityCardItem) {
            titleView.text = identityItem.card.title
            // The card's fullAddress is used as its subtitle.
            subtitleView.text = identityItem.card.fullAddress
        }
    }

    private class LimitTextHolder(view: TextView) : RecyclerView.ViewHolder(view) {

        init {
            val textView = itemView as TextView
            textView.setPadding(Screen.dp(16), Screen.dp(16), Screen.dp(16), Screen.dp(16))
            PaletteColors.applyTextColor(textView, BrowserAttrs.identityLimitTextColor)
            // The size is set in dip rather than sp, so it does not follow the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

        }
        fun bindLimitText(type: String) {
            val textView = itemView as TextView
            // The dative type name is lowercased with Locale.ROOT and placed into the
            // identityLimitText format string.
            textView.text = textView.context.getString(
                BrowserStrings.identityLimitText,
                WebIdentityItemFactory.getTypeDativeName(textView.context, type).lowercase(Locale.ROOT)
            )
        }
    }

    private class TitleHolder(view: TextView) : RecyclerView.ViewHolder(view) {

        fun bindTitle(title: String) {
            val textView = itemView as TextView
            // Locale.ROOT keeps the uppercasing the same whatever the device locale, for example
            // for the Turkish dotted i.
            textView.text = title.uppercase(Locale.ROOT)
        }
    }
}
