/*
 * Drives an onboarding screen that inflates a layout with identification, app-settings and promo
 * sections, renders each OnboardingMain.State in showState, and turns each OnboardingMainAction in
 * showEffect into a call on the injected OnboardingNavigator. Item clicks, the two buttons, back
 * presses and some activity results become OnboardingMainEvent values passed to viewModel.i. Each
 * action that opens an activity is paired with one fixed result launcher, and that launcher's
 * callback decides which event follows, if any. Dependencies are injected in onCreate, and
 * onViewCreated hands showState and showEffect to the view model's j call before setting up the
 * toolbar and views.
 */
package ru.quasano.money.onboarding.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import onboarding.adapter.OnboardingMainAdapter
import app.util3.SpacingItemDecoration
import app.onboarding.OnboardingNavigator
import javax.inject.Inject
import onboarding.R
import onboarding.main.OnboardingMainStateHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.onboarding.di.OnboardingFeatureComponentHolder
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.text.TextTitle1View
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j
import ru.evtatia.sdk.march.viewModel
import ui.theme.ThemeRepository
import ui.theme.applyNightMode

class OnboardingMainFragment : Fragment() {

    companion object {
        fun newInstance(): OnboardingMainFragment {
            return OnboardingMainFragment()
        }

        /**
         * Fully qualified class name of this fragment, which stays stable across instances.
         */
        val tag: String = OnboardingMainFragment::class.java.name
    }

    /**
     * Written only when a FinishAction arrives, so that a Loading state is stored before the
     * activity finishes.
     */
    @Inject
    lateinit var stateRepository: OnboardingMainStateHolder

    @Inject
    lateinit var viewModelFactory: OnboardingMainViewModelFactory

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var integration: OnboardingNavigator

    /**
     * Read when the fragment is constructed, but nothing is injected until onCreate calls inject.
     */
    private val component = OnboardingFeatureComponentHolder.onboardingComponent

    /**
     * The factory lambda reads the lateinit viewModelFactory, so any access to viewModel before
     * onCreate's inject throws UninitializedPropertyAccessException.
     */
    private val viewModel: g_2<OnboardingMain.State, OnboardingMainEvent, OnboardingMainAction> by viewModel("onboardingMain") { viewModelFactory }

    /**
     * Each view lookup runs once, on first access, and is then cached; requireView throws if the
     * view has not been created, and the !! fails if the id is missing from the layout.
     */
    private val appBar: TopBarDefault by lazy { requireView().findViewById<TopBarDefault>(R.id.appBar)!! }

    private val flipper: StateFlipViewGroup by lazy { requireView().findViewById<StateFlipViewGroup>(R.id.flipper)!! }

    private val screenTitle: TextTitle1View by lazy { requireView().findViewById<TextTitle1View>(R.id.screenTitle)!! }

    private val headerIdentification: View by lazy { requireView().findViewById<View>(R.id.headerIdentification)!! }

    private val contentIdentification: View by lazy { requireView().findViewById<View>(R.id.contentIdentification)!! }

    private val headerApp: View by lazy { requireView().findViewById<View>(R.id.headerApp)!! }

    private val contentApp: View by lazy { requireView().findViewById<View>(R.id.contentApp)!! }

    private val headerPromo: View by lazy { requireView().findViewById<View>(R.id.headerPromo)!! }

    private val contentPromo: View by lazy { requireView().findViewById<View>(R.id.contentPromo)!! }

    private val identification: View by lazy { requireView().findViewById<View>(R.id.identification)!! }

    private val confirmBackground: View by lazy { requireView().findViewById<View>(R.id.confirmBackground)!! }

    private val appContent: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.appContent)!! }

    private val promoContent: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.promoContent)!! }

    private val confirm: View by lazy { requireView().findViewById<View>(R.id.confirm)!! }

    /**
     * Both adapters send the same ItemClick event, so the event does not record which list the
     * item came from.
     */
    private val appAdapter by lazy { OnboardingMainAdapter { item -> viewModel.i(OnboardingMainEvent.ItemClick(item)) } }

    private val promoAdapter by lazy { OnboardingMainAdapter { item -> viewModel.i(OnboardingMainEvent.ItemClick(item)) } }

    /**
     * All launchers are registered in field initializers, during construction, which meets the
     * rule that registerForActivityResult must be called before the fragment is created.
     */
    private val topUpLauncher = registerForActivityResult(StartActivityForResult(), ::onTopUpResult)

    private val virtualCardDeletedLauncher = registerForActivityResult(StartActivityForResult(), ::onVirtualCardDeletedResult)

    private val backLauncher = registerForActivityResult(StartActivityForResult(), ::onBackResult)

    private val themeLauncher = registerForActivityResult(StartActivityForResult(), ::onThemeResult)

    private val logoutLauncher = registerForActivityResult(StartActivityForResult(), ::onLogoutResult)

    private val startedLauncher = registerForActivityResult(StartActivityForResult(), ::onStartedResult)

    private val reloadLauncher = registerForActivityResult(StartActivityForResult(), ::onReloadResult)

    private val virtualCardLauncher = registerForActivityResult(StartActivityForResult(), ::onVirtualCardResult)

    private fun onTopUpResult(result: ActivityResult) {
        // A cancelled or failed result still sends UpdateTopUp, with false; only RESULT_OK gives
        // true.
        viewModel.i(OnboardingMainEvent.UpdateTopUp(result.resultCode == Activity.RESULT_OK))
    }

    private fun onThemeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // No event is sent when the extra is absent, even if the result is OK.
            result.data?.getStringExtra("ru.quasano.money.extra.EXTRA_ONBOARDING_THEME_NAME")
                ?.let { viewModel.i(OnboardingMainEvent.UpdateSelectTheme(it)) }
        }
    }

    /**
     * The result code is not checked, so a cancelled activity still produces either
     * VirtualCardDeleted or Retry.
     */
    private fun onVirtualCardDeletedResult(result: ActivityResult) {
        // Without a non-blank title the screen falls back to Retry
        (integration.getIntentTitle(result.data)
            ?.takeUnless(String::isBlank)
            ?.let { OnboardingMainEvent.VirtualCardDeleted(it) }
            ?: run { OnboardingMainEvent.Retry })
            .let(viewModel::i)
    }

    private fun onReloadResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.i(OnboardingMainEvent.Reload)
        }
    }

    private fun onVirtualCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK leads to an event, and whatever getIntentUrl returns for the data is
            // passed on unchanged.
            OnboardingMainEvent.UpdateVirtualCard(integration.getIntentUrl(result.data))
                .let(viewModel::i)
        }
    }

    private fun onBackResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.i(OnboardingMainEvent.Back)
        }
    }

    private fun onLogoutResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.i(OnboardingMainEvent.Logout)
        }
    }

    private fun onStartedResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.i(OnboardingMainEvent.Started)
        }
    }

    /**
     * Applies the current theme's night mode, returns RESULT_OK with the restarted flag to the
     * caller, and finishes with both transition animations set to 0 so the screen closes without
     * animation.
     */
    private fun finishWithThemeChange() {
        themeResolver.getCurrentTheme().themeMode.applyNightMode()
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("ru.quasano.money.extra.EXTRA_ONBOARDING_RESTARTED", true)
            })
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun showEffect(effect: OnboardingMainAction) {
        // Each branch that starts an activity uses exactly one launcher, so the event sent
        // afterwards depends on the branch. For example, ShowSettingsScreenAction leads to Logout,
        // and ShowWalletScreenAction leads to Started when the result is OK.
        when (effect) {
            is OnboardingMainAction.FinishAction -> {
                // Stores Loading with the action's first-call flag before finishing. The safe call
                // on activity skips finishing if the fragment is already detached.
                stateRepository.setState(OnboardingMain.State.Loading(effect.isFirstOnboardingCall))
                activity?.finish()
            }
            OnboardingMainAction.ShowPinScreenAction -> {
                integration.openHelp(requireContext())
            }
            // An OK result from this intent leads to Reload through onReloadResult.
            OnboardingMainAction.ShowLoginScreenAction ->
                integration.createLoyaltyIntent(requireContext())
                    .let(reloadLauncher::launch)
            is OnboardingMainAction.ShowVirtualCardDetailsScreenAction ->
                integration.createCardIntent(requireContext(), effect.cardId)
                    .let(virtualCardDeletedLauncher::launch)
            // The intent's result goes to onVirtualCardResult, which reads a URL from it.
            OnboardingMainAction.ShowMainScreenAction ->
                integration.createOnboardingIntent(requireContext())
                    .let(virtualCardLauncher::launch)
            OnboardingMainAction.ShowSettingsScreenAction ->
                integration.createLoginIntent(requireContext())
                    .let(logoutLauncher::launch)
            OnboardingMainAction.ShowWalletScreenAction -> {
                integration.createPromoIntent(requireContext())
                    .let(startedLauncher::launch)
            }
            is OnboardingMainAction.ShowPromoDeeplinkScreenAction -> {
                // No result is expected from these navigator calls, so no launcher is involved.
                integration.openUrl(requireContext(), effect.url)
            }
            is OnboardingMainAction.ShowPromoWebScreenAction -> {
                integration.openExternalUrl(requireContext(), effect.url)
            }
            // An OK result carrying a theme name leads to UpdateSelectTheme.
            OnboardingMainAction.ShowThemeScreenAction ->
                integration.createSupportIntent(requireContext())
                    .let(themeLauncher::launch)
            OnboardingMainAction.ShowOffersScreenAction ->
                integration.createSettingsIntent(requireContext())
                    .let(topUpLauncher::launch)
            OnboardingMainAction.ShowCardsScreenAction ->
                integration.createCardsIntent(requireContext())
                    .let(backLauncher::launch)
            is OnboardingMainAction.ShowVirtualCardClosedMessageAction -> {
                // The card number is masked by the navigator before it is formatted into the
                // notice text.
                val text = getString(R.string.onboarding_notice_virtual_card_closed_message, integration.maskCardNumber(effect.cardNumber))
                showNoticeSnackbar(Notice.createPlain(text)).show()
            }
        }
    }

    private fun showState(state: OnboardingMain.State) {
        when (state) {
            is OnboardingMain.State.Content -> renderContent(state)
            is OnboardingMain.State.Loading -> {
                // Loading only touches the flipper, so the lists, title and section visibility
                // keep whatever the last Content set.
                flipper.e()
            }
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.i(OnboardingMainEvent.Refresh)
    }

    private fun onIdentificationClick(view: View) {
        viewModel.i(OnboardingMainEvent.Close)
    }

    private fun initViews() {
        setupAppList()
        setupPromoList()
        confirm.setOnClickListener(::onConfirmClick)
        identification.setOnClickListener(::onIdentificationClick)
        // A boolean resource, so whether the confirm background is drawn can vary by resource
        // qualifier.
        if (resources.getBoolean(R.bool.showConfirmBackground)) {
            confirmBackground.background = AppCompatResources.getDrawable(
                requireContext(), R.drawable.confirm_background
            )
        }
    }

    private fun setupToolbar() {
        appBar
            .also { bar ->
                (requireActivity() as? AppCompatActivity)
                    ?.also {
                        // Only runs when the host is an AppCompatActivity; otherwise the toolbar
                        // is not installed as the action bar.
                        it.setSupportActionBar(bar.toolbar)
                        it.supportActionBar
                            ?.setDisplayHomeAsUpEnabled(false)
                        // Clearing the title keeps the activity label off the installed toolbar.
                        it.title = null
                    }
            }
        setHasOptionsMenu(true)
    }

    private fun renderContent(state: OnboardingMain.State.Content) {
        appAdapter.submitList(state.settingsItems)
        promoAdapter.submitList(state.promoItems)
        // Example: two promo items, no settings items and needIdentification false make onlyPromo
        // true. If one settings item is added, onlyPromo becomes false.
        val onlyPromo = state.promoItems.isNotEmpty()
                && state.settingsItems.isEmpty()
                && !state.needIdentification
        // With onlyPromo true the promo title is used; in every other case the default title is
        // used.
        screenTitle.text = if (onlyPromo) {
            getString(R.string.onboarding_title_promo)
        } else {
            getString(R.string.onboarding_title_default)
        }
        headerIdentification.isVisible = state.needIdentification
        contentIdentification.isVisible = state.needIdentification
        headerApp.isVisible = state.settingsItems.isNotEmpty()
        contentApp.isVisible = state.settingsItems.isNotEmpty()
        // In the promo-only case the promo list stays visible but its header is hidden, since the
        // screen title already uses the promo text.
        headerPromo.isVisible = state.promoItems.isNotEmpty() && !onlyPromo
        contentPromo.isVisible = state.promoItems.isNotEmpty()
        flipper.b()
        // Rendering finishes first. If the theme changed, the activity then closes and reports the
        // restart to its caller.
        if (state.isThemeChanged) {
            finishWithThemeChange()
        }
    }

    private fun setupAppList() {
        appContent.adapter = appAdapter
        // One decoration is added for each call, and this method is called once per onViewCreated.
        appContent.addItemDecoration(SpacingItemDecoration(
            requireContext(),
            resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.R)
        ))
    }

    private fun setupPromoList() {
        promoContent.adapter = promoAdapter
        promoContent.addItemDecoration(SpacingItemDecoration(
            requireContext(),
            resources.getDimensionPixelSize(ru.evtatia.sdk.gui.gui.e.R)
        ))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // The callback is enabled from the start and bound to the activity's lifecycle, so every
        // back press is consumed and sends Refresh instead of the default back navigation. A new
        // callback is added on each attach.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.i(OnboardingMainEvent.Refresh)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel or the injected lateinit fields.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.onboarding_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Besides showState and showEffect, an empty lambda is passed as the last argument to j.
        viewModel
            .j(this, ::showState, ::showEffect) { }
        setupToolbar()
        initViews()
    }
}
