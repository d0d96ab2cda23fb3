/*
 * Feeds the lifestyle catalog list, turning each item class into a row built from SDK views
 * created in code. getItemViewType maps an item's class to a CatalogLifestyleTypes ordinal,
 * onCreateViewHolder turns that ordinal back into the enum and builds the matching holder and
 * view, and onBindViewHolder casts the holder back and binds the item. ListAdapter compares
 * submitted lists with CatalogDiffCallback. The three mappings must stay in step, so each item
 * class, enum constant and holder class belongs to exactly one row type.
 */
package catalog.lifestyle.holders

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.NoWhenBranchMatchedException
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifecycleViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.CATEGORY_CASHBACK_FOR_CHECK_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.CATEGORY_CINEMA_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.CATEGORY_HEADLINE_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.CATEGORY_OFFER_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.CATEGORY_OSAGO_CALCULATOR_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.GAMES_HEADLINE_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.GAME_CYBERPUNK_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.GAME_MEMORIA_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.GAME_MONEY_LANDIA_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes.GAME_YOOVILLAGE_TYPE
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbachForCheckViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbackViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCinemaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryHeadlineViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryOsagoCalculatorViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameCyberpunkViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMemoriaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMoneyLandiaViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameYoovillageViewItem
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GamesHeadlineViewItem
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView

/**
 * onItemClick goes to every holder except the two headline holders, which are built without it;
 * the callback receives a row type constant, not the item or its position.
 */
internal class CatalogLifestyleAdapter(
    private val onItemClick: (type: CatalogLifestyleTypes) -> Unit
) : ListAdapter<CatalogLifecycleViewItem, RecyclerView.ViewHolder>(CatalogDiffCallback()) {

    /**
     * One LayoutParams instance, full width and content height, is set on every created item view,
     * so all rows share the same object and a change to its fields would reach every row.
     */
    private val layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    /**
     * Returns the ordinal of the row type for the item's class; for example a
     * CategoryCinemaViewItem yields CATEGORY_CINEMA_TYPE.ordinal, which onCreateViewHolder maps
     * back through values(). An item of any other class throws NoWhenBranchMatchedException here,
     * before any holder is created or bound.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is GamesHeadlineViewItem -> GAMES_HEADLINE_TYPE.ordinal
        is GameMemoriaViewItem -> GAME_MEMORIA_TYPE.ordinal
        is GameMoneyLandiaViewItem -> GAME_MONEY_LANDIA_TYPE.ordinal
        is GameCyberpunkViewItem -> GAME_CYBERPUNK_TYPE.ordinal
        is CategoryHeadlineViewItem -> CATEGORY_HEADLINE_TYPE.ordinal
        is CategoryCashbackViewItem -> CATEGORY_OFFER_TYPE.ordinal
        is CategoryCinemaViewItem -> CATEGORY_CINEMA_TYPE.ordinal
        is CategoryCashbachForCheckViewItem -> CATEGORY_CASHBACK_FOR_CHECK_TYPE.ordinal
        is CategoryOsagoCalculatorViewItem -> CATEGORY_OSAGO_CALCULATOR_TYPE.ordinal
        is GameYoovillageViewItem -> GAME_YOOVILLAGE_TYPE.ordinal
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Each cast holds because RecyclerView passes a holder that onCreateViewHolder built for this
     * position's view type; a holder of another class would throw ClassCastException. This when is
     * a statement with no else, so an unlisted item class would bind nothing, though
     * getItemViewType already throws for such items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GamesHeadlineViewItem -> (holder as GamesHeadlineViewHolder).bind(item)
            is GameMemoriaViewItem -> (holder as MemoriaViewHolder).bind(item)
            is GameMoneyLandiaViewItem -> (holder as MoneyLandiaViewHolder).bind(item)
            is GameCyberpunkViewItem -> (holder as CyberpunkViewHolder).bind(item)
            is GameYoovillageViewItem -> (holder as YoovillageViewHolder).bind(item)
            is CategoryHeadlineViewItem -> (holder as HeadlineViewHolder).bind(item)
            is CategoryCashbackViewItem -> (holder as CashbackViewHolder).bind(item)
            is CategoryCinemaViewItem -> (holder as CinemaViewHolder).bind(item)
            is CategoryCashbachForCheckViewItem -> (holder as CashbackForCheckViewHolder).bind(item)
            is CategoryOsagoCalculatorViewItem -> (holder as OsagoCalculatorViewHolder).bind(item)
        }
    }

    /**
     * Builds views in code with the parent's context instead of inflating layouts, then sets the
     * shared full-width params on the new holder's view. The when is used as a value without else,
     * so it must name every CatalogLifestyleTypes constant, and adding a constant fails to compile
     * until a branch exists here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // values()[viewType] relies on viewType being an ordinal produced by getItemViewType; any
        // other number would throw ArrayIndexOutOfBoundsException.
        return when (CatalogLifestyleTypes.values()[viewType]) {
            // Headline rows take a headline view and get no click callback.
            GAMES_HEADLINE_TYPE -> GamesHeadlineViewHolder(
                headlineView = HeadlinePrimaryLargeView(context),
            )

            // The four game rows share the round-image detail view and differ only in holder
            // class.
            GAME_MEMORIA_TYPE -> MemoriaViewHolder(
                itemView = ItemImageRoundDetailLargeView(context),
                onItemClick = onItemClick
            )

            GAME_MONEY_LANDIA_TYPE -> MoneyLandiaViewHolder(
                itemView = ItemImageRoundDetailLargeView(context),
                onItemClick = onItemClick
            )

            GAME_CYBERPUNK_TYPE -> CyberpunkViewHolder(
                itemView = ItemImageRoundDetailLargeView(context),
                onItemClick = onItemClick
            )

            GAME_YOOVILLAGE_TYPE -> YoovillageViewHolder(
                itemView = ItemImageRoundDetailLargeView(context),
                onItemClick = onItemClick
            )

            CATEGORY_HEADLINE_TYPE -> HeadlineViewHolder(
                headlineView = HeadlinePrimaryLargeView(context),
            )

            // The four category rows share the vector detail view and pass the click callback on.
            CATEGORY_OFFER_TYPE -> CashbackViewHolder(
                itemView = ItemVectorPrimaryDetailLargeView(context),
                onItemClick = onItemClick
            )

            CATEGORY_CINEMA_TYPE -> CinemaViewHolder(
                itemView = ItemVectorPrimaryDetailLargeView(context),
                onItemClick = onItemClick
            )

            CATEGORY_CASHBACK_FOR_CHECK_TYPE -> CashbackForCheckViewHolder(
                itemView = ItemVectorPrimaryDetailLargeView(context),
                onItemClick = onItemClick
            )
            CATEGORY_OSAGO_CALCULATOR_TYPE -> OsagoCalculatorViewHolder(
                itemView = ItemVectorPrimaryDetailLargeView(context),
                onItemClick = onItemClick
            )
        }.also { it.itemView.layoutParams = layoutParams }
    }
}
