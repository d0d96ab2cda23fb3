/*
 * Hosts the cards flow inside one fragment. It turns the states and effects of an activity-scoped
 * view model into either a progress, error or content container, or a child fragment, or a
 * launched activity. On each resume it reads the host activity's data URI and sends the view model
 * either a deeplink load or an idle action. Three result launchers take the outcome of started
 * activities. The order-result handler can start card details through the integration launcher, so
 * its result comes back to the integration handler.
 */
package ru.quasano.money.cards.listCoordinator

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import account.AccountProvider
import account.observeWithLifecycle
import account.prefs.AppPreferences
import actions.DataAction
import app.cards.navigation.CardFeatureNavigator
import app.cards.navigation.CardNavigator
import app.common.action.ViewState
import app.common.messages.ResourceFailureMessageProvider
import app.events.ButtonIds
import app.events.CoreStrings
import app.resources.first.IconResources
import app.resources.first.SharedResources
import app.util3.Dismissible
import cards.deeplink.DeeplinkData
import cards.mapping.runWithOverrideTransition
import extensions.runInTransaction
import valrinia.ViewIdResources
import ui.binding.ProgressOverlayBinding
import ru.quasano.money.cards.prireBex.PrireBexFragment
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.h
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j

/**
 * Overall cards flow coordinator in one fragment.
 */
class CardListCoordinatorFragment : Fragment() {

    /**
     * The host context must implement DataAction; the cast throws ClassCastException otherwise,
     * and the reference is kept until onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as DataAction
    }

    /**
     * This and the next three lateinit fields must be set before onViewCreated reads them;
     * onCreate passes the fragment to the component's inject method for that.
     */
    lateinit var cardsRouter: AppPreferences

    lateinit var cardsIntegration: CardNavigator

    lateinit var viewModelFactory: CardListCoordinatorViewModelFactory

    lateinit var accountProvider: AccountProvider

    private val component = CardsFeatureComponentHolder.component

    private var host: DataAction? = null

    /**
     * Resolved lazily, on the first showFragment call, from the feature API.
     */
    private val cardsFragmentFactory: CardFeatureNavigator by lazy {
        CardsFeatureComponentHolder.api.getCardNavigator()
    }

    /**
     * Lazy because resources can only be read once the fragment is attached to a context.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * The view model is scoped to the activity under the key "CardListCoordinator", so a recreated
     * fragment gets the same instance. It is created on first use in onViewCreated, after
     * injection has set viewModelFactory.
     */
    private val viewModel: RuntimeViewModel<CardListState, CardListAction, CardListEffect>
            by lazy {
                @Suppress("UNCHECKED_CAST")
                ViewModelProvider(
                    requireActivity(),
                    viewModelFactory
                )["CardListCoordinator", RuntimeViewModel::class.java]
                    as RuntimeViewModel<CardListState, CardListAction, CardListEffect>
            }

    /**
     * The launchers are registered during field initialisation, which happens before the fragment
     * is created, as the Activity Result API requires. This one also receives results from card
     * details launched by another handler.
     */
    private val cardsIntegrationLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { handleIntegrationResult(it) }

    private val orderCardLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { handleOrderCardResult(it) }

    private val cardResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { handleCardResult(it) }

    /**
     * Non-null only between onCreateView and onDestroyView; requiredBinding throws
     * IllegalArgumentException outside that window.
     */
    private var binding: ProgressOverlayBinding? = null
    private val requiredBinding: ProgressOverlayBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCardListCoordinatorFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressOverlayBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.h()
        // The retry listener and the integration reset come before the subscription, so any state
        // delivered at once finds the button wired.
        setupRetryButton()
        // очистить состояние интеграции
        cardsIntegration.resetCardState()
        // Subscribes showState and showEffect for this fragment. The trailing lambda shows a
        // generic unknown-error snackbar whenever j invokes it.
        viewModel.j(
            this,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.err_unknown)).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Observation is bound to viewLifecycleOwner at RESUMED, and a fresh registration is made
        // on every onResume.
        accountProvider.observeWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        ) {
            val hostData = host?.data?.getHost()
            hostData?.let {
                val deeplinkData = DeeplinkData(
                    hostData,
                    host?.data?.lastPathSegment,
                    host?.data?.let { uri -> parseIssueParameters(uri) }
                )
                viewModel.i(CardListAction.LoadCardsWithDeeplink(deeplinkData))
                // Only the "card" and "card_issue" hosts call perform on the host after the load
                // action is sent.
                if (isCardHost(host?.data?.host)) {
                    host?.perform()
                }
            } ?: viewModel.i(CardListAction.Idle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view hierarchy from being held after the
        // view is gone.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no deeplink lookups reach an activity the fragment has left.
        host = null
    }

    private fun setupRetryButton() {
        // The retry button sits inside errorContainer, so it acts only while the error layout is
        // shown.
        requiredBinding.errorContainer.findViewById<SecondaryButtonView>(ButtonIds.retryButton)
            .setOnClickListener {
                onRetryClicked(it)
            }
    }

    private fun onRetryClicked(view: View) {
        // Retry sends the same Idle action that onResume uses when there is no deeplink.
        viewModel.i(CardListAction.Idle)
    }

    private fun showState(state: CardListState) {
        // Closed shows progress, Dismissed shows the card list, Refreshed shows the issue screen,
        // and Error builds the error view from the failure message with a retry label.
        when (state) {
            is CardListState.Closed -> showProgress()
            is CardListState.Dismissed -> showInternalCardsFragment()
            is CardListState.Refreshed -> showInternalCardIssueFragment()
            is CardListState.Error -> showError(
                ViewState.Error(
                    description = errorMessageRepository.getFailureMessage(state.failure)
                        .toString(),
                    icon = IconResources.errorDrawable,
                    actionText = (resources.getString(CoreStrings.retry))
                )
            )
        }
    }

    private fun showProgress() {
        // Only turns progress on; the visibility of the content and error containers is left as it
        // was.
        requiredBinding.progressContainer.isVisible = true
    }

    /**
     * Hides the other two containers, then fills each optional part (action text, title,
     * description, icon) or passes that view to g when the value is null.
     */
    private fun showError(error: ViewState.Error) {
        requiredBinding.contentContainer.isGone = true
        requiredBinding.progressContainer.isGone = true
        requiredBinding.errorContainer.isVisible = true
        requiredBinding.errorContainer.let {
            it.findViewById<SecondaryButtonView>(ButtonIds.retryButton).apply {
                error.actionText?.let { text = it } ?: g()
            }
            it.findViewById<TextView>(ButtonIds.errorTitle).apply {
                error.title?.let {
                    text = it
                    p()
                } ?: g()
            }
            it.findViewById<TextView>(ButtonIds.errorDescription).apply {
                error.description?.let {
                    text = it
                    p()
                } ?: g()
            }
            // g is also called when the icon id is set but getDrawable returns null.
            it.findViewById<AppCompatImageButton>(ButtonIds.errorIcon).apply {
                error.icon?.let {
                    AppCompatResources.getDrawable(
                        requireContext(),
                        it
                    )
                }?.let { drawable ->
                    setImageDrawable(drawable)
                } ?: g()
            }
        }
    }

    private fun showInternalCardsFragment() {
        // The fragment's arguments are passed both for the push-card check in showFragment and to
        // the created list fragment.
        showFragment(
            tag = cardsFragmentFactory.getCardsListFragmentTag(),
            args = arguments,
            onCreateFragment = {
                cardsFragmentFactory.createCardsListFragment(arguments)
            }
        )
    }

    private fun showInternalCardIssueFragment() {
        // No args are passed here, so an existing issue fragment found by tag is always reused
        // rather than replaced.
        showFragment(
            tag = cardsFragmentFactory.getPrireBexFragmentTag()
        ) {
            cardsFragmentFactory.createPrireBexFragment()
        }
    }

    /**
     * A fragment already held under the tag is reused when no push card id is present: a
     * PrireBexFragment stops refreshing, and a Dismissible is dismissed. Otherwise a new fragment
     * replaces the container's contents. Example: a list already shown plus arguments carrying a
     * push card id means it is replaced with a new one built from those arguments.
     */
    private fun showFragment(tag: String, args: Bundle? = null, onCreateFragment: () -> Fragment) {
        // показываем список карт, только если уже не показан список
        showContent()
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(tag)
            val argsPushCardId = args?.getString("ru.quasano.money.extra.PUSH_CARD_ID")
            if (fragment != null && argsPushCardId == null) {
                when (fragment) {
                    is PrireBexFragment -> fragment.stopRefreshing()
                    is Dismissible -> fragment.dismiss()
                }
            } else {
                fm.runInTransaction {
                    replace(
                        ViewIdResources.fragmentContainer,
                        onCreateFragment(),
                        tag
                    )
                }
            }
        }
    }

    private fun showContent() {
        requiredBinding.errorContainer.isGone = true
        requiredBinding.progressContainer.isGone = true
        requiredBinding.contentContainer.isVisible = true
    }

    private fun showEffect(effect: CardListEffect) {
        // Idle and CardDetails share the integration launcher, VirtualCardIssue and
        // PlasticCardIssue use the order and card launchers, Cancelled starts accounts without a
        // result, and Error shows a notice snackbar.
        when (effect) {
            is CardListEffect.Idle -> {
                cardsIntegrationLauncher.launch(cardsIntegration.createContactlessIntent(requireContext()))
            }

            is CardListEffect.Cancelled -> {
                runWithOverrideTransition {
                    val intent = cardsIntegration.createAccountsIntent(requireContext())
                    startActivity(intent)
                }
            }

            is CardListEffect.VirtualCardIssue -> runWithOverrideTransition {
                orderCardLauncher.launch(
                    CardOrderActivity.virtualOnboardingIntent(
                        requireContext(), effect.issueParameters
                    )
                )
            }

            is CardListEffect.CardDetails -> {
                cardsIntegrationLauncher.launch(
                    CardDetailsCoordinatorActivity.createIntent(
                        requireContext(),
                        effect.card.id
                    )
                )
            }

            is CardListEffect.PlasticCardIssue -> runWithOverrideTransition {
                cardResultLauncher.launch(
                    CardOrderActivity.plasticIntent(
                        requireContext(), effect.issueParameters
                    )
                )
            }

            is CardListEffect.Error -> {
                val notice = Notice.createError(
                    errorMessageRepository.getFailureMessage(effect.failure)
                )
                showNoticeSnackbar(notice).show()
            }
        }
    }

    private fun handleIntegrationResult(result: ActivityResult) {
        // The activity may be null here, since activity is read without requiring it.
        result.handleShowCardResultData(activity, cardsIntegration)
    }

    private fun handleOrderCardResult(result: ActivityResult) {
        // Passes cardsIntegrationLauncher on, so details opened after an order report back to
        // handleIntegrationResult.
        result.launchCardDetailsOnFinish(requireContext(), cardsIntegrationLauncher)
    }

    private fun handleCardResult(result: ActivityResult) {
        result.showCardIssuedNotice(this)
    }

    /**
     * Exact, case-sensitive match: "card" and "card_issue" pass, while "Card" or null do not.
     */
    private fun isCardHost(host: String?) = host == "card" || host == "card_issue"

    /**
     * getQueryParameter returns null for absent keys, so missing parameters reach IssueParameters
     * as nulls.
     */
    private fun parseIssueParameters(uri: Uri): IssueParameters {
        return IssueParameters(
            uri.getQueryParameter("media"),
            uri.getQueryParameter("category_id"),
            uri.getQueryParameter("design_code"),
            uri.getQueryParameter("payment_system")
        )
    }

    companion object {
        /**
         * The bundle becomes the arguments that showInternalCardsFragment later reads for the push
         * card id and passes to the list fragment.
         */
        fun newInstance(bundle: Bundle?) = CardListCoordinatorFragment().apply { arguments = bundle }
    }
}
