/*
 * Runs the card-ordering flow inside one fragment. It reads the starting step from its arguments,
 * builds a MarchViewModel through a factory that uses injected services, and observes that model's
 * states and effects. Each OrderStep state puts exactly one child fragment into a single
 * container. A child that is already present is found by its tag and reused. Effects do one of
 * three things: show an error snackbar, show an unavailable-feature dialog that may open the store
 * listing, or launch the questionnaire activity and feed its result back to the model as an
 * action. Injection in onCreate must run before onViewCreated first touches the lazy factory and
 * view model.
 */
package ru.quasano.money.cards.order.coordinator.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.YooViewModelProvider
import account.AccountProvider
import account.observeWithLifecycle
import analytics4.AnalyticsListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import cards.order.di.FlowProvider
import cards.issuing.CardIssuingService
import cards.issuing.CardRefusalMessageResolver
import javax.inject.Inject
import valrinia.LayoutIds
import valrinia.ViewIdResources
import app.cards.navigation.CardNavigator
import card.order.UnavailableFunctionalDialogViewEntity
import app.order.flow.createDialog
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.cards.order.CardOrderLogicInitStep
import ru.quasano.money.cards.order.OrderCoordinatorViewModelFactoryImpl
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.process.ProcessCardOrderFragment
import ru.quasano.money.cards.repository.AppUpdateRepositoryImpl
import ru.quasano.money.cards.repository.MockCardOrderRepository
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.executeChildTransaction
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.AnimRes
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe
import app.resources.first.SharedResources

class OrderCoordinatorFragment : Fragment(), FlowProvider {

    companion object {
        private val TAG = OrderCoordinatorFragment::class.java.simpleName
        /**
         * EXTRA_INIT_STEP is the argument key read by initStep. The two card extras are written by
         * createResultIntent and read back in the questionnaire launcher callback, so their names
         * must match on both sides.
         */
        const val EXTRA_INIT_STEP = "ru.quasano.money.cards.order.coordinator.view.EXTRA_INIT_STEP"
        const val EXTRA_YM_CARD_ISSUANCE_ID = "ru.quasano.money.cards.order.coordinator.view.EXTRA_YM_CARD_ISSUANCE_ID"
        const val EXTRA_YM_CARD_PAYMENT_ID = "ru.quasano.money.cards.order.coordinator.view.EXTRA_YM_CARD_PAYMENT_ID"

        fun getTag() = TAG

        /**
         * The step is stored as a parcelable in the arguments, so it survives the fragment being
         * recreated by the system.
         */
        fun newInstance(
            initStep: CardOrderLogicInitStep
        ) = OrderCoordinatorFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_INIT_STEP, initStep) }
        }

        /**
         * paymentId may be null here. The launcher callback accepts a missing payment id but
         * throws if the issuance id is missing.
         */
        fun createResultIntent(issuanceId: String, paymentId: String?): Intent = Intent().apply {
            putExtra(EXTRA_YM_CARD_ISSUANCE_ID, issuanceId)
            putExtra(EXTRA_YM_CARD_PAYMENT_ID, paymentId)
        }
    }

    /**
     * Falls back to SelectDesignStep(VIRTUAL) when there are no arguments or nothing is stored
     * under EXTRA_INIT_STEP. It is first read when the factory is built.
     */
    private val initStep: CardOrderLogicInitStep by lazy {
        arguments?.run {
            getParcelable<CardOrderLogicInitStep>(EXTRA_INIT_STEP)
        }
            ?: CardOrderLogicInitStep.SelectDesignStep(YmCardType.VIRTUAL)
    }

    /**
     * Both the component and the router are read from the holder when the fragment is constructed,
     * so the holder must already be populated at that point.
     */
    private val component: CardsFeatureComponent = CardsFeatureComponentHolder.component

    private val router = CardsFeatureComponentHolder.api.getCardNavigator()

    /**
     * This field and the other injected ones are filled by injectOrderCoordinatorFragment in
     * onCreate. Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: CardIssuingService

    @Inject
    lateinit var mockCardOrderRepository: MockCardOrderRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var cardsIntegration: CardNavigator

    /**
     * Built on first use of viewModel. Because it calls requireContext for the app update manager,
     * it needs an attached fragment.
     */
    private val factory by lazy {
        OrderCoordinatorViewModelFactoryImpl(
            repository,
            AppUpdateRepositoryImpl(AppUpdateManagerFactory.create(requireContext())),
            initStep,
            analyticsSender,
            cardsIntegration
        )
    }

    /**
     * Created on the first Error effect, from this fragment's resources.
     */
    private val errorMessageRepository by lazy {
        CardRefusalMessageResolver(resources)
    }

    private val viewModel: MarchViewModel<OrderStep, CardOrderState, OrderEffect> by lazy {
        // The model is stored under the fixed key "OrderCoordinatorFeature" in this fragment's
        // store, so later lookups from the same store return the same instance. The result is cast
        // to the concrete state, step and effect type arguments.
        YooViewModelProvider(viewModelStore, factory)["OrderCoordinatorFeature", MarchViewModel::class.java] as MarchViewModel<OrderStep, CardOrderState, OrderEffect>
    }

    /**
     * Registered as a property initializer, which runs at construction as the result API requires.
     * The callback defers its work until the account provider is observed with the view lifecycle
     * at RESUMED.
     */
    private val resultQuestionnaireWithPaymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                // RESULT_OK becomes SuccessPayment. Any other code, including a cancel, ends the
                // flow with Done.
                if (result.resultCode == Activity.RESULT_OK) {
                    val paymentId = result.data?.getStringExtra(EXTRA_YM_CARD_PAYMENT_ID)
                    val issuanceId = result.data?.getStringExtra(EXTRA_YM_CARD_ISSUANCE_ID)
                        ?: throw IllegalArgumentException("issuanceId is null")

                    viewModel.handleAction(CardOrderState.SuccessPayment(issuanceId, paymentId))
                } else {
                    viewModel.handleAction(CardOrderState.Done)
                }
            }
        }

    /**
     * Hands out the same lazily created view model, so callers that reach it through FlowProvider
     * share state with this fragment.
     */
    override fun provideComponent(): MarchViewModel<OrderStep, CardOrderState, OrderEffect> {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay in onCreate, ahead of onViewCreated, because the factory reads the injected
        // fields.
        component.injectOrderCoordinatorFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragment_order_coordinator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observation is bound to the view lifecycle. The trailing lambda handles an
        // observation error by showing a generic error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::showState,
            ::showEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    /**
     * Each step maps to one show method. Every method except showProgressFragment and
     * showFinalInformationFragment gets its fragment and tag from the router.
     */
    private fun showState(state: OrderStep) {
        when (state) {
            is OrderStep.SelectDesign -> {
                showDesignsFragment(state.cardType, state.issueParameters)
            }
            is OrderStep.PackageChooser -> {
                showChoosePackageFragment()
            }
            is OrderStep.MultiCurrencyPackagePromo -> {
                showMultiCurrencyPackagePromoFragment()
            }
            is OrderStep.AccountsChooser -> {
                showAlveNexFragment()
            }
            is OrderStep.Process -> {
                showProgressFragment()
            }
            is OrderStep.OrderSuccess -> {
                // Opens the card-type screen unless the host activity's intent carries the
                // onboarding flag set to true. If there is no activity or no intent, the
                // comparison is null != true, so the screen opens.
                if (activity?.intent?.getBooleanExtra(
                        "ru.quasano.money.extra.EXTRA_CARDS_IS_ONBOARDING_IN_PROGRESS",
                        false
                    ) != true
                ) {
                    cardsIntegration.openCardType(state.cardType)
                }
                // The final fragment is shown whether or not the card-type screen was opened.
                showFinalInformationFragment(
                    state.cardId,
                    state.issuanceId,
                    state.cardType,
                    state.paymentsId
                )
            }
        }
    }

    private fun showEffect(effect: OrderEffect) {
        when (effect) {
            is OrderEffect.Error -> {
                // Turns the failure into user text through the resolver and shows it as an error
                // notice.
                val errorMessage = errorMessageRepository.getFailureMessage(effect.failure)
                showNoticeSnackbar(
                    Notice.createError(errorMessage)
                ).show()
            }
            is OrderEffect.FunctionalUnavailable -> {
                // The same flag decides both the dialog text and whether the positive button opens
                // the store.
                showDialog(effect.isUpdateAvailable, createDialogContent(effect.isUpdateAvailable))
            }
            is OrderEffect.StartQuestionnaire -> {
                // The navigator builds the intent from the questionnaire URL and issuance id. The
                // outcome returns through the launcher callback above.
                val intent = cardsIntegration.createCardIssuanceIntent(
                    requireContext(),
                    effect.questionnaireUrl,
                    effect.issuanceId
                )
                resultQuestionnaireWithPaymentLauncher.launch(intent)
            }
        }
    }

    /**
     * Reuses an existing child tagged "ProcessCardOrderFragment" and replaces the container's
     * content. This is the only transition with custom enter and exit animations.
     */
    private fun showProgressFragment() {
        withChildFragmentManager { fm ->
            val progressFragment = fm.findFragmentByTag("ProcessCardOrderFragment")
                ?: ProcessCardOrderFragment()

            executeChildTransaction {
                it.setCustomAnimations(AnimRes.enter, AnimRes.exit)
                    .replace(ViewIdResources.container, progressFragment, "ProcessCardOrderFragment")
            }
        }
    }

    private fun showFinalInformationFragment(cardId: String, issuanceId: String, cardType: YmCardType, paymentId: String?) {
        // If a finish fragment is already registered under the router's tag, it is reused as is,
        // so the cardId, issuanceId, cardType and paymentId passed in this call are not applied to
        // it.
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(router.getFinishCardOrderFragmentTag())
                ?: router.createFinishCardOrderFragment(cardId, issuanceId, cardType, paymentId)

            executeChildTransaction {
                it.replace(ViewIdResources.container, fragment, router.getFinishCardOrderFragmentTag())
            }
        }
    }

    private fun showAlveNexFragment() {
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(router.getAlveNexFragmentTag())
                ?: router.createAlveNexFragment()

            executeChildTransaction {
                it.replace(ViewIdResources.container, fragment, router.getAlveNexFragmentTag())
            }
        }
    }

    private fun showChoosePackageFragment() {
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(router.getChoosePackageFragmentTag())
                ?: router.createChoosePackageFragment()

            executeChildTransaction {
                it.replace(ViewIdResources.container, fragment, router.getChoosePackageFragmentTag())
            }
        }
    }

    private fun showMultiCurrencyPackagePromoFragment() {
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(router.getMultiCurrencyPackagePromoFragmentTag())
                ?: router.createMultiCurrencyPromoFragment()

            executeChildTransaction {
                it.replace(ViewIdResources.container, fragment, router.getMultiCurrencyPackagePromoFragmentTag())
            }
        }
    }

    private fun showDesignsFragment(cardType: YmCardType, issueParameters: IssueParameters?) {
        // As with the other steps, a design fragment found by tag keeps its original cardType and
        // issueParameters. Only a newly created one receives the values passed here.
        withChildFragmentManager { fm ->
            val fragment = fm.findFragmentByTag(router.getDesignSettingsFragmentTag())
                ?: router.createDesignSettingsFragment(cardType, issueParameters)

            executeChildTransaction {
                it.replace(ViewIdResources.container, fragment, router.getDesignSettingsFragmentTag())
            }
        }
    }

    private fun createDialogContent(isUpdateAvailable: Boolean): UnavailableFunctionalDialogViewEntity =
        createDialog(requireContext(), isUpdateAvailable)

    /**
     * Uses the parent fragment manager rather than the child one.
     */
    private fun showDialog(isUpdateAvailable: Boolean, dialogContent: UnavailableFunctionalDialogViewEntity) {
        withFragmentManager { fm ->
            val dialog = YmAlertDialog.create(
                fm,
                YmAlertDialog.DialogContent(
                    dialogContent.title,
                    dialogContent.message,
                    dialogContent.positiveText,
                    dialogContent.negativeText
                )
            ).apply {
                attachListener(
                    object : YmAlertDialog.AlertDialogListener {
                        // Both buttons dismiss the dialog.
                        override fun onNegativeClick() {
                            dismiss()
                        }

                        override fun onPositiveClick() {
                            dismiss()
                            // Only the positive button, and only when an update is available,
                            // leads to the store.
                            if (isUpdateAvailable) {
                                openStore()
                            }
                        }
                    }
                )
            }
            // The dialog is shown through the same manager it was created with, and it is the
            // lambda's result.
            dialog.show(fm)
            dialog
        }
    }

    private fun openStore() {
        // The store link is built from this app's own package name. The lambda passed to
        // checkPackageInstalled starts a VIEW intent for that link, and the navigator decides
        // whether it runs.
        val packageName = requireActivity().packageName
        cardsIntegration.checkPackageInstalled(this, packageName) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
