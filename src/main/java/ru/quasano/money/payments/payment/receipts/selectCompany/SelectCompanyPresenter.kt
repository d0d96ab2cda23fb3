/*
 * Drives the company picker: it settles on a region, then loads showcase companies for it page by
 * page and pushes the growing list to the view. startFlowSearch takes the region from account
 * settings, from the device's last location, or from a default address. Each path ends in
 * updateRegion followed by loadNextPage. Pages build up in items and nextPageToken until
 * updateRegion clears both. state.isProgressVisible, switched by onStart and onStop, lets
 * restoreState redraw the progress indicator.
 */
package ru.quasano.money.payments.payment.receipts.selectCompany

import accountsettings.AccountSettings
import app.showcase.RegionSelectionState
import app.showcase.ShowcaseCompanyView
import app.showcase.ShowcaseFlowPresenter
import app.common.action.Runners
import app.location.LocationPoint
import app.location.LocationListener
import app.location.LocationProvider
import app.common.messages.FailureMessageProvider
import api.result.Outcome
import app.region.RegionDetails
import bravetia.CategoryLoader
import regionutils.RegionFactory
import regionutils.RegionFormatter
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.showcase.model.ShowcaseReference
import app.showcase.list.ShowcaseListItem
import app.showcase.list.StubItem
import galvazo.ShowcaseList
import app.feature.suggestions.AddressSuggestionsApi

/**
 * Presenter of the company selection screen: loads showcase companies page by page
 * for the saved or the detected region.
 */
class SelectCompanyPresenter(
    view: ShowcaseCompanyView,
    private val state: RegionSelectionState,
    private val showcaseCompaniesRepository: CategoryLoader,
    private val deviceLocationRetriever: LocationProvider,
    private val showcaseItemCollectionMapper: Mapper<List<ShowcaseReference>, List<ShowcaseListItem>>,
    private val suggestionApiRepository: AddressSuggestionsApi,
    private val accountPrefsRepository: AccountSettings,
    private val errorMessageRepository: FailureMessageProvider,
    executors: Runners) :
    AbstractProgressPresenter<ShowcaseCompanyView>(
        executors, view), ShowcaseFlowPresenter {

    /**
     * Set by startFlowSearch and cleared only at the end of showResult; loadNextPage does not
     * check it, so later pages are not blocked by it.
     */
    private var loading = false

    /**
     * Null asks loadCategory for the first page; each success response replaces it, and null there
     * means no further pages.
     */
    private var nextPageToken: String? = null
    /**
     * Mapped items from every page loaded for the current region, kept so that a failed later page
     * can still show what was already loaded.
     */
    private val items = ArrayList<ShowcaseListItem>(0)
    private val showcaseId = 527119L
    /**
     * Both callbacks end in updateLocationRegion; a stop request passes null, which falls back to
     * the default address.
     */
    private val listener = object : LocationListener {
        override fun onLocationUpdate(location: LocationPoint) {
            updateLocationRegion(location)
        }

        override fun onStopRequested() {
            updateLocationRegion(null)
        }
    }

    /**
     * Clearing the flag here and setting it in onStart keeps restoreState in step with whether a
     * load is running.
     */
    override fun onStop() {
        super.onStop()
        state.isProgressVisible = false
    }

    override fun onStart() {
        super.onStart()
        state.isProgressVisible = true
    }

    /**
     * Starts the search with the saved region, or detects the region from the device location.
     */
    override fun startFlowSearch(useLastLocation: Boolean) {
        if (loading) {
            return
        }
        loading = true
        // The whole region lookup runs on the background executor, including onStart.
        backgroundExecutor.invoke {
            onStart()
            val accountPrefsRepository = accountPrefsRepository
            val preferredRegion: RegionDetails? = accountPrefsRepository.theme

            // A saved region takes precedence over location, and it is reported as not detected
            // automatically.
            if (preferredRegion != null) {
                updateRegion(preferredRegion, false)
                loadNextPage()
            } else if (useLastLocation) {
                deviceLocationRetriever.requestLastLocation (listener)
            } else {
                updateLocationRegion(null)
            }
        }
    }

    /**
     * Reloads with the current token, so after a failure it retries the same page rather than
     * starting over.
     */
    override fun showEmptyState() {
        onStart()
        loadNextPage()
    }

    override fun loadNextPage() {
        // Auto-load stays off until a success response turns it back on, and only when another
        // page exists.
        onView { this.setAutoLoad(false) }
        backgroundExecutor.invoke {
            val result = showcaseCompaniesRepository.loadCategory(
                showcaseId,
                state.region,
                nextPageToken)
            showResult(result)
        }
    }

    override fun handleItemClick(reference: ShowcaseReference) {
        onView { this.showShowcase(reference) }
    }

    override fun restoreState() {
        if (state.isProgressVisible) {
            onView { this.showProgress() }
        } else {
            onView { this.hideProgress() }
        }
    }

    private fun handleFailureResponse(response: Outcome.Failure) {
        val companies = items.toList()
        val showError = errorMessageRepository.getFailureMessage(response.error)
        // With earlier pages loaded, the list is kept and only an error message is added; with
        // nothing loaded, the full error screen is shown.
        if (companies.isNotEmpty()) {
            onView {
                this.showCompanies(companies)
                this.showError(showError)
            }
        } else {
            onView {
                this.showErrorScreen(showError)
            }
        }
    }

    private fun handleSuccessResponse(success: ShowcaseList) {
        this.nextPageToken = success.nextPage
        val hasNextPage = nextPageToken != null
        val updates = success.updates
        // With three updates and a next-page token, items grows by three and the view gets four
        // entries, the last one a stub. Null updates leave items unchanged and show loading.
        val companies = if (updates != null) {
            items.addAll(showcaseItemCollectionMapper.map(updates.toList()))
            if (hasNextPage) (items + StubItem()).toList() else items.toList()
        } else {
            emptyList()
        }
        if (companies.isNotEmpty()) {
            onView {
                this.showCompanies(companies)
            }
        } else {
            onView {
                this.showLoading()
            }
        }
        onView {
            this.setAutoLoad(hasNextPage)
        }
    }

    private fun showResult(response: Outcome<ShowcaseList>) {
        if (response is Outcome.Success) {
            handleSuccessResponse(response.value)
        } else if (response is Outcome.Failure) {
            handleFailureResponse(response)
        }
        onView { hideKeyboard() }
        // Runs after either response branch, so the progress flag and the loading guard are
        // cleared on failure as well.
        onStop()
        loading = false
    }

    private fun updateLocationRegion(location: LocationPoint?) {
        backgroundExecutor.invoke {
            val result = if (location != null)
                suggestionApiRepository.addressByGeolocation(location)
            else
                suggestionApiRepository.getDefaultAddress()
            // A failed address lookup still yields a default region, so the flow always goes on to
            // load companies.
            val region: RegionDetails = when (result) {
                is Outcome.Success -> {
                    RegionFactory.create(result.value.data)
                }
                is Outcome.Failure -> RegionFormatter.defaultRegion()
            }
            updateRegion(region, true)
            loadNextPage()
        }
    }

    private fun updateRegion(region: RegionDetails, isAutomatically: Boolean) {
        state.region = region
        // Resetting the token and items makes a new region start from its first page instead of
        // adding to the old list.
        nextPageToken = null
        items.clear()
        val currentLocation = RegionFormatter.format(region)
        onView { this.showDetectedRegion(currentLocation, isAutomatically) }
    }
}
