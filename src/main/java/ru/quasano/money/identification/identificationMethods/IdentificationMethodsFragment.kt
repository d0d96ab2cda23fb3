/*
 * Shows a list of identification methods and passes user actions to a presenter, which drives the
 * screen back through the IdentificationScreen callbacks. The presenter is built lazily from
 * injected lateinit fields and the state object, so these must be set before onResume first uses
 * it. The state is restored from the saved bundle or built from the citizen argument in
 * onViewCreated, and written back in onSaveInstanceState. Citizenship and region pickers and the
 * identification flow run as separate activities, and their results go back to the presenter.
 */
package ru.quasano.money.identification.identificationMethods

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import account.AccountProvider
import account.observeWithLifecycle
import app.events.ButtonIds
import app.events.CoreStrings
import app.datetime.format.CurrencyFormatter
import binding.LargeTopBarListBinding
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.IconResources
import identification.methods.IdentificationMethodMapper
import identification.methods.IdentificationMethodsAdapter
import identification.methods.IdentificationRouter
import identification.methods.IdentificationScreen
import identification.methods.IdentificationPresenter
import identification.methods.ResourcesIdentificationStrings
import identification.methods2.ListItem
import identification.data.DictionaryRepository
import identification.ui.IdentificationTitles
import identification.ui.IntegrationAware
import app.permissions.requestPermissionFromFragment
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.identification.countrySelector.CountrySelectActivity
import ru.quasano.money.identification.countrySelector.RegionSelectorItem
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.location.DeviceLocationRetrieverImpl
import ru.quasano.money.location.LocationProviderHelperImpl
import ru.quasano.money.suggestions.repository.SuggestionsApiRepositoryImpl
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import api.client.ApiService

internal class IdentificationMethodsFragment :
    Fragment(),
    IdentificationScreen,
    IntegrationAware<IdentificationRouter> {

    /**
     * The first access reads integration, the repository, the API service, the account provider,
     * state and requireContext(), so it must come after injection and after onViewCreated has
     * assigned state; an earlier read of any lateinit field throws.
     */
    private val presenter: IdentificationPresenter by lazy {
        IdentificationMethodsPresenter(
            this,
            integration,
            identificationMethodsRepository,
            SuggestionsApiRepositoryImpl(suggestionsApiService),
            ResourcesIdentificationStrings(resources),
            state,
            accountProvider,
            IdentificationMethodMapper(CurrencyFormatter()),
            ResourceFailureMessageProvider(resources),
            DeviceLocationRetrieverImpl.create(requireContext()),
            LocationProviderHelperImpl(requireContext()),
            integration::reportEvent,
            Async.getScheduler()
        )
    }

    /**
     * Besides routing, it supplies reportEvent as the presenter's event callback and the intent
     * started by launchIdentification.
     */
    override lateinit var integration: IdentificationRouter

    lateinit var accountProvider: AccountProvider

    lateinit var identificationMethodsRepository: DictionaryRepository

    lateinit var suggestionsApiService: ApiService

    lateinit var imageLoader: ImageLoader

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws through requireNotNull when
     * read outside that window.
     */
    private var viewBinding: LargeTopBarListBinding? = null
    private val binding: LargeTopBarListBinding get() = requireNotNull(viewBinding)

    private lateinit var listAdapter: IdentificationMethodsAdapter
    private lateinit var state: IdentificationMethodsState
    /**
     * Registered as property initializers, so registration happens during construction, before the
     * fragment is started, as the Activity Result API requires.
     */
    private val citizenshipLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onCitizenshipResult(it)
    }
    private val regionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onRegionResult(it)
    }
    private val identifiedLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onIdentifiedResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = LargeTopBarListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Read before the observer is attached, because takeZaltaFenFlag removes the key: the
        // first resume after creation can pass true, and every later resume, including after
        // returning from a picker, passes false.
        val showZaltaFen = takeZaltaFenFlag()
        // Bound to the view lifecycle at RESUMED; each time the callback fires it calls init first
        // and then showIdentificationForm.
        accountProvider.observeWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        ) {
            presenter.init(showZaltaFen)
            presenter.showIdentificationForm()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // state.bundle is the same Bundle the state's setters write into, so the presenter's
        // current choices are saved without copying.
        outState.putBundle(KEY_EXTRA_PRESENTER_STATE, state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore a missing saved bundle becomes an empty Bundle, giving null codes; on first
        // creation the citizen argument becomes the nationality and the region starts null.
        state = savedInstanceState?.let {
            IdentificationMethodsState(
                it.getBundle(KEY_EXTRA_PRESENTER_STATE)
                    ?: Bundle()
            )
        } ?: IdentificationMethodsState.factory.create(arguments?.getString(ARGUMENT_CITIZEN))
        // Both helpers use binding, so they must follow onCreateView.
        initToolbar()
        initList()
    }

    override fun showCitizenships(citizenshipList: List<RegionSelectorItem>) {
        // Both pickers open the same activity with different titles; the separate launchers decide
        // whether the returned code is treated as nationality or region.
        val intent = CountrySelectActivity.createIntentWithTitle(requireContext(), citizenshipList)
        citizenshipLauncher.launch(intent)
    }

    override fun showRegions(regions: List<RegionSelectorItem>) {
        val intent = CountrySelectActivity.createIntentWithAltTitle(requireContext(), regions)
        regionLauncher.launch(intent)
    }

    override fun showMethods(identificationMethodItems: List<ListItem>) {
        // The flipper is switched to content first, so the list shows even when the screen was on
        // progress or error.
        binding.stateFlip.showContent()
        listAdapter.submitList(identificationMethodItems)
    }

    override fun showProgress() {
        binding.stateFlip.showProgress()
    }

    override fun openIdentificationUrl(url: String, accountUid: Long) {
        integration.openUrl(url, accountUid)
    }

    override fun launchIdentification() {
        identifiedLauncher.launch(integration.createIntent())
    }

    override fun hideProgress() {
        // Both callbacks call showContent, so the presenter continues the same way whichever
        // callback runs.
        requestPermissionFromFragment(
            Manifest.permission.ACCESS_FINE_LOCATION,
            {
                presenter.showContent()
            },
            {
                presenter.showContent()
            }
        )
    }


    override fun showErrorWithRetry(message: CharSequence) {
        binding.content.apply {
            // The error views are looked up inside binding.content by shared ids, filled in, and
            // only then revealed by switching the flipper to its error state.
            val button = findViewById<AppCompatImageButton>(ButtonIds.empty_icon)
            button.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    IconResources.error_icon
                )
            )
            val titleText = findViewById<TextBodyView>(ButtonIds.empty_text)
            titleText.text = message

            val retryButton = findViewById<SecondaryButtonView>(ButtonIds.empty_action)
            retryButton.text = getString(CoreStrings.retry)
            // The retry handler calls init(false), so a retry never passes the one-time flag
            // again.
            retryButton.setOnClickListener(::onErrorRetryClick)
        }
        binding.stateFlip.showError()
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    fun detachView() {
    }

    private fun initList() {
        // A click on any item hands that item to presenter.showItem.
        listAdapter = IdentificationMethodsAdapter(imageLoader) {
            presenter.showItem(it)
        }
        binding.list.apply {
            adapter = listAdapter
        }
    }

    private fun initToolbar() {
        (requireActivity() as? AppCompatActivity)?.apply {
            // Applied only when the host is an AppCompatActivity; otherwise the toolbar is left as
            // it is.
            setSupportActionBar(binding.topBar.toolbar)
            supportActionBar?.apply {
                title = getString(IdentificationTitles.identification_methods_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    // The flag is consumed once: it is removed from the arguments after reading.
    private fun takeZaltaFenFlag(): Boolean {
        // Without arguments the flag counts as false, and nothing is removed.
        val args = arguments ?: return false
        val result = args.getBoolean(SHOW_SBER_ID_IDENTIFICATION)
        args.remove(SHOW_SBER_ID_IDENTIFICATION)
        arguments = args

        return result
    }

    private fun onErrorRetryClick(view: View) {
        // The view parameter is required by the listener reference and is ignored.
        presenter.init(false)
    }

    private fun showSuccessNotice() {
        showNoticeSnackbar(Notice.createPlain(getString(IdentificationTitles.identification_success_notice_message))).show()
    }

    private fun onIdentifiedResult(result: ActivityResult) {
        // Only RESULT_OK counts; any other result leaves the screen unchanged, with no notice and
        // no status update.
        if (result.resultCode == Activity.RESULT_OK) {
            showSuccessNotice()
            presenter.showAccountStatus(AccountStatus.IDENTIFIED)
        }
    }

    private fun onCitizenshipResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Citizenship and region results use the same extra key; the launcher that received
            // the result decides which presenter method gets the code.
            val citizenship =
                activityResult.data?.getStringExtra("ru.quasano.money.identification.identificationMethods.selected_country_code")
            presenter.selectNationality(citizenship!!)
        }
    }

    private fun onRegionResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val region =
                activityResult.data?.getStringExtra("ru.quasano.money.identification.identificationMethods.selected_country_code")
            presenter.selectRegion(region!!)
        }
    }

    class IdentificationMethodsFragmentFactory internal constructor() {

        fun newInstance(
            citizen: String?,
            showSberIdentification: Boolean
        ): IdentificationMethodsFragment {
            // The citizen value may be null; onViewCreated reads it only when there is no saved
            // state, and the flag is taken by the first resume.
            return IdentificationMethodsFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_CITIZEN to citizen,
                    SHOW_SBER_ID_IDENTIFICATION to showSberIdentification
                )
            }
        }
    }

    companion object {
        @JvmField
        val factory = IdentificationMethodsFragmentFactory()

        /**
         * Only the saved state uses this key; arguments use the two keys below.
         */
        private const val KEY_EXTRA_PRESENTER_STATE =
            "ru.quasano.money.identification.identificationMethods.extra_presenter_state"
        private const val ARGUMENT_CITIZEN = "ru.quasano.money.extra.citizen"
        private const val SHOW_SBER_ID_IDENTIFICATION = "SHOW_SBER_ID_IDENTIFICATION"
    }
}
