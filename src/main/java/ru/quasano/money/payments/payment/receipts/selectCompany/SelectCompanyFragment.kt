/*
 * Shows a region selector and a pageable list of companies, with loading, error and empty states,
 * and acts as the view for a SelectCompanyPresenter. The presenter is built lazily on first
 * access. Its first access comes from onActivityCreated, after onViewCreated has restored the
 * region state and set up the views. The presenter drives the screen back through showLoading,
 * showCompanies, showErrorScreen and the other view methods, and these switch stateFlipper.
 * Picking a region goes through RegionSelectionActivity and triggers a new search. The region
 * state survives recreation in the saved Bundle.
 */
package ru.quasano.money.payments.payment.receipts.selectCompany

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import app.binding3.SelectCompanyBinding

import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao

import accountsettings.AccountSettingsImpl

import api.client.ApiService

import app.common.messages.ResourceFailureMessageProvider

import app.location.LocationStatus

import app.showcase.RegionSelectionStateImpl
import app.showcase.ShowcaseCompanyView
import app.showcase.ShowcaseFlowPresenter

import app.showcase.list.ShowcaseAdapter
import app.showcase.list.ShowcaseListItem

import app.showcase.presentation.ShowcaseIconProvider
import app.showcase.presentation.ShowcaseItemMapper

import app.util3.SpacingItemDecoration

import bravetia.CategoryLoaderImpl

import analytics.ActivityResultLauncherProvider

import io.you.money.R

import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.view.EndlessRecyclerView
import ru.quasano.money.location.DeviceLocationRetrieverImpl
import ru.quasano.money.location.LocationProviderHelperImpl
import ru.quasano.money.payments.payment.ShowcasePaymentsActivity
import ru.quasano.money.payments.payment.receipts.regionSelection.RegionSelectionActivity
import ru.quasano.money.payments.payment.receipts.searchBillCompanies.SearchCompaniesActivity
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.suggestions.repository.SuggestionsApiRepositoryImpl
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.utils.extensions.hideKeyboard as hideViewKeyboard
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView

class SelectCompanyFragment : Fragment(),
    ShowcaseCompanyView,
    ActivityResultLauncherProvider,
    EndlessRecyclerView.Pager
{

    // Also sent as the referrer when a showcase is opened in showShowcase.
    override val screenName: String = "SelectCompany"

    // Must be assigned before the presenter is first built, or reading this lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var suggestionsApiService: ApiService

    // Both repositories are passed to ShowcaseIconProvider in createPresenter and have the same
    // assignment requirement as suggestionsApiService.
    lateinit var showcaseReferenceRepository: ShowcaseDao
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    // The click lambda reads presenter only when an item is clicked, so the adapter can exist as a
    // field before the presenter does.
    private val itemAdapter = ShowcaseAdapter {
        presenter.handleItemClick(it)
    }
    // createPresenter reads state and the lateinit fields, so the first access must come after
    // restoreState.
    private val presenter: ShowcaseFlowPresenter by lazy { createPresenter() }

    // Created anew in every onViewCreated from the saved Bundle and written back in
    // onSaveInstanceState.
    private lateinit var state: RegionSelectionStateImpl
    // Nullable because the view can be destroyed while the fragment lives on; it is set in
    // onCreateView and cleared in onDestroyView.
    private var binding: SelectCompanyBinding? = null
    // Assigned in initErrorView so that showErrorScreen can set the message later.
    private lateinit var errorMessageText: TextBodyView
    private val locationProviderHelper: LocationStatus by lazy { LocationProviderHelperImpl(requireContext()) }

    // Registered as a field initializer because AndroidX requires registration before the fragment
    // is created. Only the result of the region picker arrives here.
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRegionResult(result)
        }

    // Wires each dependency by hand and passes this fragment as the view the presenter calls back
    // into.
    private fun createPresenter(): ShowcaseFlowPresenter {
        val accountSettings = AccountSettingsImpl(App.getAnalyticsConfig())
        val deviceLocationRetriever = DeviceLocationRetrieverImpl.create(requireContext())
        val searchCompaniesUseCase = CategoryLoaderImpl()
        val iconProvider = ShowcaseIconProvider(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            resources,
            requireContext().packageName
        )
        val showcaseItemMapper = ShowcaseItemMapper(iconProvider)
        val suggestionsApiRepository = SuggestionsApiRepositoryImpl(suggestionsApiService)
        val messageProvider = ResourceFailureMessageProvider(resources)
        val scheduler = Async.getScheduler()
        return SelectCompanyPresenter(
            this,
            state,
            searchCompaniesUseCase,
            deviceLocationRetriever,
            showcaseItemMapper,
            suggestionsApiRepository,
            accountSettings,
            messageProvider,
            scheduler
        )
    }

    // Throws IllegalArgumentException when used outside the span from onCreateView to
    // onDestroyView.
    private val requireBinding: SelectCompanyBinding
        get() = requireNotNull(binding)

    private fun initEmptyView() {
        val container = requireBinding.emptyContainer
        val context = requireContext()

        // getDrawable may return null, in which case no tint is applied and a null image is set.
        val icon = AppCompatResources.getDrawable(context, R.drawable.ic_close_m)?.also {
            it.tint(context.resolveColor(R.attr.colorGhostTint))
        }
        container.findViewById<AppCompatImageButton>(R.id.empty_icon)?.setImageDrawable(icon)

        container.findViewById<TextBodyView>(R.id.empty_text)?.setText(
            R.string.receipts_select_organization_empty_description
        )
    }

    // The retry button does not re-run the search; it hands the screen to
    // presenter.showEmptyState.
    private fun onTryAgainClick(view: View) {
        presenter.showEmptyState()
    }

    // Registering this fragment as the pager makes the list ask hasNextPage and call onLoadMore
    // when more items are needed.
    private fun setupList() = requireBinding.listView.apply {
        adapter = itemAdapter
        val bottomSpacingPx = resources.getDimensionPixelSize(R.dimen.ym_text_indent)
        addItemDecoration(SpacingItemDecoration(requireContext(), bottomSpacingPx))
        setPager(this@SelectCompanyFragment)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // A missing saved Bundle becomes an empty one, so state is always initialised and a first
        // start begins from empty region state.
        val stateBundle = savedInstanceState?.getBundle(EXTRA_STATE) ?: Bundle()
        state = RegionSelectionStateImpl(stateBundle)
    }

    private fun setupViews() {
        // Without this call onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true)
        setupList()
        initEmptyView()
        initErrorView()
        requireBinding.regionItem.setOnClickListener { onRegionClick(it) }
    }

    private fun onRegionClick(view: View) {
        val intent = RegionSelectionActivity.createIntent(requireContext())
        resultLauncher.launch(intent)
    }

    private fun onRegionResult(result: ActivityResult) {
        // Only RESULT_OK starts a new search; cancelling the picker leaves the current list as it
        // is.
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.startFlowSearch()
        }
    }

    private fun checkLocationAndSearch() {
        // Location counts as available when the network provider is enabled and either GPS is on
        // or permission is granted. For example, GPS off with permission granted and network on
        // gives true, while GPS on with network off gives false.
        val isLocationAvailable = (locationProviderHelper.isGpsEnabled ||
                locationProviderHelper.isPermissionGranted) &&
                locationProviderHelper.isNetworkEnabled

        presenter.startFlowSearch(isLocationAvailable)
    }

    // Uses the same empty_icon and empty_text ids as the empty view, but looks them up inside
    // errorContainer and adds a retry button.
    private fun initErrorView() {
        val container = requireBinding.errorContainer
        val context = requireContext()

        val icon = AppCompatResources.getDrawable(context, R.drawable.ic_close_m)?.also {
            it.tint(context.resolveColor(R.attr.colorGhostTint))
        }
        container.findViewById<AppCompatImageButton>(R.id.empty_icon)?.setImageDrawable(icon)

        errorMessageText = container.findViewById(R.id.empty_text)

        container.findViewById<SecondaryButtonView>(R.id.empty_action)?.apply {
            text = getString(R.string.action_try_again)
            setOnClickListener { onTryAgainClick(it) }
        }
    }

    override fun showLoading() {
        requireBinding.stateFlipper.showLoading()
    }

    // Only shows a warning snackbar; unlike showErrorScreen it leaves the current content in
    // place.
    override fun showError(error: CharSequence) {
        showNoticeSnackbar(
            Notice.createWarning(error)
        ).show()
    }

    override fun showErrorScreen(error: CharSequence) {
        // Depends on initErrorView having run, since errorMessageText is lateinit.
        errorMessageText.text = error

        requireBinding.stateFlipper.showError()
    }

    override fun showCompanies(companies: List<ShowcaseListItem>) {
        // The list is submitted before the flipper switches, so the content view never shows the
        // old items.
        itemAdapter.submitList(companies)
        requireBinding.stateFlipper.showContent()
    }

    override fun onLoadMore() {
        // Called by EndlessRecyclerView only while hasNextPage returns true.
        presenter.loadNextPage()
    }

    // Read by EndlessRecyclerView through hasNextPage; the presenter turns it off and on with
    // setAutoLoad to stop or resume paging.
    private var isAutoLoadEnabled: Boolean = true

    override fun hasNextPage(): Boolean =
        isAutoLoadEnabled

    override fun showProgress() {
        // The dialog lives in the child fragment manager, and hideProgress removes it through the
        // same manager.
        withChildFragmentManager { ProgressDialog.show(it) }
    }

    override fun setAutoLoad(shouldLoad: Boolean) {
        isAutoLoadEnabled = shouldLoad
    }

    override fun hideProgress() {
        withChildFragmentManager { ProgressDialog.hide(it) }
    }

    override fun showDetectedRegion(name: String, isAutomaticallyDetected: Boolean) {
        // The subtitle says whether the region was detected automatically or picked by the user.
        val subtitle =
            if (isAutomaticallyDetected) {
                R.string.receipts_select_organization_region_automatically_subtitle
            } else {
                R.string.receipts_select_organization_region_selected_subtitle
            }
        requireBinding.regionItem.apply {
            title = name
            setSubtitle(getString(subtitle))
            isVisible = true
        }
        // Clears the previous region's companies so they do not linger while the new results load.
        itemAdapter.submitList(emptyList())
    }

    override fun hideKeyboard() {
        hideViewKeyboard(requireBinding.root, true)
    }

    override fun showShowcase(showcase: ShowcaseReference) {
        // The numeric scid becomes the string patternId, and screenName goes along as the
        // referrer.
        ShowcasePaymentsActivity.buildIntent(
            context = requireContext(),
            patternId = showcase.scid.toString(),
            params = showcase.params,
            format = showcase.format,
            referrerInfo = ReferrerInfo(screenName)
        ).let { startActivity(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so state is ready when this first call builds the presenter.
        // It also runs again on every recreation.
        checkLocationAndSearch()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = SelectCompanyBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // Detaches the presenter from the view before the fragment leaves its host.
        presenter.detachView()
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the separate search screen but still returns the superclass result.
        if (item.itemId == R.id.search) {
            startActivity(SearchCompaniesActivity.createIntent(requireContext()))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is asked to restore its state on every resume, including the first.
        presenter.restoreState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the region state under the key that restoreState reads back.
        outState.putBundle(EXTRA_STATE, state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews and before any use of the presenter, which needs state.
        restoreState(savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * Bundle key for the nested region state inside the fragment's saved state.
         */
        private const val EXTRA_STATE = "ru.quasano.money.extra.SELECT_ORGANIZATION_STATE"

        fun newInstance(): SelectCompanyFragment = SelectCompanyFragment()
    }
}
