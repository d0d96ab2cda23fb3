/*
 * Builds the list adapter for recipient view items: buildTransferAdapter hands an item callback
 * and eight class-to-delegate pairs to create, one pair per kind of recipient item. Each factory
 * captures the same onClick lambda and passes it into every view holder it creates, so all rows
 * report taps through one callback. Views are built on demand in setOnCreate from the parent's
 * context, and their width, height and margins are set in code. Binding only forwards the item to
 * the holder's bind. Six kinds use the square icon row view with a bottom gap, while request money
 * and fundraising use a titled card with gaps above and below.
 */
package ru.quasano.money.catalog.transfer.presentation.adapter

import android.content.Context
import android.view.ViewGroup
import delegateadapter.create
import delegateadapter.DelegateListAdapter
import delegateadapter.ItemDelegate
import delegateadapter.ItemDelegateBuilder
import io.you.money.R
import recipient.ui.FundraisingViewHolder
import recipient.ui.ItemActionViewHolder
import recipient.ItemCallback
import recipient.ui.QiwiViewHolder
import recipient.ui.RecipientByPhoneViewHolder
import recipient.ui.RecipientByPhoneViewItem
import recipient.ui.RecipientCardToCardViewItem
import recipient.ui.RecipientFundraisingViewItem
import recipient.ui.RecipientQiwiViewItem
import recipient.ui.RecipientRequestMoneyViewItem
import recipient.ui.RecipientSngBankCardViewItem
import recipient.ui.RecipientWalletToCardViewItem
import recipient.ui.RecipientWalletViewHolder
import recipient.ui.RecipientWalletViewItem
import recipient.ui.RequestMoneyViewHolder
import recipient.ui.SngBankCardViewHolder
import recipient.ui.ViewItem
import recipient.ui.WalletToCardViewHolder
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView
import widget2.TitledCardView
import kotlin.reflect.KClass

/**
 * Builds the row view used by most recipient kinds and sets only a bottom margin, so each row is
 * separated from the next by the resolved dimension; for example, 16px gives margins (0, 0, 0,
 * 16).
 */
private fun createListItemView(context: Context): ItemActionSquareIconView {
    // The dimension is resolved to whole pixels on each call, using the context of the parent
    // passed to setOnCreate.
    val verticalSpace = context.resources.getDimensionPixelSize(R.dimen.list_item_padding_vertical)
    return ItemActionSquareIconView(context).apply {
        layoutParams = createMarginParams(marginBottom = verticalSpace)
    }
}

/**
 * Builds the card view used by the request money and fundraising delegates, with the same spacing
 * above and below; a spacing of 4px gives margins (0, 4, 0, 4).
 */
private fun createSpacedItemView(context: Context): TitledCardView {
    val spacing = context.resources.getDimensionPixelSize(R.dimen.ym_space3XS)
    return TitledCardView(context).apply {
        layoutParams = createMarginParams(marginTop = spacing, marginBottom = spacing)
    }
}

/**
 * All margins default to zero, so callers name only the sides they need; the width matches the
 * parent and the height wraps the content.
 */
private fun createMarginParams(
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0
): ViewGroup.MarginLayoutParams {
    return ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }
}

/**
 * Every delegate shares onClick, so the caller receives the tapped ViewItem and must tell the
 * kinds apart itself. Adding a new item kind means writing a factory and listing its pair here.
 */
fun buildTransferAdapter(onClick: (ViewItem) -> Unit): DelegateListAdapter<ViewItem> =
    create(
        ItemCallback(),
        walletItemFactory(onClick),
        walletToCardItemFactory(onClick),
        cardToCardItemFactory(onClick),
        byPhoneItemFactory(onClick),
        qiwiItemFactory(onClick),
        requestMoneyItemFactory(onClick),
        fundraisingItemFactory(onClick),
        otherCountriesItemFactory(onClick)
    )

/**
 * Pairs the item class with its delegate so each kind of item maps to one delegate; the configured
 * builder itself is returned as the ItemDelegate.
 */
private fun walletItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientWalletViewItem>, ItemDelegate<RecipientWalletViewHolder, RecipientWalletViewItem>> =
    RecipientWalletViewItem::class to ItemDelegateBuilder<RecipientWalletViewHolder, RecipientWalletViewItem>().apply {
        // Runs whenever a new holder is needed: the view is built fresh each time, and onClick is
        // handed to that holder.
        setOnCreate { parent ->
            val context = parent.context
            RecipientWalletViewHolder(createListItemView(context), onClick)
        }
        // Binding only forwards the item, so what the row shows is decided inside the holder.
        setOnBind { holder, item -> holder.bind(item) }
    }

private fun walletToCardItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientWalletToCardViewItem>, ItemDelegate<WalletToCardViewHolder, RecipientWalletToCardViewItem>> =
    RecipientWalletToCardViewItem::class to ItemDelegateBuilder<WalletToCardViewHolder, RecipientWalletToCardViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            WalletToCardViewHolder(createListItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

/**
 * Card-to-card items use the generic ItemActionViewHolder rather than a holder type of their own.
 */
private fun cardToCardItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientCardToCardViewItem>, ItemDelegate<ItemActionViewHolder, RecipientCardToCardViewItem>> =
    RecipientCardToCardViewItem::class to ItemDelegateBuilder<ItemActionViewHolder, RecipientCardToCardViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            ItemActionViewHolder(createListItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

private fun byPhoneItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientByPhoneViewItem>, ItemDelegate<RecipientByPhoneViewHolder, RecipientByPhoneViewItem>> =
    RecipientByPhoneViewItem::class to ItemDelegateBuilder<RecipientByPhoneViewHolder, RecipientByPhoneViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            RecipientByPhoneViewHolder(createListItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

private fun qiwiItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientQiwiViewItem>, ItemDelegate<QiwiViewHolder, RecipientQiwiViewItem>> =
    RecipientQiwiViewItem::class to ItemDelegateBuilder<QiwiViewHolder, RecipientQiwiViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            QiwiViewHolder(createListItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

private fun requestMoneyItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientRequestMoneyViewItem>, ItemDelegate<RequestMoneyViewHolder, RecipientRequestMoneyViewItem>> =
    RecipientRequestMoneyViewItem::class to ItemDelegateBuilder<RequestMoneyViewHolder, RecipientRequestMoneyViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            // Unlike the list-row kinds, this holder gets the titled card view, with margins above
            // and below.
            RequestMoneyViewHolder(createSpacedItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

private fun fundraisingItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientFundraisingViewItem>, ItemDelegate<FundraisingViewHolder, RecipientFundraisingViewItem>> =
    RecipientFundraisingViewItem::class to ItemDelegateBuilder<FundraisingViewHolder, RecipientFundraisingViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            // Uses the same card view and spacing as the request money delegate.
            FundraisingViewHolder(createSpacedItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }

/**
 * The function is named for other countries, but it is keyed on RecipientSngBankCardViewItem,
 * bound to SngBankCardViewHolder, and uses the list row view.
 */
private fun otherCountriesItemFactory(onClick: (ViewItem) -> Unit): Pair<KClass<RecipientSngBankCardViewItem>, ItemDelegate<SngBankCardViewHolder, RecipientSngBankCardViewItem>> =
    RecipientSngBankCardViewItem::class to ItemDelegateBuilder<SngBankCardViewHolder, RecipientSngBankCardViewItem>().apply {
        setOnCreate { parent ->
            val context = parent.context
            SngBankCardViewHolder(createListItemView(context), onClick)
        }
        setOnBind { holder, item -> holder.bind(item) }
    }
