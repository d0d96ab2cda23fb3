/*
 * Runs the screen that starts a token transfer by handing a session ticket to another app through
 * an implicit intent and reading back what that app returns. Results arrive either as an activity
 * result through the launcher or in the intent this screen's activity was started with, and both
 * paths go through handleTransferResult. Everything is passed to the activity-scoped view model,
 * and that model's states and commands come back through showState and showEffect. showState swaps
 * the content, progress and error views, then invalidates the options menu so onPrepareOptionsMenu
 * can match the toolbar to the new state.
 */
package ru.quasano.money.tokenTransfer.startTransfer.presentation

import transfer.state.TransferAccountData
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding3.StartTransferBinding
import api.error.Failure
import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import io.you.money.R
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.tokenTransfer.startTransfer.impl.StartTransferViewModelFactory
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.utils.extensions.TransferDataSerializer
import auth.session.SessionTicketService
import transfer.TransferCommand
import transfer.TransferEvent
import transfer.TransferState

class StartTransferFragment : Fragment() {

    /**
     * Must be assigned before anything first reads viewModel, which can already happen in
     * onCreate; otherwise the lazy factory throws UninitializedPropertyAccessException.
     */
    lateinit var startTransferRepository: SessionTicketService

    private var _binding: StartTransferBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that span requireNotNull throws.
     */
    private val binding: StartTransferBinding
        get() = requireNotNull(_binding)
    private val factory by lazy { StartTransferViewModelFactory(startTransferRepository) }
    /**
     * Scoped to the activity under the key "startTransfer", so the same instance outlives this
     * fragment's view and the fragment itself within one activity; the cast to the three type
     * arguments is unchecked.
     */
    private val viewModel: RuntimeViewModel<TransferState, TransferEvent, TransferCommand> by lazy {
        ViewModelProvider(requireActivity(), factory)
            .get("startTransfer", RuntimeViewModel::class.java)
                as RuntimeViewModel<TransferState, TransferEvent, TransferCommand>
    }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
    private var alertDialog: YmAlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = StartTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            // Handles a result delivered by relaunching this activity rather than through the
            // launcher; any other action leaves the view model untouched here.
            if (intent?.action == "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_DATA_ACTION") {
                // A missing result-code extra defaults to RESULT_CANCELED and so triggers a retry;
                // codes other than OK and CANCELED are ignored.
                when (intent?.getIntExtra("ru.quasano.money.TRANSFER_RESULT_CODE_EXTRA", Activity.RESULT_CANCELED)) {
                    Activity.RESULT_OK -> {
                        intent
                            ?.let { handleTransferResult(it) }
                            ?: retry()
                    }
                    Activity.RESULT_CANCELED -> retry() ?: Unit
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks showState and showEffect to the view lifecycle; the trailing lambda shows a
        // generic technical error.
        viewModel.j(viewLifecycleOwner, ::showState, ::showEffect) {
            showFailure(TechnicalFailure())
        }
        initToolbar()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_start_transfer, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Nothing changes until the view model has a state. In Content the skip item is shown and
        // the up arrow hidden; in the other states it is the reverse.
        viewModel.h().value?.let { state ->
            val isContent = state is TransferState.Content
            menu.findItem(R.id.skip_transfer).isVisible = isContent
            (activity as? AppCompatActivity)
                ?.supportActionBar
                ?.setDisplayHomeAsUpEnabled(!isContent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained while the fragment
        // lives on.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                retry()
                true
            }
            R.id.skip_transfer -> {
                openEntryPoint()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openJaldaLin(data: TransferAccountData?) {
        activity?.run {
            val intent = Intent()
            // data may be null and is passed to TransferDataSerializer as is.
            intent.putExtra("ru.quasano.money.extra.EXTRA_TRANSFER_ACCOUNT_DATA", TransferDataSerializer.serialize(data))
            startActivity(
                JaldaLinActivity.createIntent(this, intent)
            )
            // Finishing means back navigation will not return to this transfer screen.
            finish()
        }
    }

    private fun launchTransferApp(sessionTicket: String) {
        val intent = Intent("ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_REQUEST_ACTION")
        intent.putExtra("ru.quasano.money.SESSION_TICKET_EXTRA", sessionTicket)
        // An implicit action with no handling app would throw on launch, so that case is reported
        // to the view model as a TechnicalFailure instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            launcher.launch(intent)
        } else {
            viewModel.i(TransferEvent.Failed(TechnicalFailure()))
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // A RESULT_OK without data is treated like a cancel and retried.
            Activity.RESULT_OK -> result.data
                ?.let { handleTransferResult(it) }
                ?: retry()
            Activity.RESULT_CANCELED -> retry() ?: Unit
        }
    }

    private fun handleTransferResult(data: Intent) {
        val sessionTicketExtra = data.getStringExtra("ru.quasano.money.SESSION_TICKET_EXTRA")
        val messageExtra = data.getStringExtra("ru.quasano.money.TRANSFER_MESSAGE_EXTRA")
        val isNeedSkipExtra = data.getBooleanExtra("ru.quasano.money.TRANSFER_IS_NEED_SKIP_EXTRA", false)
        val isTimeoutExtra = data.getBooleanExtra("ru.quasano.money.TRANSFER_IS_TIMEOUT_EXTRA", false)
        // The checks run in order, so skip wins over timeout. For example, skip=true and
        // timeout=true opens the entry point, while skip=false, timeout=false, ticket "abc" and a
        // blank message ends as TransferInterrupted.
        when {
            isNeedSkipExtra -> openEntryPoint()
            isTimeoutExtra -> viewModel.i(TransferEvent.TransferInterrupted)
            sessionTicketExtra.isNullOrBlank() -> viewModel.i(TransferEvent.TransferInterrupted)
            messageExtra.isNullOrBlank() -> viewModel.i(TransferEvent.TransferInterrupted)
            else -> viewModel.i(
                TransferEvent.TransferDataReceived(sessionTicketExtra, messageExtra)
            )
        }
    }

    private fun retry() {
        viewModel.i(TransferEvent.Retry)
    }

    private fun showState(state: TransferState) {
        when (state) {
            is TransferState.Content ->
                showContentState(state.isLoading, state.isDialogVisible)
            is TransferState.Transferring -> showProgress()
            is TransferState.NetworkConnectionError -> showError()
        }
        // Forces onPrepareOptionsMenu to re-run so the skip item and up arrow follow every state
        // change.
        activity?.invalidateOptionsMenu()
    }

    private fun showEffect(effect: TransferCommand) {
        when (effect) {
            is TransferCommand.StartTransferring -> launchTransferApp(effect.sessionTicket)
            is TransferCommand.FailedMessage -> showFailure(effect.failure)
            is TransferCommand.FinishTransferring -> openJaldaLin(effect.data)
        }
    }

    private fun showFailure(failure: Failure) {
        // Only TechnicalFailure2.ErrorTechnicalFailure gets the network-unavailable text; every
        // other Failure gets the generic technical message.
        val messageRes =
            if (failure is TechnicalFailure2.ErrorTechnicalFailure) R.string.error_code_network_not_available else R.string.transfer_token_choose_account_technical_error
        showNoticeSnackbar(Notice.createError(getString(messageRes))).show()
    }

    // g() hides a view, p() shows it
    private fun showError() = with(binding) {
        contentView.g()
        acceptTransferButton.g()
        progressView.g()
        // Any open error dialog is closed so it cannot sit over the error screen.
        setDialogVisibility(false)
        errorContainer.p()
    }

    private fun onAcceptClick(view: View) {
        viewModel.i(TransferEvent.AcceptTransfer)
    }

    private fun showProgress() = with(binding) {
        contentView.g()
        acceptTransferButton.g()
        errorContainer.g()
        setDialogVisibility(false)
        progressView.p()
    }

    private fun showContentState(isLoading: Boolean, isDialogVisible: Boolean) = with(binding) {
        progressView.g()
        errorContainer.g()
        contentView.p()
        acceptTransferButton.p()
        // The button stays visible while loading and shows its own progress instead.
        acceptTransferButton.showProgress(isLoading)
        setDialogVisibility(isDialogVisible)
    }

    private fun setDialogVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Every call with true builds and shows a new dialog and overwrites alertDialog, so
            // only the latest one can later be dismissed from here.
            val content = YmAlertDialog.DialogContent(
                getString(R.string.transfer_token_error_dialog_title),
                getString(R.string.transfer_token_error_dialog_content),
                getString(R.string.transfer_token_error_dialog_positive_button)
            )
            withChildFragmentManager { childFragmentManager ->
                alertDialog = YmAlertDialog.create(childFragmentManager, content)
                    .apply {
                        // Both confirming and dismissing the dialog lead to the same retry.
                        attachListener(object : YmAlertDialog.AlertDialogListener {
                            override fun onPositiveClick() {
                                retry()
                            }

                            override fun onDismiss() {
                                retry()
                            }
                        })
                        show(childFragmentManager)
                    }
            }
        } else {
            val dialog = alertDialog
            // Only dismisses a dialog that is still set to show as a dialog; a null reference is
            // skipped.
            if (dialog?.showsDialog == true) {
                dialog.dismiss()
            }
        }
    }

    private fun initViews() = with(binding) {
        acceptTransferButton.setOnClickListener { view ->
            onAcceptClick(view)
        }

        errorContainer.run {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_close_m)
            findViewById<ImageView>(R.id.error_icon).setImageDrawable(drawable)
            // The description and action views are looked up nullably, so a layout without them is
            // tolerated, while error_icon is required.
            findViewById<TextView>(R.id.error_description)?.let {
                it.setText(R.string.error_code_network_not_available)
                it.p()
            }
            findViewById<PrimaryButtonView>(R.id.error_action)?.run {
                text = getString(R.string.transfer_token_error_action)
                setOnClickListener {
                    retry()
                }
            }
        }
    }

    /**
     * Does nothing unless the host is an AppCompatActivity.
     */
    private fun initToolbar() = (activity as? AppCompatActivity)?.run {
        setSupportActionBar(binding.topBar.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_m)
            // setHasOptionsMenu is the fragment's own call and runs only when supportActionBar is
            // non-null; without it the menu callbacks above are never invoked.
            setHasOptionsMenu(true)
        }
    }

    private fun openEntryPoint() {
        activity?.let {
            it.startActivity(Intent(it, EntryPointActivity::class.java).apply {
                // Flags the entry point that the transfer was skipped; the activity is then
                // finished so this screen is not left on the back stack.
                putExtra("ru.quasano.money.TRANSFER_IS_NEED_SKIP_INTERNAL_EXTRA", true)
            })
            it.finish()
        }
    }
}
