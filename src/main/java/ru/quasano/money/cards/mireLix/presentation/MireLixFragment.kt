/*
 * Shows the limits of one card. The card id is read from the host activity's intent and given to
 * the view model factory, and the fragment binds its state, effect and error callbacks once the
 * view exists. Load states switch the state flipper, and content rows are built from each limit.
 * Switch changes from the adapter go back as actions with the same card id. Permission effects
 * show an error snackbar or a dialog; the identification dialog launches the card intent for a
 * result, and the limits reload on return only when the account is identified.
 */
package ru.quasano.money.cards.mireLix.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.YooViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import account.AccountProvider
import app.mirelix.adapter.MireLixAdapter
import app.cards.navigation.CardNavigator
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import app.resources.first.SecondIdHolder
import app.resources.first.SharedResources
import app.ui.common.showActivationErrorDialog
import app.util3.SpacingItemDecoration
import analytics4.AnalyticsListener
import card.limits.MireLixUseCase
import cards.mirelix.item.CardLimitAdapterItem
import cards.mirelix.item.toAdapterItem
import mirelix.MireLixAction
import mirelix.LimitsLoadState
import mirelix.PermissionState
import javax.inject.Inject
import valrinia.LayoutIds
import valrinia.StringRes2
import valrinia.ViewIdResources
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.cards.mireLix.domain.AllowType
import ru.quasano.money.cards.mireLix.impl.MireLixViewModelFactory
import ru.quasano.money.cards.di.CardsFeatureComponent
import ru.quasano.money.cards.di.CardsFeatureComponentHolder
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarLarge
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.j

class MireLixFragment : Fragment(LayoutIds.fragment_card_limits) {

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var cardsIntegration: CardNavigator

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var interactor: MireLixUseCase

    private lateinit var topBar: TopBarLarge
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var mireLix: RecyclerView
    private lateinit var errorContainer: EmptyStateLargeView
    private lateinit var progressContainer: View

    private val featureComponent: CardsFeatureComponent = CardsFeatureComponentHolder.component

    /**
     * Created with the fragment, before any view exists. Each switch change passes its allow type
     * and both flags on to sendAllowChange, and the same adapter is reattached whenever the view
     * is recreated.
     */
    private val mireLixAdapter = MireLixAdapter { allowType, checked, isAllow ->
        sendAllowChange(allowType, checked, isAllow)
    }

    /**
     * Lazy because resources need an attached fragment. Its first use is in showState or
     * showEffect, which only run after the view is created.
     */
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Registered in a property initializer so it happens at construction, before onCreate, as
     * AndroidX requires for result launchers.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Lazy so the intent is read only when the view model is first needed. That first read must
     * come after onCreate's injection, or the lateinit interactor and analyticsSender are still
     * unset.
     */
    private val viewModelFactory by lazy {
        val cardId = activity?.intent?.getStringExtra(EXTRA_CARD_ID).orEmpty()
        MireLixViewModelFactory(interactor, analyticsSender, cardId)
    }

    @Suppress("UNCHECKED_CAST")
    private val viewModel: g_2<LimitsLoadState, MireLixAction, PermissionState> by lazy {
        // The fixed key "MireLix" makes every lookup in this fragment's store return the same
        // instance across configuration changes. The cast is unchecked because the class token
        // carries no type arguments.
        YooViewModelProvider(viewModelStore, viewModelFactory)["MireLix", g_2::class.java]
            as g_2<LimitsLoadState, MireLixAction, PermissionState>
    }

    /**
     * Reads the card id from the intent again, so the action gets the same id the factory received
     * unless the activity's intent is replaced.
     */
    private fun sendAllowChange(allowType: AllowType, checked: Boolean, isAllow: Boolean) {
        val cardId = activity?.intent?.getStringExtra(EXTRA_CARD_ID).orEmpty()
        viewModel.i(MireLixAction.SetMireLix(allowType, checked, isAllow, cardId))
    }

    companion object {
        /**
         * The host activity must put the card id under this key. It is read at every point that
         * builds a card-scoped action and in the view model factory.
         */
        private const val EXTRA_CARD_ID = "ru.quasano.money.extra.CARD_ID"

        fun newInstance() = MireLixFragment()
        val className: String = MireLixFragment::class.java.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields. This must happen before anything touches viewModel, whose
        // lazy factory reads interactor and analyticsSender.
        featureComponent.injectMireLixFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initToolbar()
        // Passing viewLifecycleOwner instead of the fragment ties the callbacks to the view's
        // lifecycle, which ends in onDestroyView while the fragment itself may live on.
        viewModel.j(
            viewLifecycleOwner,
            { showState(it) },
            { showEffect(it) },
            {
                // This third callback ignores its argument and always shows the same generic
                // unknown-error text.
                val message = getString(SharedResources.err_unknown)
                showSnackbarWithMessage(message).show()
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow turned on in initToolbar, and it is treated as a back press.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(topBar.toolbar)
            val actionBar = supportActionBar
            actionBar?.apply {
                title = getString(StringRes2.cards_limits_title)
                setDisplayHomeAsUpEnabled(true)
                // A fragment receives onOptionsItemSelected only after it calls
                // setHasOptionsMenu(true). Here that happens only when supportActionBar is
                // non-null.
                setHasOptionsMenu(true)
                setHomeAsUpIndicator(IconResources.ic_default)
            }
        }
    }

    private fun initViews(view: View) {
        topBar = view.findViewById(ViewIdResources.top_bar)
        stateFlipper = view.findViewById(ViewIdResources.state_flipper)
        mireLix = view.findViewById(ViewIdResources.content_container)
        errorContainer = view.findViewById(ViewIdResources.error_container)
        progressContainer = view.findViewById(ViewIdResources.progress_container)

        errorContainer.setIcon(
            AppCompatResources.getDrawable(
                requireContext(),
                IconResources.ic_default
            )
        )
        // The retry button reloads the same card. Its label is set by showState when an error
        // state arrives.
        errorContainer.setActionListener {
            val cardId = activity?.intent?.getStringExtra(EXTRA_CARD_ID).orEmpty()
            viewModel.i(MireLixAction.GetMireLix(cardId))
        }

        mireLix.adapter = mireLixAdapter
        // Both values read the same dimension, so the vertical and horizontal gaps between items
        // are equal.
        val spacing = mireLix.resources.getDimensionPixelSize(e.K)
        val spacingHorizontal = mireLix.resources.getDimensionPixelSize(e.K)
        mireLix.addItemDecoration(
            SpacingItemDecoration(
                mireLix.context,
                spacing,
                spacingHorizontal
            )
        )
    }

    private fun onPermissionResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
        // The result itself is ignored, and only the account status decides what happens. If the
        // user returns still unidentified, no reload is sent and the screen stays as it was.
        if (accountProvider.account!!.accountInfo.accountStatus === AccountStatus.IDENTIFIED) {
            val cardId = activity?.intent?.getStringExtra(EXTRA_CARD_ID).orEmpty()
            viewModel.i(MireLixAction.GetMireLix(cardId))
        }
    }

    private fun handlePermissionMessage(message: String?) {
        // Only this exact text opens the identification dialog. Any other message, null included,
        // falls through to the activation error dialog.
        if (message == "IDENTIFICATION_REQUIRED") {
            val dialogTitle = resources.getString(StringRes2.cards_identification_title)
            val dialogMessage = resources.getString(StringRes2.cards_identification_message)
            val actionYes = resources.getString(StringRes2.cards_identification_action_yes)
            val actionNo = resources.getString(StringRes2.cards_identification_action_no)
            showDialog(dialogTitle, dialogMessage, actionYes, actionNo) {
                activityResultLauncher.launch(cardsIntegration.createCardIntent(requireContext()))
            }
        } else {
            withFragmentManager { fm ->
                if (YmAlertDialog.findDialog(fm) == null) {
                    showActivationErrorDialog(requireContext(), fm) {
                        // The dialog's action opens the card message screen only when this
                        // resource flag is true. Otherwise tapping it does nothing beyond the
                        // dialog's own handling.
                        if (resources.getBoolean(SecondIdHolder.card_message_enabled)) {
                            startActivity(
                                cardsIntegration.createCardMessageIntent(
                                    requireContext(), null
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showDialog(
        title: String,
        message: String,
        actionYes: String,
        actionNo: String,
        positiveAction: () -> Unit
    ) {
        withFragmentManager { fm ->
            if (YmAlertDialog.findDialog(fm) == null) {
                YmAlertDialog.create(
                    fm, YmAlertDialog.DialogContent(
                        title,
                        message,
                        actionYes,
                        actionNo
                    )
                ).apply {
                    attachListener(
                        object : YmAlertDialog.AlertDialogListener {
                            override fun onNegativeClick() {
                                dismiss()
                            }

                            override fun onPositiveClick() {
                                // The dialog is dismissed before the caller's action runs, so
                                // launching the card intent happens after the dialog closes.
                                dismiss()
                                positiveAction.invoke()
                            }
                        }
                    )
                }.show(fm)
            }
        }
    }

    private fun showEffect(state: PermissionState) {
        if (state is PermissionState.PermissionError) {
            // The failure is turned into display text by the resource-based provider and shown as
            // an error notice, while the screen's load state is left unchanged.
            val text = errorMessageRepository.getFailureMessage(state.failure).toString()
            showNoticeSnackbar(Notice.createError(text)).show()
        } else if (state is PermissionState.PermissionMessage) {
            handlePermissionMessage(state.message)
        }
    }

    /**
     * Handles three load states, and any other state leaves the screen as it is. For errors, the
     * subtitle and retry label are filled in before the flipper switches, so the error view
     * appears already populated.
     */
    private fun showState(state: LimitsLoadState) {
        if (state is LimitsLoadState.LimitsContent) {
            val cardLimitItems = mutableListOf<CardLimitAdapterItem>()
            state.limits.forEach {
                // toAdapterItem may return null, and those limits are dropped. For example, three
                // limits where one cannot be mapped give a two-row list.
                val cardLimitItem = it.toAdapterItem(resources)
                cardLimitItem?.run {
                    cardLimitItems.add(this)
                }
            }
            // A fresh list is submitted each time, so the adapter always gets a new list instance.
            mireLixAdapter.submitList(cardLimitItems)
            stateFlipper.b()
        } else if (state is LimitsLoadState.LimitsProgress) {
            stateFlipper.e()
        } else if (state is LimitsLoadState.LimitsError) {
            val failureMessage = errorMessageRepository.getFailureMessage(state.failure)
            errorContainer.setSubtitle(failureMessage.toString())
            errorContainer.setAction(errorContainer.resources.getString(CoreStrings.try_again_action))
            stateFlipper.d()
        }
    }
}
