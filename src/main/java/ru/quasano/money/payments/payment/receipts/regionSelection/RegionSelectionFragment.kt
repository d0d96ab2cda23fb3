/*
 * Shows a region search field with address suggestions and a button to detect the region by device
 * location, and forwards the user's typing, focus changes and clicks to a
 * RegionSelectionPresenter. The fragment is the presenter's view: the presenter is attached on
 * each start, reset, and detached on stop. While attached it calls back to show or hide progress,
 * suggestions and errors, to request the location permission, or to close the screen. When
 * location settings need user action, the settings client hands a resolvable exception back here
 * to launch the system resolution screen.
 */
package ru.quasano.money.payments.payment.receipts.regionSelection

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import io.you.money.R
import accountsettings.AccountSettingsImpl
import app.addresssuggestion.AddressSuggestionAdapter
import regionselection.RegionSelectionActions
import regionselection.RegionSelectionView
import app.binding3.RegionSelectionBinding
import app.logging.AppLogger
import app.permissions.requestPermissionFromFragment
import provider.ResourceProvider
import app.address2.AddressSuggestion
import api.client.ApiService
import app.datetime.format.Debouncer
import ru.quasano.money.App
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.location.DeviceLocationRetrieverImpl
import ru.quasano.money.location.LocationProviderHelperImpl
import ru.quasano.money.location.LocationSettingsClientImpl
import ru.quasano.money.showcase.widget.YmSuggestionsTextInputView
import ru.quasano.money.suggestions.repository.SuggestionsApiRepositoryImpl
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

class RegionSelectionFragment : Fragment(), RegionSelectionView {

    /**
     * Built on first use, which is onStart at the earliest; suggestionsApiService must be assigned
     * from outside before then, or createPresenter throws because the lateinit field is unset.
     */
    private val presenter by lazy { createPresenter() }
    /**
     * Throws if used outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private var _binding: RegionSelectionBinding? = null
    lateinit var suggestionsApiService: ApiService
    private lateinit var suggestionsAdapter: AddressSuggestionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RegionSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Runs on every start, so returning to the screen begins from the presenter's reset state.
        presenter.reset()
    }

    override fun onStop() {
        // Detached before super.onStop so that no presenter callback reaches the view once it has
        // stopped.
        presenter.detachView()
        super.onStop()
    }

    private fun createPresenter(): RegionSelectionActions {
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        // Resolvable settings errors from the client come back through this lambda to open the
        // system dialog.
        val locationSettingsClient = LocationSettingsClientImpl(settingsClient) { apiException ->
            startLocationResolution(apiException)
        }

        return RegionSelectionPresenter(
            suggestionsApiRepository = SuggestionsApiRepositoryImpl(suggestionsApiService),
            accountPrefsRepository = AccountSettingsImpl(App.getAnalyticsConfig()),
            deviceLocationRetriever = DeviceLocationRetrieverImpl.create(requireContext()),
            locationProviderHelper = LocationProviderHelperImpl(requireContext()),
            locationSettingsClient = locationSettingsClient,
            resourceManager = ResourceProvider(resources),
            debounceAction = Debouncer(1000L),
            executors = Async.getScheduler()
        )
    }

    private fun startLocationResolution(apiException: ResolvableApiException) {
        // The outcome is delivered to the host activity's onActivityResult with code 101, not to
        // this fragment, and a failure to launch the screen is only logged.
        try {
            // 101 is the request code for the location settings resolution screen
            apiException.startResolutionForResult(requireActivity(), 101)
        } catch (e: Exception) {
            AppLogger.warn(TAG, "Can't start location setting resolution screen")
        }
    }

    override fun showLocationPermissionDialog() {
        // The first callback asks the presenter for the location again, and the second calls
        // onRetry.
        requestPermissionFromFragment(
            Manifest.permission.ACCESS_FINE_LOCATION,
            { presenter.requestLocation() },
            { presenter.onRetry() }
        )
    }

    private fun setupViews() {
        binding.suggestionInput.apply {
            inputLayout.hint = getString(R.string.region_suggestion_hint)
            suggestionsAdapter = AddressSuggestionAdapter(requireContext(), R.id.suggestion).also {
                input.setAdapter(it)
            }
            // Writes the chosen text into the field before telling the presenter, and uses the
            // same adapter position for both.
            input.setOnItemClickListener { parent, view, position, id ->
                input.setText(suggestionsAdapter.getItem(position).suggestion)
                presenter.selectRegion(suggestionsAdapter.getItem(position))
            }
            queryChangeListener = object : YmSuggestionsTextInputView.QueryChangeListener {
                override fun onQueryChanged(query: CharSequence, isValid: Boolean) {
                    presenter.loadSuggestions(query, isValid)
                }
            }
            focusChangeListener = object : YmSuggestionsTextInputView.FocusChangeListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    presenter.onFocusChanged(hasFocus)
                }
            }
            // Tapping the error hides it and retries the request with whatever text is in the
            // field.
            errorLayout.setOnClickListener {
                errorLayout.hide()
                presenter.requestSuggestions(input.text)
            }
        }

        binding.checkLocationAction.setOnClickListener {
            presenter.requestLocation()
        }
    }

    override fun hideProgress() {
        binding.suggestionInput.hideProgress()
    }

    override fun showProgress() {
        binding.suggestionInput.showProgress()
    }

    override fun close() {
        activity?.apply {
            // Reports RESULT_OK without a data intent, and does nothing if the fragment is no
            // longer attached.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showSuggestions(items: List<AddressSuggestion>) {
        // Clears any earlier error, replaces the adapter contents and opens the drop-down to show
        // them.
        binding.suggestionInput.errorLayout.hide()
        suggestionsAdapter.setItems(items)
        binding.suggestionInput.input.showDropDown()
    }

    override fun showError(error: CharSequence) {
        // If the fragment is detached, activity is null and no snackbar appears.
        activity?.showNoticeSnackbar(Notice.createError(error))?.show()
    }

    override fun showInputError(error: CharSequence) {
        with(binding.suggestionInput) {
            errorText.text = error
            errorLayout.show()
        }
    }

    override fun clearSuggestions() {
        // Only empties the adapter; the drop-down is not dismissed here.
        suggestionsAdapter.setItems(emptyList())
    }

    override fun showLocationProgress() {
        // The progress dialog lives in the child fragment manager, so show and hide must both use
        // that manager.
        withChildFragmentManager {
            ProgressDialog.show(it)
        }
    }

    override fun hideLocationProgress() {
        withChildFragmentManager {
            ProgressDialog.hide(it)
        }
    }

    companion object {

        private val TAG = RegionSelectionFragment::class.java.name

        fun newInstance() = RegionSelectionFragment()
    }
}
