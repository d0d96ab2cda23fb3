/*
 * Shows the onboarding item list in a RecyclerView, choosing one of thirteen view types from each
 * item's class and, for every class except PromoItem, its isSelected flag. getItemViewType picks
 * the type, onCreateViewHolder builds the matching holder and widget, and onBindViewHolder casts
 * the item to the class that holder expects before binding it. The casts hold only while these
 * three mappings stay in step. Each row click is forwarded to the onItemClick callback with the
 * item bound to that row.
 */
package onboarding.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.onboarding.main.adapter.LoyaltyCardItem
import ru.quasano.money.onboarding.main.adapter.MainScreenButtonsItem
import ru.quasano.money.onboarding.main.adapter.OffersItem
import ru.quasano.money.onboarding.main.adapter.OnboardingMainItem
import ru.quasano.money.onboarding.main.adapter.PromoItem
import ru.quasano.money.onboarding.main.adapter.SelectThemeItem
import ru.quasano.money.onboarding.main.adapter.TopUpWalletItem
import ru.quasano.money.onboarding.main.adapter.VirtualCardItem
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemImageRoundTagLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemSelectedTagLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemVectorFadeTagLargeView

class OnboardingMainAdapter(
    private val onItemClick: (OnboardingMainItem) -> Unit
) : ListAdapter<OnboardingMainItem, RecyclerView.ViewHolder>(OnboardingMainDiffCallback()) {

    /**
     * Types 1 to 6 are the unselected variants drawn with ItemVectorFadeTagLargeView, 7 to 12 the
     * selected ones drawn with ItemSelectedTagLargeView, and 13 the promo row; the numbers only
     * need to be distinct.
     */
    companion object {
        //OnboardingItems Vector
        private const val VIEW_TYPE_VIRTUAL_CARD_VECTOR = 1
        private const val VIEW_TYPE_TOP_UP_WALLET_VECTOR = 2
        private const val VIEW_TYPE_LOYALTY_CARD_VECTOR = 3
        private const val VIEW_TYPE_OFFERS_VECTOR = 4
        private const val VIEW_TYPE_SELECT_THEME_VECTOR = 5
        private const val VIEW_TYPE_MAIN_SCREEN_BUTTONS_VECTOR = 6

        //OnboardingItems selected
        private const val VIEW_TYPE_VIRTUAL_CARD = 7
        private const val VIEW_TYPE_TOP_UP_WALLET = 8
        private const val VIEW_TYPE_LOYALTY_CARD = 9
        private const val VIEW_TYPE_OFFERS = 10
        private const val VIEW_TYPE_SELECT_THEME = 11
        private const val VIEW_TYPE_MAIN_SCREEN_BUTTONS = 12

        //PromoItemHolder
        private const val VIEW_TYPE_PROMO_ITEM_HOLDER = 13
    }

    /**
     * The when has no else, so adding an OnboardingMainItem subclass needs a branch here. Example:
     * a VirtualCardItem with isSelected true gives 7 (VirtualCardHolder), with false gives 1
     * (VirtualCardVectorHolder); flipping the flag changes the view type, so the row gets a holder
     * of the other kind.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is VirtualCardItem -> if (item.isSelected) VIEW_TYPE_VIRTUAL_CARD else VIEW_TYPE_VIRTUAL_CARD_VECTOR
        is TopUpWalletItem -> if (item.isSelected) VIEW_TYPE_TOP_UP_WALLET else VIEW_TYPE_TOP_UP_WALLET_VECTOR
        is LoyaltyCardItem -> if (item.isSelected) VIEW_TYPE_LOYALTY_CARD else VIEW_TYPE_LOYALTY_CARD_VECTOR
        is OffersItem -> if (item.isSelected) VIEW_TYPE_OFFERS else VIEW_TYPE_OFFERS_VECTOR
        is SelectThemeItem -> if (item.isSelected) VIEW_TYPE_SELECT_THEME else VIEW_TYPE_SELECT_THEME_VECTOR
        is MainScreenButtonsItem -> if (item.isSelected) {
            VIEW_TYPE_MAIN_SCREEN_BUTTONS
        } else {
            VIEW_TYPE_MAIN_SCREEN_BUTTONS_VECTOR
        }
        is PromoItem -> VIEW_TYPE_PROMO_ITEM_HOLDER
    }

    /**
     * The holder class tells which item class sits at this position, because onCreateViewHolder
     * built it for the view type getItemViewType derived from that class; if the mappings
     * diverged, the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder type not listed here is left unbound but still gets the click listener below.
        when (holder) {
            is VirtualCardVectorHolder -> {
                holder.bind(item as VirtualCardItem)
            }
            is VirtualCardHolder -> {
                holder.bind(item as VirtualCardItem)
            }
            is TopUpWalletVectorHolder -> {
                holder.bind(item as TopUpWalletItem)
            }
            is TopUpWalletHolder -> {
                holder.bind(item as TopUpWalletItem)
            }
            is LoyaltyCardViewHolder -> {
                holder.bind(item as LoyaltyCardItem)
            }
            is LoyaltyCardHolder -> {
                holder.bind(item as LoyaltyCardItem)
            }
            is OffersViewHolder -> {
                holder.bind(item as OffersItem)
            }
            is OffersHolder -> {
                holder.bind(item as OffersItem)
            }
            is SelectThemeTagHolder -> {
                holder.bind(item as SelectThemeItem)
            }
            is SelectThemeCompactHolder -> {
                holder.bind(item as SelectThemeItem)
            }
            is MainScreenButtonsViewHolder -> {
                holder.bind(item as MainScreenButtonsItem)
            }
            is MainScreenButtonsHolder -> {
                holder.bind(item as MainScreenButtonsItem)
            }
            is PromoItemHolder -> {
                holder.bind(item as PromoItem)
            }
        }
        // The listener is replaced on every bind, so a recycled row reports the item from its
        // latest bind, not one it showed earlier.
        holder.itemView.setOnClickListener { notifyItemClick(item) }
    }

    /**
     * Each view type gets a freshly constructed widget built from the parent's context; no layout
     * is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            VIEW_TYPE_VIRTUAL_CARD_VECTOR -> VirtualCardVectorHolder(ItemVectorFadeTagLargeView(context))
            VIEW_TYPE_TOP_UP_WALLET_VECTOR -> TopUpWalletVectorHolder(ItemVectorFadeTagLargeView(context))
            VIEW_TYPE_LOYALTY_CARD_VECTOR -> LoyaltyCardViewHolder(ItemVectorFadeTagLargeView(context))
            VIEW_TYPE_OFFERS_VECTOR -> OffersViewHolder(ItemVectorFadeTagLargeView(context))
            VIEW_TYPE_SELECT_THEME_VECTOR -> SelectThemeTagHolder(ItemVectorFadeTagLargeView(context))
            VIEW_TYPE_MAIN_SCREEN_BUTTONS_VECTOR -> MainScreenButtonsViewHolder(ItemVectorFadeTagLargeView(context))

            VIEW_TYPE_VIRTUAL_CARD -> VirtualCardHolder(ItemSelectedTagLargeView(context))
            VIEW_TYPE_TOP_UP_WALLET -> TopUpWalletHolder(ItemSelectedTagLargeView(context))
            VIEW_TYPE_LOYALTY_CARD -> LoyaltyCardHolder(ItemSelectedTagLargeView(context))
            VIEW_TYPE_OFFERS -> OffersHolder(ItemSelectedTagLargeView(context))
            VIEW_TYPE_SELECT_THEME -> SelectThemeCompactHolder(ItemSelectedTagLargeView(context))
            VIEW_TYPE_MAIN_SCREEN_BUTTONS -> MainScreenButtonsHolder(ItemSelectedTagLargeView(context))

            // Any view type outside 1 to 13 throws IllegalArgumentException, which getItemViewType
            // as written never produces.
            VIEW_TYPE_PROMO_ITEM_HOLDER -> PromoItemHolder(ItemImageRoundTagLargeView(context))
            else -> throw IllegalArgumentException("ViewType $viewType is incorrect")
        }
    }

    private fun notifyItemClick(item: OnboardingMainItem) {
        onItemClick(item)
    }
}
