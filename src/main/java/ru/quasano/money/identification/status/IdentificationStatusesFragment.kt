/*
 * Hosts the identification status screen: a pager of status pages with faded side previews, an
 * error state, and hand-offs to the Esia and Fns identification activities. onViewCreated rebuilds
 * a BundleStatusPageStorage from saved state and applies the requested start page only on first
 * creation. It then sets up the toolbar and pager and only then builds the presenter, so state
 * must exist before initPresenter runs. The presenter drives the screen through the StatusView
 * callbacks, which switch stateFlip between progress, error and content, or open the Welradex
 * methods dialog. Account observers re-run applySimplifiedArguments, which consumes a one-shot
 * flag from the arguments.
 */
package ru.quasano.money.identification.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import account.AccountListener
import account.AccountProvider
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.CurrencyFormatter
import app.events.ButtonIds
import app.events.CoreStrings
import app.remoteconfig.RemoteConfigProvider
import app.resources.first.IconResources
import app.resources.third.UrlOpener
import binding.ViewPagerBinding
import identification.data.CitizenshipRepository
import identification.welradex.WelradexMethodsProvider
import identification.status.BundleStatusPageStorage
import identification.status.StatusAnalytics
import identification.status.StatusPresenter
import identification.status.StatusView
import identification.status.StatusViewModelMapper
import identification.ui.IdRes2
import identification.ui.IntegrationAware
import kotlin.math.abs
import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.identification.esia.IdentificationEsiaActivity
import ru.quasano.money.identification.fns.IdentificationFnsActivity
import ru.quasano.money.identification.model.StatusViewModel
import ru.quasano.money.identification.welradex_methods_dialog.presentation.WelradexMethodsBottomSheetDialog
import ru.quasano.money.identification_data.domain.StatusPage
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextBodyView

class IdentificationStatusesFragment : Fragment(),
    StatusView,
    IntegrationAware<StatusAnalytics>,
    AccountListener,
    WelradexMethodsBottomSheetDialog.DialogListener {

    /**
     * These public lateinit collaborators are never assigned in this class, so they must be set
     * before onViewCreated, or initPresenter throws UninitializedPropertyAccessException.
     */
    lateinit var accountProvider: AccountProvider
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var welradexResourceManager: WelradexMethodsProvider
    lateinit var identificationInfoRepository: CitizenshipRepository
    lateinit var webManager: UrlOpener

    override lateinit var integration: StatusAnalytics
    private lateinit var presenter: StatusPresenter
    /**
     * Created in onViewCreated, shared with the presenter, and written back to the saved-state
     * bundle in onSaveInstanceState.
     */
    private lateinit var state: BundleStatusPageStorage

    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding
        get() = requireNotNull(viewBinding)

    /**
     * Looked up on first access and then cached by lazy; nullable so showError simply skips a view
     * that is not found.
     */
    private val emptyAction: SecondaryButtonView? by lazy {
        findViewByIdInFragment(ButtonIds.empty_action)
    }

    private val emptyIcon: AppCompatImageButton? by lazy {
        findViewByIdInFragment(ButtonIds.empty_icon)
    }

    private val emptyText: TextBodyView? by lazy {
        findViewByIdInFragment(ButtonIds.empty_text)
    }

    /**
     * Held as one lambda instance, so onStart and onStop pass the same reference to the account
     * provider.
     */
    private val onYmAccountListener: (YmAccount) -> Unit = {
        applySimplifiedArguments()
    }

    private var viewBinding: ViewPagerBinding? = null

    /**
     * Runs only when the Boolean flag is true: it sets NAMED as the default page, asks the
     * presenter for action 1, then removes the flag and reassigns arguments so later account
     * events do nothing.
     */
    private fun applySimplifiedArguments() {
        arguments?.also {
            if (it.getBoolean(ARG_SHOW_SIMPLIFIED_IDENTIFICATION)) {
                state.setDefaultStatusPage(StatusPage.NAMED)
                presenter.performAction(1)
                it.remove(ARG_SHOW_SIMPLIFIED_IDENTIFICATION)
                arguments = it
            }
        }
    }

    /**
     * Needs state and integration to be set already; access tokens and analytics events from the
     * presenter are routed into integration.
     */
    private fun initPresenter() {
        val onAccessToken: (String) -> Unit = { accessToken ->
            integration.setAccessToken(accessToken)
        }
        val mapper = StatusViewModelMapper(requireContext(), accountProvider, CurrencyFormatter())
        val analytics: (AnalyticsEvent) -> Unit = integration::sendEvent
        presenter = IdentificationStatusesPresenter(
            this,
            identificationInfoRepository,
            accountProvider,
            applicationConfig,
            onAccessToken,
            mapper,
            state,
            analytics,
            ResourceFailureMessageProvider(resources),
            Async.getScheduler()
        )
    }

    /**
     * Does nothing unless the host is an AppCompatActivity; shows an empty title with a back
     * arrow.
     */
    private fun setupToolbar() {
        (requireActivity() as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.topBar.toolbar)
            it.supportActionBar?.apply {
                setTitle("")
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeAsUpIndicator(IconResources.ic_back)
            }
        }
    }

    private fun initViews() {
        val pagerPadding = resources.getDimensionPixelSize(DimenRes2.pager_horizontal_padding)
        val pageMargin = resources.getDimensionPixelSize(DimenRes2.pager_page_margin)
        binding.pager.apply {
            // With clipping off, the neighbouring pages stay visible inside the horizontal
            // padding.
            clipToPadding = false
            clipChildren = false
            setPadding(pagerPadding, 0, pagerPadding, 0)
            setPageMargin(pageMargin)
            // fades side pages and shifts their content while swiping
            setPageTransformer(true) { view: View, position: Float ->
                with(view.findViewById<View>(IdRes2.page_content)) {
                    // Example with padding 32 and margin 8: the centred page (position 0) gets
                    // alpha 1 and no shift; at position 0.5 it gets alpha 0.5 and translationX 12;
                    // at ±1 it is fully transparent and shifted ±24.
                    alpha = 1 - abs(position)
                    translationX = (pagerPadding - pageMargin) * position
                }
            }
        }
    }

    companion object {

        /**
         * Key of the Boolean flag that applySimplifiedArguments reads and removes.
         */
        internal const val ARG_SHOW_SIMPLIFIED_IDENTIFICATION =
            "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION"
    }

    private fun applyStatusPage(args: Bundle?) {
        // A missing extra, or one that is not a StatusPage, yields null, and null is passed on as
        // the default page; the extra is removed so a later call does not reapply it.
        state.setDefaultStatusPage((args?.getSerializable("StatusPageExtra") as? StatusPage).also {
            args?.remove("StatusPageExtra")
        })
    }

    /**
     * Fills the error view with the message and a button whose click calls presenter.dismiss, then
     * flips to the error state.
     */
    override fun showError(error: CharSequence) {
        emptyIcon?.setImageDrawable(AppCompatResources.getDrawable(
            requireContext(),
            IconResources.ic_back
        ))
        emptyText?.text = error
        emptyAction?.text = getString(CoreStrings.error_action_text)
        emptyAction?.setOnClickListener { presenter.dismiss() }
        binding.stateFlip.showError()
    }

    /**
     * Opens the Welradex methods bottom sheet in the child fragment manager; the choice comes back
     * through onEsiaMethodSelected or onFnsMethodSelected.
     */
    override fun hideProgress() {
        withChildFragmentManager { fm ->
            WelradexMethodsBottomSheetDialog.show(
                fm,
                welradexResourceManager.content
            )
        }
    }

    override fun onEsiaMethodSelected() {
        // When the fragment is detached, activity is null and nothing starts.
        activity?.let {
            startActivity(IdentificationEsiaActivity.createIntent(it))
        }
    }

    /**
     * Choosing Fns reuses showContent, which starts the Fns activity.
     */
    override fun onFnsMethodSelected() = showContent()

    override fun showContent() {
        activity?.let {
            startActivity(IdentificationFnsActivity.createIntent(it))
        }
    }

    override fun showProgress() {
        binding.stateFlip.showProgress()
    }

    override fun onAccountUnavailable() = Unit

    fun detachView() = Unit

    override fun showEmptyState() = integration.onScreenShown()

    /**
     * Replaces the arguments only when a different Bundle arrives, then applies any
     * StatusPageExtra it carries.
     */
    fun setIntentArguments(intentArguments: Bundle?) {
        if (arguments != intentArguments) {
            arguments = intentArguments
        }
        applyStatusPage(arguments)
    }

    /**
     * Moves the pager one page forward with a smooth scroll.
     */
    override fun showRetry() = with(binding.pager) {
        setCurrentItem(currentItem + 1, true)
    }

    override fun openUrl(url: String) {
        webManager.openInternal(requireContext(), url)
    }

    override fun showStatuses(statuses: List<StatusViewModel>, statusPage: StatusPage) {
        binding.stateFlip.showContent()
        withChildFragmentManager { fm ->
            with(binding.pager) {
                adapter = StatusPagerAdapter(fm, statuses)
                // The page index is the enum ordinal, so statuses must be ordered like the
                // StatusPage constants and have an entry at that index.
                currentItem = statusPage.ordinal
            }
        }
    }

    override fun showErrorMessage(type: Int?) {
        // A null type is ignored; any other value is passed to the presenter as an action code.
        type?.let { presenter.performAction(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared, while the views still exist.
        presenter.detachView()
        viewBinding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onViewCreated reads, so the page state survives recreation.
        outState.putBundle("ru.quasano.money.identification.view.presenter_state", state.bundle)
    }

    override fun onStart() {
        super.onStart()
        accountProvider.observe(this, Lifecycle.State.RESUMED, onYmAccountListener)
    }

    override fun onStop() {
        super.onStop()
        accountProvider.addChangeListener(onYmAccountListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation there is no saved bundle, so the storage starts from an empty one.
        val bundle = savedInstanceState?.getBundle("ru.quasano.money.identification.view.presenter_state") ?: Bundle()
        state = BundleStatusPageStorage(bundle)
        // After a restore the saved state already holds the page, so the arguments are applied
        // only on first creation.
        if (savedInstanceState == null) {
            applyStatusPage(arguments)
        }
        setupToolbar()
        initViews()
        initPresenter()
        // A separate observer whose lambda also runs applySimplifiedArguments.
        accountProvider.observe(this, Lifecycle.State.RESUMED) {
            applySimplifiedArguments()
        }
    }

    override fun onAccountAvailable() {
        // Once an account becomes available, the presenter is told to dismiss.
        presenter.dismiss()
    }
}
