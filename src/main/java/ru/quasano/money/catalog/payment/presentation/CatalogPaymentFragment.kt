/*
 * Shows the payment catalog as a list and turns the user's choices into navigation. onViewCreated
 * attaches PaymentItemAdapter to the list and observes LiveData that CatalogLiveDataFactory builds
 * over the view model state. ShowList states refill the adapter, and ShowCategory states go to
 * handleCategoryClick. Adapter taps are only dispatched to the view model as OpenPage actions, so
 * navigation waits for a ShowCategory state. Most category ids go to CategoryActionHelper, while a
 * few open a game link or a bills bottom sheet whose menu choice comes back through itemClick.
 */
package ru.quasano.money.catalog.payment.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import account.AccountProvider
import account.observeWithLifecycle
import analytics4.AnalyticsSender
import analytics4.trackEvent
import app.catalog.CategoryAnalytics
import app.catalog.list.PaymentItemAdapter
import app.dao.LocalCategoriesStorage
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import catalog.di.CatalogLiveDataFactory
import catalog.payment.CatalogAction
import catalog.payment.CatalogPaymentViewModelBase
import catalog.payment.CategoryAction
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResults
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler
import ru.quasano.money.catalog.payment.domain.CatalogPaymentViewModelFactory
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.receipts.selectCompany.SelectCompanyActivity
import ru.quasano.money.remoteconfig.model.GameId
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import analytics.ActivityResultLauncherProvider
import ui.theme.ThemeRepository

class CatalogPaymentFragment : Fragment(), ActivityResultLauncherProvider, YmBottomSheetDialog.BottomSheetListener {

    /**
     * These lateinit dependencies are assigned from outside the class and must be set before
     * onViewCreated; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var webManager: UrlOpener
    lateinit var themeResolver: ThemeRepository
    lateinit var accountProvider: AccountProvider
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage
    lateinit var catalogAnalytics: CategoryAnalytics
    lateinit var catalogDeeplinkHandler: CatalogDeeplinkHandler
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Created on first use in setupRecyclerView; a tap only dispatches OpenPage with the item's id
     * and title and does not navigate directly.
     */
    private val listAdapter by lazy {
        PaymentItemAdapter { categoryId, categoryTitle ->
            catalogViewModel.dispatch(CatalogAction.OpenPage(categoryId, categoryTitle))
        }
    }

    /**
     * Built on first access, which needs an attached context and needs applicationConfig and
     * catalogAnalytics already set. ViewModelProvider scoped to this fragment returns the same
     * instance across configuration changes.
     */
    private val catalogViewModel by lazy {
            val res = requireContext().resources
            val overridesProvider = App.getResourceProvider(res)
            val factory = CatalogPaymentViewModelFactory(
                overridesProvider, applicationConfig.markedViewsStorage, catalogAnalytics, this
            )
            ViewModelProvider(this, factory)
                .get(CatalogPaymentViewModelBase::class.java)
    }

    /**
     * Also passed as the referrer in the payment intents built by itemClick.
     */
    override val screenName = "catalog.Payments"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_catalog_payment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Bound to the view lifecycle at RESUMED, so CheckFines is dispatched with the account id
        // for each account emitted while the screen is resumed.
        accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) { account ->
            catalogViewModel.dispatch(CatalogAction.CheckFines(account.accountId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
        observeState(view.context)

        handleTrafficTicketsArgument()
    }

    /**
     * The value supplied by withChildFragmentManager is passed as it to both create and show. Menu
     * ids are BillsItemId ordinals that itemClick maps back; for example, SELECT_COMPANY has
     * ordinal 2, so itemClick(2) opens SelectCompanyActivity.
     */
    private fun handleBills() = withChildFragmentManager {
        val content = listOf(
                YmBottomSheetDialog.ContentItem.Headline(getString(R.string.ym_catalog_bills_bottom_sheet_title)),
                YmBottomSheetDialog.ContentItem.MenuItem(
                        BillsItemId.INN.ordinal,
                        getString(R.string.ym_catalog_bills_inn_title),
                        YmBottomSheetDialog.LeftElement.VectorPrimary(R.drawable.ic_bank_m)
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                        BillsItemId.UIN.ordinal,
                        getString(R.string.ym_catalog_bills_bottom_sheet_uin_title),
                        YmBottomSheetDialog.LeftElement.VectorPrimary(R.drawable.ic_bank_m)
                ),
                YmBottomSheetDialog.ContentItem.MenuItem(
                        BillsItemId.SELECT_COMPANY.ordinal,
                        getString(R.string.ym_catalog_bills_bottom_sheet_select_company_title),
                        YmBottomSheetDialog.LeftElement.VectorPrimary(R.drawable.ic_etc_l)
                )
        )
        YmBottomSheetDialog
                .create(it, YmBottomSheetDialog.Content(content))
                .show(it)
    }

    /**
     * Routes by id: -21 opens the game link, 527119 shows the bills sheet, and -4 logs
     * catalog.tapOnQrLink before opening like any other id. Every remaining id goes straight to
     * openCategory.
     */
    private fun handleCategoryClick(categoryId: Long) {
        if (categoryId == -21L) {
            handleYooVillageOpen()
        } else if (categoryId == 527119L) {
            handleBills()
        } else if (categoryId == -4L) {
            analyticsSender.trackEvent("catalog.tapOnQrLink")
            openCategory(categoryId)
        } else {
            openCategory(categoryId)
        }
    }

    /**
     * Errors are reported only when the host activity is an ErrorHandlerOwner with a non-null
     * errorHandler; otherwise the error is dropped without notice.
     */
    private fun handleError(errorCode: ErrorCode) {
        val activity = this.activity
        if (activity !is ErrorHandlerOwner) return
        activity.errorHandler?.let {
            ErrorResults.report(requireContext(), it, ErrorData(errorCode), null)
        }
    }

    /**
     * ShowList replaces the adapter's items, while ShowCategory triggers navigation for its id.
     */
    private fun handleState(state: CategoryAction) {
        when (state) {
            is CategoryAction.ShowList -> listAdapter.submitList(state.items)
            is CategoryAction.ShowCategory -> handleCategoryClick(state.categoryId)
        }
    }

    private fun handleYooVillageOpen() {
        // Only the url from the handler's result is used here, opened through
        // webManager.openInternal with the current context.
        catalogDeeplinkHandler.handleGame(GameId.YOOVILLAGE, {
            webManager.openInternal(requireContext(), it.url)
        })
    }

    private fun setupRecyclerView(rootView: View) {
        val rvList: RecyclerView = rootView.findViewById(R.id.payment_catalog_list)
        rvList.adapter = listAdapter
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed and start again
     * with a new view; null states are skipped.
     */
    private fun observeState(context: Context) {
        CatalogLiveDataFactory(
            showcaseRepresentationRepository,
            context.resources,
            context.packageName,
            catalogViewModel.state
        )
            .liveData()
            .observe(viewLifecycleOwner) { state ->
                state?.let { handleState(it) }
            }
    }

    /**
     * requireParentFragment throws IllegalStateException if this fragment is not nested in another
     * fragment. The error callback reports CAMERA_PERMISSION_DENIED through handleError.
     */
    private fun openCategory(categoryId: Long) {
        CategoryActionHelper.handleCategoryAction(
            requireParentFragment(),
            categoryId,
            { handleError(ErrorCode.CAMERA_PERMISSION_DENIED) },
            themeResolver = themeResolver,
            webManager = webManager,
            accountProvider = accountProvider,
            loyaltyCardSourceOrdinal = LoyaltyCardListScreenStartSource.CATALOG.ordinal
        )
    }

    /**
     * itemId must be an Int equal to a BillsItemId ordinal, as built in handleBills; any other
     * type fails the cast, and an unknown number makes fromOrdinal throw.
     */
    override fun itemClick(itemId: Any) {
        when (BillsItemId.fromOrdinal(itemId as Int)) {
            // INN and UIN open the same payments screen with different fixed identifiers, and each
            // uses this screen as referrer.
            BillsItemId.INN -> startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    requireContext(),
                    "949631",
                    referrerInfo = ReferrerInfo(screenName)
                )
            )
            BillsItemId.UIN -> startActivity(
                ShowcasePaymentsActivity.buildIntent(
                    requireContext(),
                    "948311",
                    referrerInfo = ReferrerInfo(screenName)
                )
            )
            BillsItemId.SELECT_COMPANY -> SelectCompanyActivity.start(requireContext())
        }
    }

    override fun handleDialogClose() {
        super.handleDialogClose()
    }

    /**
     * When the start flag is true, category -3 goes through handleCategoryClick to openCategory.
     * The flag is then removed from this fragment's arguments and the parent's, so a later
     * onViewCreated with the same arguments does not open it again.
     */
    private fun handleTrafficTicketsArgument() {
        val args = arguments ?: return

        if (args.getBoolean("ru.quasano.money.action.START_TRAFFIC_TICKETS")) {
            handleCategoryClick(-3L)

            args.remove("ru.quasano.money.action.START_TRAFFIC_TICKETS")
            arguments = args

            parentFragment?.arguments?.remove("ru.quasano.money.action.START_TRAFFIC_TICKETS")
        }
    }

    companion object
}
