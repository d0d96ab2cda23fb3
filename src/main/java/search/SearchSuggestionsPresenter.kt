/*
 * Builds a grouped list of search suggestions. A fixed popular group of four shortcut buttons is
 * added in the constructor, and a recent-history group is rebuilt from the SearchQueryDao each
 * time dismiss runs. Clicking a recent query passes its text to the listener callback and writes
 * it back through the DAO. The history header's action clears the DAO and rebuilds the group. The
 * group order matters: dismiss removes index 1 before appending the new history group, so the
 * popular group must stay first.
 */
package search

import android.os.Bundle
import adapter.ClickableItem
import android.view.View
import app.dao.SearchQueryDao
import app.grouped.adapter.GroupedAdapter
import io.you.money.R
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.database.entity.SearchQueryEntity
import ru.quasano.money.payments.payment.MobileActivity
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.view.ShowcasesActivity
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import ui.items.ButtonsBarItem
import ui.items.HeadlineSecondaryActionItem
import ui.items.HeadlineSecondaryItem
import ui.items.IconifiedItem
import ui.items.ItemsGroup
import ui.items.PlaceholderItem

/**
 * Model for search suggestions grid
 */
class SearchSuggestionsAdapter(
    private val searchQueryRepository: SearchQueryDao,
    private val listener: (String) -> Unit
) : GroupedAdapter() {

    /**
     * The popular group is added first so that it sits at index 0; dismiss relies on this.
     */
    init {
        addPopularGroup()
    }

    /**
     * Puts the headline, the four-button bar and a trailing placeholder into one group.
     */
    private fun addPopularGroup() {
        val group = ItemsGroup.Builder()
            .addPrimaryItem(HeadlineSecondaryItem(R.string.search_popular_group))
            .addSecondaryItem(ButtonsBarItem(createPopularItems()))
            .addSecondaryItem(PlaceholderItem())
            .build()
        addGroup(group)
    }

    /**
     * Rebuilds recent history in four steps: it drops the group at index 1, calls getRecent with
     * 25, turns each returned query into a magnifier-icon item, and appends a new group headed by
     * a clear-history action. Repeated calls replace the history group rather than stacking
     * copies, as long as that group sits at index 1.
     */
    override fun dismiss() {
        removeGroup(1)
        val queries = searchQueryRepository.getRecent(25)
        val items: MutableList<ClickableItem> = ArrayList(queries.size)
        // One builder is shared by every item; only its text is reset before each build.
        val template = IconifiedItem.IconifiedItemBuilder()
            .setIconRes(R.drawable.magnifying_glass)
            .setWidthRes(R.dimen.list_item_icon_size_small)
            .setHeightRes(R.dimen.list_item_icon_size_small)
        for (query in queries) {
            // The click lambda captures this query, so each item reports its own text.
            val item: ClickableItem = template.setText(query.queryText).build()
                .addClickListener { v: View -> onRecentQueryClicked(query, this, v) }
            items.add(item)
        }
        val group = ItemsGroup.Builder()
            .addPrimaryItem(HeadlineSecondaryActionItem(R.string.search_recent_history_group,
                R.string.search_clear_recent_history,
                object : HeadlinePrimaryActionView.ActionListener {
                    // Clearing history then calling dismiss replaces the group with an empty one
                    // straight away.
                    override fun onActionClick() {
                        searchQueryRepository.clear()
                        dismiss()
                    }
                }))
            .setSecondaryItems(items)
            .build()
        addGroup(group)
    }

    companion object {
        /**
         * Returns four shortcut buttons in a fixed order: phone, internet, utilities, transfer.
         * Each handler receives the clicked view and starts its screen from that view's context.
         */
        private fun createPopularItems(): List<VerticalButtonItem> {
            val items: MutableList<VerticalButtonItem> = ArrayList(4)
            items.add(
                VerticalButtonItem(R.drawable.ic_phone_m, R.string.search_popular_item_phone) { v -> openPhoneScreen(v) }
            )
            items.add(
                VerticalButtonItem(R.drawable.ic_internet_m, R.string.search_popular_item_internet) { v -> openInternetShowcase(v) }
            )
            items.add(
                VerticalButtonItem(R.drawable.ic_home_m, R.string.search_popular_item_utilities) { v -> openPaymentsShowcase(v) }
            )
            items.add(
                VerticalButtonItem(R.drawable.ic_transfer_m, R.string.search_popular_item_transfer) { v -> openWalletCatalog(v) }
            )
            return items
        }

        private fun openPhoneScreen(v: View) {
            val context = v.context
            context.startActivity(
                MobileActivity.newIntent(context)
            )
        }

        private fun openInternetShowcase(v: View) {
            val context = v.context
            val title = context.getString(R.string.search_popular_item_internet)
            // The showcase id is a fixed constant, and the title reuses the string resource of the
            // button label.
            ShowcasesActivity.start(context, 157292, title)
        }

        private fun openPaymentsShowcase(v: View) {
            val context = v.context
            val categoryId = 0
            val operationId: Long = 949631
            // The fixed operation id is passed as a string and category 0 as a Long; the remaining
            // six arguments are null.
            context.startActivity(ShowcasePaymentsActivity.createIntent(context,
                operationId.toString(), categoryId.toLong(), null, null, null, null, null, null))
        }

        private fun openWalletCatalog(v: View) {
            val context = v.context
            val args = Bundle()
            // The bundle sets catalog page 0 and a ReferrerInfo built from "Search"; it is passed
            // to createIntent along with 1.
            args.putInt("ru.quasano.money.extra.CATALOG_INIT_PAGE", 0)
            args.putParcelable("ru.quasano.money.extra.REFERRER_INFO", ReferrerInfo("Search"))
            context.startActivity(WalletActivity.createIntent(context,
                1, args))
        }
    }

    /**
     * Hands the text to the listener first, then records it through insert.
     */
    private fun onRecentQueryClicked(item: SearchQueryEntity, presenter: SearchSuggestionsAdapter, view: View) {
        val query = item.queryText
        presenter.listener(query)
        presenter.searchQueryRepository.insert(query)
    }
}
