/*
 * Lets the user pick a region, either from a device location fix or from typed address
 * suggestions, and stores it in account settings before closing the view. A location request
 * passes a network-provider check and a settings check, then asks for a fix; the result comes back
 * through onLocationUpdate, which resolves the point to an address on the background runner. Typed
 * queries are scheduled through the debounced action, then fetched as suggestions bounded from
 * region to settlement. That debounced action is shared state: focus changes, destroy and every
 * suggestion fetch call destroy on it.
 */
package ru.quasano.money.payments.payment.receipts.regionSelection

import accountsettings.AccountSettings
import app.address2.AddressSuggestion
import app.common.action.Runners
import app.datetime.format.DebouncedAction
import api.error.TechnicalFailure
import app.location.LocationPoint
import app.location.LocationListener
import app.location.LocationProvider
import app.location.LocationStateListener
import app.location.LocationStateSource
import app.location.LocationStatus
import regionutils.RegionFactory
import regionselection.RegionSelectionActions
import regionselection.RegionSelectionResourceManager
import regionselection.RegionSelectionView
import api.result.Outcome.Failure
import api.result.Outcome.Success
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ru.quasano.money.suggestions.api.model.AddressBound
import app.feature.suggestions.AddressSuggestionsApi

internal class RegionSelectionPresenter constructor(
    private val suggestionsApiRepository: AddressSuggestionsApi,
    private val accountPrefsRepository: AccountSettings,
    private val deviceLocationRetriever: LocationProvider,
    private val locationProviderHelper: LocationStatus,
    private val locationSettingsClient: LocationStateSource,
    private val resourceManager: RegionSelectionResourceManager,
    private val debounceAction: DebouncedAction,
    executors: Runners
) : AbstractProgressPresenter<RegionSelectionView>(executors),
    RegionSelectionActions,
    LocationListener {

    /**
     * Resolves the point to an address on the background runner; success goes through selectRegion
     * (saving the region and closing the view), and failure shows the mapped error.
     */
    override fun onLocationUpdate(locationPoint: LocationPoint) {
        backgroundExecutor {
            when (val result = suggestionsApiRepository.addressByGeolocation(locationPoint)) {
                is Success -> selectRegion(result.value)
                is Failure -> onError(resourceManager.getErrorMessage(result.error))
            }
            // Location progress is hidden after either outcome, since both branches end here.
            onView { hideLocationProgress() }
        }
    }

    /**
     * Shows [message] on the screen as an error.
     */
    private fun onError(message: CharSequence) {
        onView { showError(message) }
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        // Calls destroy on the debounced action whether focus is gained or lost.
        debounceAction.destroy()
    }

    override fun destroy() {
        // The debounced action is destroyed before the base presenter's own cleanup runs.
        debounceAction.destroy()
        super.destroy()
    }

    override fun requestLocation() {
        // Only the network provider is checked; when it is off the default message is shown and
        // no settings listener is added.
        if (!locationProviderHelper.isNetworkEnabled) {
            onError(resourceManager.getDefaultMessage())
        } else {
            // onActive shows location progress and asks for a fix with this presenter as the
            // listener and 20000L passed; onInactive shows a technical-failure error instead.
            locationSettingsClient.checkSettingsWithUpdate(object : LocationStateListener {
                override fun onActive() {
                    onView { showLocationProgress() }
                    deviceLocationRetriever.requestLocation(
                        this@RegionSelectionPresenter,
                        20000L
                    )
                }

                override fun onInactive() {
                    onError(resourceManager.getErrorMessage(TechnicalFailure()))
                }
            })
        }
    }

    override fun selectRegion(addressSuggestion: AddressSuggestion) {
        // The suggestion's data is turned into a region by RegionFactory and written to the
        // settings' theme property, then the view is closed.
        accountPrefsRepository.theme = RegionFactory.create(addressSuggestion.data)
        onView { close() }
    }

    override fun reset() {
        onView { hideProgress() }
    }

    /**
     * Retry only shows the default message; it starts no new request.
     */
    override fun onRetry() {
        onError(resourceManager.getDefaultMessage())
    }

    /**
     * Stopping hides the location progress first, then reports a technical failure as the error.
     */
    override fun onStopRequested() {
        onView { hideLocationProgress() }
        onError(resourceManager.getErrorMessage(TechnicalFailure()))
    }

    /**
     * Valid queries are fetched later through the debounced action; invalid ones clear the shown
     * suggestions at once without any request.
     */
    override fun loadSuggestions(query: CharSequence, queryIsValid: Boolean) {
        if (queryIsValid) {
            debounceAction.schedule {
                requestSuggestions(query)
            }
        } else {
            onView { clearSuggestions() }
        }
    }

    override fun requestSuggestions(query: CharSequence) {
        backgroundExecutor {
            // Calls destroy on the debounced action first, both when reached from the schedule and
            // when called directly.
            debounceAction.destroy()
            when (val suggestions = suggestionsApiRepository.addresses(query.toString(),
                    fromBound = AddressBound.REGION.bound,
                    toBound = AddressBound.SETTLEMENT.bound)) {
                is Success -> {
                    // An empty successful result becomes an input error with the empty message
                    // rather than an empty list.
                    if (suggestions.value.isEmpty()) {
                        val message = resourceManager.getEmptyMessage()
                        onView { showInputError(message) }
                    } else {
                        onView { showSuggestions(suggestions.value) }
                    }
                }
                is Failure -> {
                    // Failures use the suggestions-specific message and show it as an input error,
                    // not through onError.
                    val message = resourceManager.getSuggestionsErrorMessage(suggestions.error)
                    onView { showInputError(message) }
                }
            }
        }
    }
}
