/*
 * Shows a three-column grid of showcase categories: a header item first, then a "useful" group and
 * a "payments" group, each led by a headline. The category lists are built on ioDispatcher and
 * appended after the header. Clicks on entries go to CategoryActionHelper.handleCategoryAction,
 * except id -10, which opens showMovieDialog. Picking a city in that dialog comes back through
 * itemClick and opens a widget URL. Results from both launchers and from legacy onActivityResult
 * are passed to handleActivityResult. The binding exists only from onCreateView to onDestroyView.
 */
package ru.quasano.money.view.fragments.main

import accountsettings.AccountSettingsImpl
import account.AccountProvider
import adapter.ClickableItem
import ui.adapter.ItemListAdapter
import analytics4.AnalyticsSender
import analytics4.trackEvent
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ShowcaseCategoriesFragmentBinding
import category.CategoryResolver
import app.dao.LocalCategoriesStorage
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import app.grouped.adapter.GroupedViewHolderFactory
import ui.items.HeadlinePrimaryItem
import ui.items.ShowcaseEntryItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ActivityLaunchers
import ru.quasano.money.App
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.extensions.setStatusBarColor
import ru.quasano.money.core.extensions.setStatusBarLight
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.zenlaro.ZenlaroCity
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.view.adapters.items.ShowcaseHeaderItem
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem
import ru.evtatia.sdk.yooprofiler.YooProfiler
import analytics.ActivityResultLauncherProvider
import ui.theme.ThemeRepository
import cashback.ui.SizeListener
import app.resources.third.UrlOpener
import zenlaro.widget.ZenlaroWidgetUrlProvider
import zenlaro.widget.WidgetUrlProvider

/**
 * Категории в платежах и переводах
 */
class ShowcaseCategoriesFragment() : Fragment(), ActivityLaunchers,
    SizeListener, YmBottomSheetDialog.BottomSheetListener, ActivityResultLauncherProvider {

    @Inject
    internal lateinit var profiler: YooProfiler

    @Inject
    internal lateinit var accountProvider: AccountProvider

    @Inject
    internal lateinit var analyticsSender: AnalyticsSender

    @Inject
    internal lateinit var webManager: UrlOpener

    @Inject
    internal lateinit var themeResolver: ThemeRepository

    @Inject
    internal lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    @Inject
    internal lateinit var authManager: AuthManager

    /**
     * Dispatcher that setUpAdapter switches to while loadCategories builds the item list.
     */
    @Inject
    internal lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Throws IllegalArgumentException when read outside onCreateView to onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = requireNotNull(_binding)

    private lateinit var adapter: ItemListAdapter
    private var _binding: ShowcaseCategoriesFragmentBinding? = null

    /**
     * Builds the URL that itemClick opens for the chosen city.
     */
    private val stateHolder: WidgetUrlProvider = ZenlaroWidgetUrlProvider()

    override val screenName: String = "PaymentsAndTransfers"

    /**
     * registerForActivityResult has to run while the fragment is being created, so both launchers
     * are field initializers; this one reports its results as request code 31.
     */
    private val captureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(31, result.resultCode, result.data)
        }

    /**
     * Reports its results to handleActivityResult as request code 3.
     */
    private val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(3, result.resultCode, result.data)
        }

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = pickerLauncher

    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = captureLauncher

    /**
     * Turns each result source into one call, along with the injected services the helper needs.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        CategoryActionHelper.onActivityResult(
            this, requestCode, resultCode, data,
            profiler, analyticsSender, accountProvider, themeResolver, authManager
        )
    }

    /**
     * An error is reported only when the host activity is an ErrorHandlerOwner with a non-null
     * errorHandler; otherwise it is dropped silently.
     */
    private fun handleError(errorCode: ErrorCode) {
        (activity as? ErrorHandlerOwner)?.errorHandler?.also { handler ->
            ErrorResults.report(requireContext(), handler, ErrorData(errorCode), null)
        }
    }

    /**
     * Runs on ioDispatcher. The useful group comes first and the payments group second, so a list
     * of 2 useful and 3 payment categories gives 7 items: headline, 2, headline, 3.
     */
    private fun loadCategories(titlePayments: String, titleUseful: String): List<ClickableItem> {
        val paymentCategories = App.getResourceProvider(resources).paymentCategories
        val usefulCategories = App.getResourceProvider(resources).favoriteCategories

        val items: MutableList<ClickableItem> = ArrayList()
        // Useful categories take their icons from this fixed id table; any id not in it falls back
        // to the favorites drawable.
        items += makeCategoriesGroup(titleUseful, usefulCategories) { id ->
            when (id) {
                -5L -> io.you.money.R.drawable.velviren
                -3L -> io.you.money.R.drawable.fines
                -6L -> io.you.money.R.drawable.offers
                -13L -> io.you.money.R.drawable.ic_iron_money_l
                -10L -> io.you.money.R.drawable.ic_cinema_l
                -12L -> io.you.money.R.drawable.ic_card_barcode_l
                -17L -> io.you.money.R.drawable.ic_billscan_l
                else -> io.you.money.R.drawable.favorites
            }
        }
        // Payment icons come from CategoryResolver, with favorites as the fallback.
        // requireContext() runs on the background thread and throws IllegalStateException if the
        // fragment has been detached, which setUpAdapter catches.
        items +=
            makeCategoriesGroup(titlePayments, paymentCategories) { id ->
                CategoryResolver.getIconForId(
                    showcaseRepresentationRepository,
                    resources,
                    requireContext().packageName,
                    id,
                    io.you.money.R.drawable.favorites
                )
            }
        return items
    }

    private fun makeCategoriesGroup(
        title: String,
        items: List<ShowcaseItem>,
        iconForCategory: (Long) -> Int,
    ): List<ClickableItem> = buildList {
        // Each group is its headline followed by one entry per category, in source order.
        add(HeadlinePrimaryItem(title))
        addAll(
            items.map { item ->
                val iconRes = iconForCategory(item.id)
                val isNewBadgeVisible = isAccountPrefEnabled(item.id)
                ShowcaseEntryItem(
                    title = item.title,
                    iconRes = iconRes,
                    item = item,
                    showBadge = isNewBadgeVisible,
                    onItemClickListener = { category ->
                        if (category.id == -10L) {
                            analyticsSender.trackEvent("YaPay.Tests.Kino")
                            showMovieDialog()
                        } else {
                            // Every other id goes to the shared helper, which gets handleError as
                            // its failure callback.
                            CategoryActionHelper.handleCategoryAction(
                                this@ShowcaseCategoriesFragment,
                                category.id,
                                ::handleError,
                                category.title,
                                themeResolver,
                                webManager,
                                accountProvider
                            )
                        }
                    }
                )
            }
        )
    }

    /**
     * Only id -12 can show the badge, and only when the account settings enable isShowLoyaltyCard.
     */
    private fun isAccountPrefEnabled(id: Long) =
        id == -12L &&
            AccountSettingsImpl(App.getAnalyticsConfig()).isShowLoyaltyCard

    /**
     * Needs a live binding, so it is called from onViewCreated.
     */
    private fun initViews() {
        adapter = ItemListAdapter(GroupedViewHolderFactory.INSTANCE)
        binding.recyclerView.adapter = adapter
        // The span lookup reads the adapter field, so that field must be assigned before the grid
        // can lay out items.
        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 3).apply {
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Items of view type 38 take a single column, the rest span the whole row
                            return if (adapter.getItem(position).viewType == 38) {
                                1
                            } else {
                                3
                            }
                        }
                    }
            }
        // Adds the per-column spacing for single-span items; see ItemSpacingDecoration.
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())

        setUpAdapter()
    }

    private fun setUpAdapter() {
        // The header goes in synchronously at position 0, and the loaded categories are appended
        // after it.
        adapter.insertItem(
            0,
            ShowcaseHeaderItem(
                onCategoryActionClickListener = {
                    CategoryActionHelper.handleCategoryAction(
                        this@ShowcaseCategoriesFragment,
                        it,
                        ::handleError,
                        null,
                        themeResolver,
                        webManager,
                        accountProvider
                    )
                }
            )
        )
        // Strings are read on the main thread before launching, so the background block only needs
        // resources.
        val paymentsTitle = getString(io.you.money.R.string.showcases_payments_group_label)
        val usefulTitle = getString(io.you.money.R.string.showcases_useful_group_label)
        // lifecycleScope cancels this load when the fragment is destroyed; addItems runs back on
        // the main thread.
        lifecycleScope.launch {
            val categories = try {
                withContext(ioDispatcher) {
                    loadCategories(paymentsTitle, usefulTitle)
                }
            } catch (e: IllegalStateException) {
                // A detached fragment has nothing to show the categories in.
                if (isAdded) throw e
                return@launch
            }
            adapter.addItems(categories)
        }
    }

    /**
     * Adds horizontal insets only to single-span items. Full-row items get no offset from here.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        private val firstColumn = 0
        private val middleColumn = 1
        private val lastColumn = 2
        /**
         * Must match the 3 spans given to GridLayoutManager in initViews.
         */
        private val spanCount = 3

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Null when the view's params are not grid params; then no column matches and only the
            // super offsets apply.
            val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
            // The cast assumes this decoration is only attached to a RecyclerView backed by an
            // ItemListAdapter.
            val item =
                (parent.adapter as ItemListAdapter).getItem(parent.getChildAdapterPosition(view))

            if (item.viewType == 38) {
                val defaultSpacing =
                    parent.resources.getDimensionPixelSize(io.you.money.R.dimen.ym_spaceM)
                // Integer division. With a defaultSpacing of 12 px, spacing is 4 px.
                val spacing = defaultSpacing / spanCount

                when (spanIndex) {
                    // With 12 px: left is 12 and right is 4 * 2 - 12 = -4.
                    firstColumn -> {
                        outRect.left = defaultSpacing
                        outRect.right = spacing * (spanCount - 1) - defaultSpacing
                    }
                    // With 12 px: 4 on each side.
                    middleColumn -> {
                        outRect.left = spacing
                        outRect.right = spacing
                    }
                    // Mirrors the first column. With 12 px: left is -4 and right is 12.
                    lastColumn -> {
                        outRect.left = spacing * (spanCount - 1) - defaultSpacing
                        outRect.right = defaultSpacing
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the top only when the fragment's root view is itself a RecyclerView; otherwise
     * nothing happens.
     */
    override fun onSizeChanged(x: Int, y: Int) {
        (view as? RecyclerView)?.smoothScrollToPosition(0)
    }

    private fun showMovieDialog() {
        // Each MenuItem id is the enum constant's name, which itemClick turns back into a
        // ZenlaroCity.
        val cities: List<ContentItem> =
            listOf(
                ContentItem.Headline(
                    getString(
                        io.you.money.R.string.movie_tickets_available_cities_title
                    )
                ),
                ContentItem.MenuItem(
                    ZenlaroCity.MOSCOW.name,
                    getString(io.you.money.R.string.movie_tickets_city_moscow)
                ),
                ContentItem.MenuItem(
                    ZenlaroCity.SAINT_PETERSBURG.name,
                    getString(io.you.money.R.string.movie_tickets_city_st_petersburg)
                )
            )

        // The sheet is shown through the child fragment manager, so its BottomSheetListener
        // callbacks can reach this fragment's itemClick.
        withChildFragmentManager {
            YmBottomSheetDialog.create(it, YmBottomSheetDialog.Content(cities)).show(it)
        }
    }

    override fun itemClick(itemId: Any) {
        // Item ids are the ZenlaroCity enum names passed as MenuItem ids in showMovieDialog. The
        // Headline entry is not a MenuItem, so only those names are expected here; any other value
        // makes valueOf throw.
        val city: ZenlaroCity = ZenlaroCity.valueOf(itemId as String)
        // This when has no else branch, so adding a ZenlaroCity constant stops it compiling until
        // that constant gets an analytics label.
        val cityMetrica: String =
            when (city) {
                ZenlaroCity.MOSCOW -> "Moscow"
                ZenlaroCity.SAINT_PETERSBURG -> "Spb"
            }
        analyticsSender.trackEvent("YaPay.Tests.Kino.$cityMetrica")
        // The analytics event has already been sent, so when the activity is null the event is
        // logged but no URL opens.
        activity?.let {
            webManager.openInternal(it, stateHolder.buildWidgetUrl(city), false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 47 is forwarded; any other code goes only to the superclass.
        when (requestCode) {
            47 -> handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) =
        ShowcaseCategoriesFragmentBinding.inflate(inflater, container, false).apply {
            // Stores the binding so binding and initViews can reach it until onDestroyView clears
            // it.
            _binding = this
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance lives on, for example on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setStatusBarLight(true)
        requireActivity().setStatusBarColor(io.you.money.R.color.gui_color_bar_inverse)
        initViews()
    }

    companion object
}
