/*
 * Shows a push authentication message for the user to confirm and drives the screen through a view
 * model built from this fragment's arguments. Arguments written by newInstance feed lazy
 * properties that build the confirmation gateway, the factory and then the view model. User
 * clicks, fingerprint controller callbacks, the error handler and a close broadcast all become
 * ValreRaAction values passed to handleAction. Observed states redraw the views, and effects
 * either finish the activity or resume authentication. The broadcast receiver is registered from
 * onAttach until onDetach.
 */
package ru.quasano.money.valreRa

import account.AccountProvider
import account2.AccountRepository
import analytics4.AnalyticsListener
import analytics4.CrashReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.YooViewModelProvider
import app.actions2.UserActionHandler
import app.binding3.FragmentValreRaBinding
import app.common.base.FingerprintView
import app.valrera.ConfirmationGateway
import app.valrera.ConfirmationHandler
import app.screen.state2.ValreRaEffect
import broadcast.IntentDispatcher
import core.actions.ActionPerformerFactory
import core.actions.NoticeDialogHandler
import core.actions.UserActionsPerformer
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResult
import errors.notices.ErrorResults
import io.you.money.R
import confirmation.OperationConfirmationRepository
import ru.quasano.money.core.actions.UserAction
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.notifications.NotificationFragment
import ru.quasano.money.core.utils.extensions.executeTransaction
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.valreRa.impl.ValreRaViewModelFactory
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.utils.secure.ConfirmationController
import ru.quasano.money.utils.secure.Credentials
import ru.evtatia.sdk.march.MarchViewModel
import ru.evtatia.sdk.march.observe

class ValreRaFragment : Fragment(), ErrorHandlerOwner {
    /**
     * These five lateinit fields must be assigned from outside before interactor or
     * viewModelFactory is first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var valreRaRepository: OperationConfirmationRepository

    lateinit var accountProvider: AccountProvider

    lateinit var accountManagerIntegration: AccountRepository

    lateinit var analyticsSender: AnalyticsListener

    lateinit var crashlyticsSender: CrashReporter

    /**
     * Built during construction; the handler is a bound reference to this instance's
     * handleCloseIntent.
     */
    private val broadcastReceiver: IntentDispatcher = createBroadcastReceiver()
    /**
     * Lazy because requireActivity throws while detached, so the first read must happen while the
     * fragment is attached.
     */
    override val errorHandler: NoticeDialogHandler by lazy { ErrorHandler(this, requireActivity(), createPerformer()) }
    /**
     * Assigned in onViewCreated before observe starts, so a SecondState effect always finds it
     * initialized.
     */
    private lateinit var confirmationController: ConfirmationController
    /**
     * Fingerprint callbacks become actions: any enabled-state change sends Failure whatever the
     * flag's value, and close sends Initial.
     */
    private val controllerListener = object : FingerprintView {
        override fun onFingerprintEnabledChanged(enabledByFingerprint: Boolean) {
            viewModel.handleAction(ValreRaAction.Failure)
        }

        override fun close() {
            viewModel.handleAction(ValreRaAction.Initial)
        }
    }
    /**
     * The binding getter throws while this is null, so views are reachable only after
     * onCreateView.
     */
    private var _binding: FragmentValreRaBinding? = null

    class ErrorHandler(
        private val fragment: ValreRaFragment,
        activity: FragmentActivity, performer: UserActionHandler
    ) :
        NoticeDialogHandler(activity, performer) {
        /**
         * No notice is displayed here; every notice routed to this handler sends Cancelled to the
         * fragment's view model instead.
         */
        override fun showNotice(bundle: ErrorResult) {
            fragment.viewModel.handleAction(ValreRaAction.Cancelled)
        }
    }

    /**
     * The key-availability lambda is passed unevaluated, so the gateway checks Credentials each
     * time it calls it, not once at construction.
     */
    private val interactor: ConfirmationGateway by lazy {
        ConfirmationHandler(
            message, accountProvider, accountManagerIntegration,
            { Credentials.isKeyAvailable() },
            valreRaRepository, crashlyticsSender
        )
    }

    private val viewModelFactory by lazy {
        ValreRaViewModelFactory(message, immediate, interactor, analyticsSender, referrer)
    }

    /**
     * Looked up under the fixed key "ValreRa" in this fragment's viewModelStore; the cast is
     * unchecked, so the factory must produce a view model with these type parameters.
     */
    private val viewModel: MarchViewModel<MessageState, ValreRaAction, ValreRaEffect> by lazy {
        YooViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get("ValreRa", MarchViewModel::class.java)
            as MarchViewModel<MessageState, ValreRaAction, ValreRaEffect>
    }

    private val message: AuthenticationMessage by lazy {
        // requireArguments throws when no arguments were set, and requireNotNull throws when the
        // message entry is missing.
        requireNotNull(requireArguments().getParcelable<AuthenticationMessage>(EXTRA_MESSAGE))
    }

    private val immediate: Boolean by lazy {
        // A missing entry reads as false.
        requireArguments().getBoolean(EXTRA_IMMEDIATE)
    }

    private val referrer: String by lazy {
        requireNotNull(requireArguments().getString(EXTRA_REFERRER))
    }

    private fun createBroadcastReceiver(): IntentDispatcher {
        // onAttach registers this dispatcher with the filter its createFilter returns, so this
        // action reaches handleCloseIntent.
        return IntentDispatcher().addHandler(
            "ru.quasano.money.action.CLOSE_OPERATION_CONFIRMATION_ACTIVITY",
            ::handleCloseIntent
        )
    }

    // Passes the tag of the message whose confirmation should be closed to the view model.
    private fun handleCloseIntent(data: Intent) {
        // An intent without the tag extra is ignored.
        val messageTag = data.getStringExtra("ru.quasano.money.extra.MESSAGE_TAG") ?: return
        viewModel.handleAction(ValreRaAction.FinishConfirmationByMessageTag(messageTag))
    }

    /**
     * Used by showState for Empty and placed in error_container.
     */
    private fun createAuthorizationErrorNotice(): Notice = Notice.builder()
        .setMessageRes(requireContext(), R.string.push_authorization_error_message)
        .setTitleRes(requireContext(), R.string.push_authorization_error_title)
        .setIcon(R.drawable.error)
        .setStyle(Notice.STYLE_ERROR)
        .build()

    private fun createAuthorizationSuccessNotice(): Notice = Notice.builder()
        .setMessageRes(requireContext(), R.string.push_authorization_success_message)
        .setTitleRes(requireContext(), R.string.push_authorization_success_title)
        .setIcon(R.drawable.success)
        .setStyle(Notice.STYLE_ERROR)
        .build()

    private fun initViews() {
        // Clears the title and wires the close icon to send Dismissed; the action button sends
        // Failure.
        binding.topBar.apply {
            title = ""
            toolbar.setNavigationIcon(R.drawable.ic_close_m)
            toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        }
        binding.actionButton.setOnClickListener { handleActionClick(it) }
    }

    private val binding get() = requireNotNull(_binding)

    private fun bindMessage(authMessage: AuthenticationMessage) {
        // The description is shown when present; the message is used only when description is
        // null.
        binding.messageView.text = authMessage.description ?: authMessage.message
        binding.extraView.text = authMessage.extra
    }

    private fun showEffect(effect: ValreRaEffect) {
        // FirstState finishes the host activity if one is attached; SecondState asks the
        // controller to resume authentication.
        when (effect) {
            is ValreRaEffect.FirstState -> activity?.finish()
            is ValreRaEffect.SecondState -> confirmationController.resumeAuthentication()
        }
    }

    private fun showNotification(notice: Notice, @IdRes containerViewId: Int) {
        // replace swaps out any fragment already in the container, so a later notice replaces the
        // earlier one.
        executeTransaction {
            it.replace(
                containerViewId,
                NotificationFragment.newInstance(notice)
            )
        }
    }

    /**
     * Progress draws the same as Content but also puts the action button into progress; Hidden
     * shows the success notice with the empty view; Empty shows the error notice with the error
     * view.
     */
    private fun showState(state: MessageState) = when (state) {
        is MessageState.Content -> {
            bindMessage(state.message)
            binding.stateView.showContent()
        }
        is MessageState.Progress -> {
            bindMessage(state.message)
            binding.actionButton.showProgress(true)
            binding.stateView.showContent()
        }
        is MessageState.Hidden -> {
            showNotification(createAuthorizationSuccessNotice(), R.id.empty_container)
            binding.stateView.showEmpty()
        }
        is MessageState.Empty -> {
            showNotification(createAuthorizationErrorNotice(), R.id.error_container)
            binding.stateView.showError()
        }
    }

    private fun handleNavigationClick(view: View) {
        viewModel.handleAction(ValreRaAction.Dismissed)
    }

    private fun handleActionClick(view: View) {
        viewModel.handleAction(ValreRaAction.Failure)
    }

    /**
     * The performer handles only the OPEN_WEB_PAGE user action.
     */
    private fun createPerformer(): UserActionHandler {
        return UserActionsPerformer.createActionsPerformer()
            .addDescriptor(ActionPerformerFactory.createPerformer(requireContext(), UserAction.OPEN_WEB_PAGE))
    }

    private fun showError(errorData: ErrorData) {
        // Uses the host activity's handler rather than this fragment's, and does nothing when the
        // activity is null or does not implement ErrorHandlerOwner.
        val errorHandler = (activity as? ErrorHandlerOwner)?.errorHandler ?: return
        ErrorResults.report(requireContext(), errorHandler, errorData, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregisterReceiver in onDetach; each attach registers once and each detach
        // unregisters once.
        requireContext().registerReceiver(broadcastReceiver, broadcastReceiver.createFilter())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentValreRaBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        // Runs before super.onDetach, while requireContext still returns the attached context.
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fixed errors are reported through the activity's handler each time the view is
        // created.
        showError(ErrorData(ru.quasano.money.core.errors.Error.AUTHORIZATION_REJECT))
        showError(ErrorData(ErrorCode.CAMERA_PERMISSION_DENIED))
        // The controller comes from the fragment manager with controllerListener, so its
        // fingerprint callbacks turn into view model actions.
        withFragmentManager { fragmentManager ->
            confirmationController = ConfirmationController.getOrCreate(fragmentManager, controllerListener)
        }
        initViews()
        // The third callback shows a generic warning snackbar with the default error title.
        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect, {
            val notice = Notice.createWarning(getString(R.string.error_code_default_title))
            showNoticeSnackbar(notice).show()
        })
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_IMMEDIATE = "immediate"
        private const val EXTRA_REFERRER = "referrer"

        /**
         * The arguments are written under the same keys the lazy message, immediate and referrer
         * properties read.
         */
        fun newInstance(
            message: AuthenticationMessage,
            immediate: Boolean,
            referrer: String
        ): ValreRaFragment = ValreRaFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_MESSAGE, message)
                putBoolean(EXTRA_IMMEDIATE, immediate)
                putString(EXTRA_REFERRER, referrer)
            }
        }
    }
}
