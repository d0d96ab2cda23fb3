/*
 * Shows the cards list in a RecyclerView ListAdapter that diffs items with CardItemDiffCallback.
 * getItemViewType returns the ordinal of each item's CardItemType, and onCreateViewHolder maps
 * that ordinal back to a holder class. onBindViewHolder then picks a binder by matching the holder
 * class against the item subtype. Detail holders are filled by a CardItemViewBinder built from the
 * navigator. Link, alt-link and tag holders are filled here, and each forwards clicks on its view
 * to onClickListener.
 */
package ru.quasano.money.cards.cardsList.presentation.adapter

import account.prefs.AppPreferences
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import app.cards.navigation.CardNavigator
import app.cards.presentation.CardItem
import app.cards.presentation.InternalCardItem
import app.cards.presentation.OfferCardItem
import cards.ui2.CardItemBinder
import cards.ui2.CardItemDiffCallback
import cards.ui2.CardItemViewBinder
import cards.ui2.loadIcon
import cards.ui2.setBadgeContentDescription
import widget.holder.BaseViewHolder
import widget.holder.HeadlinePrimaryActionHolder
import widget.holder.ItemDetailLargeHolder
import widget.holder.ItemLinkLargeAltHolder
import widget.holder.ItemLinkLargeHolder
import widget.holder.ItemTagLargeHolder
import ru.quasano.money.cards.entity.CardItemType
import ru.evtatia.sdk.gui.gui.j_2

/**
 * Выбирает подходящий тип отрисовки итема в зависимости от его типа.
 */
internal class CardsAdapter(
        private val prefs: AppPreferences,
        integration: CardNavigator,
        private val onClickListener: (CardItem) -> Unit
) : ListAdapter<CardItem, BaseViewHolder>(CardItemDiffCallback()) {

    /**
     * Binds every detail row. It is the only place the navigator passed to the constructor is
     * used, because the adapter does not store it.
     */
    private val delegate: CardItemBinder = CardItemViewBinder(integration)

    /**
     * Used only for ACTIVATE_YM_LINK rows, since they are the only rows that get an
     * ItemLinkLargeHolder. It wires the click first and then fills the view through
     * fillCommonCardProperties.
     */
    private fun bindActivateCardItem(item: InternalCardItem, holder: ItemLinkLargeHolder) {
        with(holder.view) {
            setOnClickListener { onClickListener(item) }
        }
        holder.view.fillCommonCardProperties(item)
    }

    /**
     * Hands the whole detail row, including the click callback, to the CardItemViewBinder.
     */
    private fun bindDetailCardItem(item: InternalCardItem, holder: ItemDetailLargeHolder, onClickListener: (CardItem) -> Unit) {
        delegate.bind(item, holder, onClickListener)
    }

    /**
     * Binds offer rows. item.count is passed as the drawable resource id for the left image.
     */
    private fun bindTagItem(item: OfferCardItem, holder: ItemTagLargeHolder) {
        with(holder.view) {
            setOnClickListener { onClickListener(item) }
            setTitle(item.title)
            setSubTitle(item.description)
            setLeftImage(AppCompatResources.getDrawable(context, item.count))
        }
    }

    /**
     * Both holder kinds share the HCE_CARD view type. The preference is read each time a holder is
     * created, so pooled holders of either class can come back for HCE rows. For that reason
     * onBindViewHolder matches on the holder class.
     */
    private fun createHceCardViewHolder(parent: View): BaseViewHolder {
        // Shows a link item when the HCE reset preference is set, otherwise a detail item
        return if (prefs.hceResetRequiredPreference().value) {
            ItemLinkLargeAltHolder(ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemImageSquareLinkLargeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        } else {
            ItemDetailLargeHolder(ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    /**
     * Sets the title, subtitle, link label, the optional ATTENTION badge and the icon in one step.
     * Only bindActivateCardItem calls it.
     */
    private fun ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemImageSquareLinkLargeView.fillCommonCardProperties(item: InternalCardItem) {
        setTitle(item.title)
        setSubTitle(item.description)
        setLink(item.actionName)
        // Only an item with isAlertNeed gets a badge. Otherwise null is passed to setBadge and no
        // badge content description is set.
        val cardBadgeType = if (item.isAlertNeed) {
            CardBadgeType.ATTENTION
        } else {
            null
        }
        setBadge(cardBadgeType?.run { AppCompatResources.getDrawable(
            context,
            cardBadgeType.drawableRes
        ) })
        // The lambda passed to loadIcon sets whatever drawable it receives as the left image.
        loadIcon(context, item) {
            setLeftImage(it)
        }
        if (cardBadgeType != null) {
            setBadgeContentDescription(cardBadgeType.badgeName)
        }
    }

    /**
     * Binds the alt link holder that is created for HCE cards while the reset preference is on.
     * Unlike fillCommonCardProperties, it changes the subtitle appearance, shows item.value as the
     * link and first sets item.count as the left drawable. The loadIcon callback can later replace
     * that drawable.
     */
    private fun handleInvalidInternalCardItem(item: InternalCardItem, holder: ItemLinkLargeAltHolder) = with(holder.view) {
        setOnClickListener { onClickListener(item) }
        val cardBadgeType = if (item.isAlertNeed) {
            CardBadgeType.ATTENTION
        } else {
            null
        }
        setTitle(item.title)
        setSubTitle(item.description)
        setSubtitleAppearance(j_2.p)
        setBadge(cardBadgeType?.run { AppCompatResources.getDrawable(
            context,
            cardBadgeType.drawableRes
        ) })
        setLeftImage(AppCompatResources.getDrawable(context, item.count))
        setLink(item.value)

        loadIcon(context, item) {
            setLeftImage(it)
        }
        if (cardBadgeType != null) {
            setBadgeContentDescription(cardBadgeType.badgeName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType is the ordinal from getItemViewType, so an out-of-range value throws here. The
        // when is an exhaustive expression, so a new CardItemType constant must be added to it for
        // the code to compile.
        return when (CardItemType.values()[viewType]) {
            // These six card states share the detail layout, so they are all bound by the
            // CardItemViewBinder.
            CardItemType.CARD,
            CardItemType.CARD_ARRIVED,
            CardItemType.CARD_SHIPPING,
            CardItemType.CARD_WAITING,
            CardItemType.CARD_SENT_BACK,
            CardItemType.CARD_NO_DELIVERY_DATA -> {
                ItemDetailLargeHolder(ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            CardItemType.HCE_CARD -> createHceCardViewHolder(parent)
            CardItemType.ACTIVATE_YM_LINK -> ItemLinkLargeHolder(ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemImageSquareLinkLargeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            CardItemType.CREATE_VIRTUAL,
            CardItemType.CREATE_HCE,
            CardItemType.CREATE_YM,
            CardItemType.CREATE_STICKER -> ItemTagLargeHolder(ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemImageSquareTagLargeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }
    }

    /**
     * The ordinal round-trips through CardItemType.values() in onCreateViewHolder. For example, a
     * CARD_SHIPPING item's index selects the detail holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // A holder and item pair that matches no branch, such as an OfferCardItem in a detail
        // holder, is left unbound without any error.
        when {
            holder is ItemLinkLargeHolder && item is InternalCardItem -> bindActivateCardItem(item, holder)
            holder is ItemDetailLargeHolder && item is InternalCardItem -> bindDetailCardItem(item, holder, onClickListener)
            holder is HeadlinePrimaryActionHolder -> holder.view.setTitle(item.title)
            holder is ItemTagLargeHolder && item is OfferCardItem -> bindTagItem(item, holder)
            // Reached for HCE_CARD rows whose holder was created while the reset preference was
            // on.
            holder is ItemLinkLargeAltHolder && item is InternalCardItem -> handleInvalidInternalCardItem(item, holder)
        }
    }

}
