/*
 * Builds a grouped menu of ways to add funds from a list of transfer options. Calling submitList
 * stores the options and then calls dismiss, which clears the adapter and rebuilds two groups from
 * scratch. The first group holds items only for available options of the three recognized source
 * types. The second group is a fixed set under an "other" headline. Each item's click reports an
 * AddFundsType to the onItemClick callback given at construction.
 */
package funds.menu

import android.content.Context
import adapter.ClickableItem
import androidx.appcompat.content.res.AppCompatResources
import app.grouped.adapter.GroupedAdapter
import io.you.money.R
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType
import ru.quasano.money.transfers.api.model.SourceType
import ru.quasano.money.transfers.api.model.TransferOption
import ui.items.HeadlineItem2
import ui.items.ItemsGroup
import ui.items.LargeAddFundsBrandItem
import ui.items.LargeAddFundsObjectItem

internal class AddFundsAdapter(
    private val context: Context,
    private val onItemClick: (AddFundsType) -> Unit
) : GroupedAdapter() {

    /**
     * Last list given to submitList; every rebuild reads from it, so it must be set before dismiss
     * runs.
     */
    private var options: List<TransferOption> = emptyList()

    fun submitList(list: List<TransferOption>) {
        options = list
        // The rebuild happens here, so each submitList call replaces the whole menu rather than
        // appending to it.
        dismiss()
    }

    /**
     * Overridden to clear and rebuild instead of only removing content, so calling it repeatedly
     * gives the same two groups each time.
     */
    override fun dismiss() {
        clear()
        val primaryItems: MutableList<ClickableItem> = mutableListOf()
        // Items keep the order of the submitted list, and duplicates are not merged: two available
        // BANK_CARD options give two card items.
        options.forEach { option ->
            if (option.availability.available) {
                when (option.sourceType) {
                    SourceType.BANK_CARD -> {
                        primaryItems.add(
                            LargeAddFundsObjectItem(
                                context.getString(R.string.refill_any_card),
                                AppCompatResources.getDrawable(context, R.drawable.ic_card_m)
                            ).addClickListener { onItemClick(AddFundsType.CARD) }
                        )
                    }
                    SourceType.SBP_ME2ME -> {
                        primaryItems.add(
                            LargeAddFundsBrandItem(
                                context.getString(R.string.add_funds_list_item_name_sbp_me2me),
                                AppCompatResources.getDrawable(context, R.drawable.logo_sbp)
                            ).addClickListener { onItemClick(AddFundsType.SBP_ME2ME) }
                        )
                    }
                    SourceType.SBER_PAY -> {
                        primaryItems.add(
                            LargeAddFundsBrandItem(
                                context.getString(R.string.deposit_menu_sber),
                                AppCompatResources.getDrawable(context, R.drawable.ic_sberpay_logo)
                            ).addClickListener { onItemClick(AddFundsType.SBER_PAY) }
                        )
                    }
                    else -> {
                        // other source types get no item in this group
                    }
                }
            }
        }
        // Added even when no option qualified, so an empty or all-unavailable list still yields a
        // first group, just with no items.
        val primaryGroup = ItemsGroup.Builder()
            .setSecondaryItems(primaryItems)
            .build()
        addGroup(primaryGroup)

        // Unlike the first group, these five items do not depend on the submitted options and
        // always appear, in this order.
        val secondaryItems: MutableList<ClickableItem> = mutableListOf()
        secondaryItems.add(LargeAddFundsObjectItem(
            context.getString(R.string.deposit_menu_mobile),
            AppCompatResources.getDrawable(context, R.drawable.ic_phone_m)
        ).addClickListener { onItemClick(AddFundsType.MOBILE_PHONE) })
        secondaryItems.add(LargeAddFundsObjectItem(
            context.getString(R.string.deposit_menu_cash),
            AppCompatResources.getDrawable(context, R.drawable.ic_cash_m)
        ).addClickListener { onItemClick(AddFundsType.CASH) })
        secondaryItems.add(LargeAddFundsObjectItem(
            context.getString(R.string.deposit_invoice),
            AppCompatResources.getDrawable(context, R.drawable.ic_contact_l)
        ).addClickListener { onItemClick(AddFundsType.INVOICE) })
        val bonusesItem: ClickableItem = LargeAddFundsObjectItem(
            context.getString(R.string.deposit_menu_bonuses),
            AppCompatResources.getDrawable(context, R.drawable.ic_bonus_m)
        )
        bonusesItem.addClickListener { onItemClick(AddFundsType.BONUSES) }
        secondaryItems.add(bonusesItem)
        secondaryItems.add(LargeAddFundsObjectItem(
            context.getString(R.string.deposit_menu_all_methods),
            AppCompatResources.getDrawable(context, R.drawable.ic_group)
        ).addClickListener { onItemClick(AddFundsType.OTHER) })

        // Only this group gets a headline as its primary item; the first group has none.
        val secondaryGroup = ItemsGroup.Builder()
            .addPrimaryItem(HeadlineItem2(context.getString(R.string.deposit_menu_category_other)))
            .setSecondaryItems(secondaryItems)
            .build()
        addGroup(secondaryGroup)
    }
}
