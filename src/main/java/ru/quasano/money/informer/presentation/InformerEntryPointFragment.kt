/*
 * Shows the informer banners of a screen, either one informer or a grouped set, from a
 * RuntimeViewModel that emits InformerContent states and one-shot InformerEffect values. User
 * clicks and bottom-sheet picks go back to the view model as InformerAction values. dispatchState
 * redraws the binding and posts "ON_CONTENT_LOADED_RESULT_KEY" to the parent on each state.
 * dispatchEffect turns effects into dialogs, snackbars, URL opening or activity launches. Some
 * launched activities report back through registered launchers, and an OK result there, unread
 * chat messages and first creation all call onRetry, which sends InformerAction.Dismiss.
 */
package ru.quasano.money.informer.presentation

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.you.money.R
import account.AccountProvider
import analytics4.AnalyticsListener
import app.ActivityLaunchers
import app.chat.createIntent
import informer.action.InformerAction
import informer.action.InformerContent
import informer.action.InformerEffect
import app.binding3.InformerEntryPointBinding
import common.extensions.showAlertDialog
import app.common.messages.ResourceFailureMessageProvider
import app.datetime.format.MoneyFormatter
import identification.ui.showConfirmationResult
import informer.WalletBlockedInformerViewModel
import informer.groupTitle
import informer.toActionGroup
import informer.toInformerItem
import informer.toSingleInformerViewData
import informer.flow.InformerActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.chat4.LiveTexPreferences
import okhttp3.OkHttpClient
import account.prefs.di.AccountPrefsProvider
import app.remoteconfig.RemoteConfigProvider
import cashback.ui.RetryCallback
import ru.quasano.money.CategoryActionHelper
import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity
import ru.quasano.money.account.periodicIdentification.confirm.presentation.PeriodicConfirmIdentificationShowcaseActivity
import ru.quasano.money.chatthreads.provider.ChatRepositoryProvider
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.credit.view.miteRo.MiteRoActivity
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.informer.impl.InformerEntryPointViewModelFactory
import ru.quasano.money.valreRa.ValreRaActivity
import ru.quasano.money.pendingConfirmations.PendingConfirmationsActivity
import ru.quasano.money.push_notifications.messages.model.AuthenticationMessage
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationActivity
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.utils.extensions.g
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.preferences.SettingsStore
import ui.theme.ThemeRepository
import app.resources.third.UrlOpener

/**
 * Acts as the retry callback, the bottom sheet's click listener and the provider of the capture
 * and picker launchers, so other code can drive this fragment through those interfaces.
 */
class InformerEntryPointFragment : Fragment(), RetryCallback, InformersBottomSheetDialog.ItemClickListener,
    ActivityLaunchers {

    /**
     * None of these lateinit collaborators is set here, so they must be assigned before first use;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: InformerActions

    lateinit var currencyFormatter: MoneyFormatter

    lateinit var themeResolver: ThemeRepository

    lateinit var profiler: YooProfiler

    lateinit var webManager: UrlOpener

    lateinit var analyticsSender: AnalyticsListener

    lateinit var accountPrefsProvider: AccountPrefsProvider

    lateinit var remoteConfigProvider: RemoteConfigProvider

    lateinit var accountProfiler: AccountProvider

    lateinit var imageHttpClient: OkHttpClient

    /**
     * Holds the chat collection started in onResume and cancelled in onPause, so at most one
     * collection runs and only while the fragment is resumed.
     */
    private var collectionJob: Job? = null

    private var _binding: InformerEntryPointBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws outside that
     * window, so callbacks arriving after the view is gone must not touch it.
     */
    private val binding: InformerEntryPointBinding
        get() = requireNotNull(_binding)

    /**
     * Built on first access to viewModel, which is why analyticsSender and interactor have to be
     * assigned before onViewCreated runs.
     */
    private val informerEntryPointViewModelFactory by lazy {
        InformerEntryPointViewModelFactory(analyticsSender, interactor)
    }
    private val errorMessageRepository by lazy {
        ResourceFailureMessageProvider(resources)
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance and its state
     * survive recreation; the generic cast is unchecked and relies on the factory building this
     * exact type.
     */
    private val viewModel: RuntimeViewModel<InformerContent, InformerAction, InformerEffect> by lazy {
        ViewModelProvider(this, informerEntryPointViewModelFactory).get(RuntimeViewModel::class.java)
            as RuntimeViewModel<InformerContent, InformerAction, InformerEffect>
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; the code 31 lets CategoryActionHelper tell this result from the
     * picker's 3.
     */
    private val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCategoryResult(31, result.resultCode, result.data)
    }

    private val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCategoryResult(3, result.resultCode, result.data)
    }

    /**
     * Exposed through ActivityLaunchers so code outside the fragment can start capture and picker
     * flows whose results still reach handleCategoryResult.
     */
    override fun getCaptureLauncher(): ActivityResultLauncher<Intent> = captureLauncher

    override fun getPickerLauncher(): ActivityResultLauncher<Intent> = pickerLauncher

    /**
     * Shared by the full, periodic and ZaltaFen identification flows; each result is shown by
     * showConfirmationResult anchored on the activity's toast_anchor view.
     */
    private val identificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showConfirmationResult(result, requireActivity().findViewById(R.id.toast_anchor))
    }

    private val valreRaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onRetry()
        }
    }

    private val unacceptedTransfersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onRetry()
        }
    }

    override fun onRetry() {
        // Every reload in this fragment goes through this one action.
        viewModel.handleAction(InformerAction.Dismiss)
    }

    override fun onInformerClick(informerModel: InformerModel) {
        // The bottom sheet is closed before the selection is sent, so any effect the selection
        // triggers is not shown under the open sheet.
        withChildFragmentManager { fragmentManager ->
            InformersBottomSheetDialog.dismiss(fragmentManager)
        }
        viewModel.handleAction(InformerAction.SelectInformerByModel(informerModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        _binding = InformerEntryPointBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree that the fragment would otherwise keep after
        // its view is destroyed.
        _binding = null
    }

    override fun onPause() {
        // Cancelled before super so no chat emission can call onRetry once the fragment is paused.
        collectionJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts a fresh collection on every resume, replacing the job cancelled in the previous
        // onPause.
        this.observeChatUnreadMessages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Bound to viewLifecycleOwner, so states and effects are delivered only while the view
        // exists and the binding is usable.
        viewModel.observe(viewLifecycleOwner, ::dispatchState, ::dispatchEffect) {}
        // A fresh screen starts the first load; a restored one keeps the state the view model holds.
        if (savedInstanceState == null) {
            onRetry()
        }
    }

    // Reloads the informers whenever the chat reports unread messages.
    private fun observeChatUnreadMessages() {
        // A new repository is built on each resume from the current account id, so a changed
        // account is picked up on the next resume.
        val settingsStore = SettingsStore.getInstance(requireContext())
        val accountId = accountPrefsProvider.store.accountId
        collectionJob = ChatRepositoryProvider.chatRepository(
            chatPrefs = settingsStore,
            chatStorage = LiveTexPreferences(
                requireContext(),
                accountId,
                settingsStore
            ),
            imageHttpClient = imageHttpClient
        )
            .getConfig()
            .state
            .onEach { unreadMessages ->
                if (unreadMessages != 0) {
                    onRetry()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun initViews() {
        // A click on the single informer sends Close, and a click on the grouped view sends Back;
        // the view model decides what each action leads to.
        binding.singleContentView.setOnClickListener {
            viewModel.handleAction(InformerAction.Close)
        }
        binding.multiContentView.setOnClickListener {
            viewModel.handleAction(InformerAction.Back)
        }
    }

    private fun dispatchEffect(effect: InformerEffect) {
        // The effect names do not describe the screens they open, and this mapping is the only
        // link, for example Dismiss opens IdentificationMethodsActivity and Refresh opens
        // MiteRoActivity.
        when (effect) {
            is InformerEffect.OpenUrl -> webManager.openInternal(requireActivity(), effect.url)
            is InformerEffect.ShowSupportPopupDialog -> showSupportPopupDialog(effect.informer)
            is InformerEffect.ShowWalletBlockedDialog -> showWalletBlockedDialog(effect.informer)
            is InformerEffect.ShowAllInformers -> showBottomSheetDialog(
                effect.informerList.map { informerModel ->
                    informerModel.toInformerItem(requireContext())
                        .toSingleInformerViewData()
                }
            )
            is InformerEffect.ShowError -> {
                // The failure is turned into text by ResourceFailureMessageProvider, built lazily
                // from this fragment's resources.
                val notice = Notice.createError(errorMessageRepository.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }
            is InformerEffect.OpenFullIdentification -> {
                handleFullIdentification(effect.url, effect.params)
            }
            is InformerEffect.Dismiss -> {
                openIdentificationMethods()
            }
            is InformerEffect.OpenOperationAuthentication -> {
                launchValreRa(effect.pendingConfirmation)
            }
            is InformerEffect.Cancel -> {
                openPendingConfirmations()
            }
            is InformerEffect.Done -> {
                openSupportChat()
            }
            is InformerEffect.Retry -> {
                openPeriodicConfirmIdentification()
            }
            is InformerEffect.Back -> {
                openZaltaFenIdentification()
            }
            is InformerEffect.Hide -> {
                openUnacceptedTransfers()
            }
            is InformerEffect.Refresh -> {
                openMiteRo()
            }
            is InformerEffect.ShowOTPPushCodeDialog -> {
                // The dialog shows the push text while the confirmation code itself goes to the
                // clipboard, and the toast then confirms the copy.
                showOTPPushCodeDialog(effect.pushMessage)
                copyToClipboard(effect.confirmationCode)
                val copyToClipboardText = getString(R.string.otp_push_copied_to_clipboard_text)
                showToast(copyToClipboardText)
            }
        }
    }

    private fun openMiteRo() {
        startActivity(MiteRoActivity.createIntent(requireContext()), null)
    }

    private fun openSupportChat() {
        startActivity(createIntent(requireContext()))
    }

    private fun openUnacceptedTransfers() {
        // Started for a result so that a completed transfers screen can trigger a reload.
        unacceptedTransfersLauncher.launch(UnacceptedTransfersActivity.createIntent(requireContext()))
    }

    private fun showOTPPushCodeDialog(pushMessage: String) {
        withChildFragmentManager { fragmentManager ->
            val otpPushDialogContent = YmAlertDialog.DialogContent(
                getString(R.string.otp_push_alert_title),
                pushMessage,
                getString(R.string.otp_push_alert_positive_button)
            )
            // The empty lambda means no extra work is done when the dialog's button is pressed.
            fragmentManager.showAlertDialog(otpPushDialogContent) {}
        }
    }

    private fun handleFullIdentification(url: String, params: Map<String, String>) {
        val intentToStart = ConfirmIdentificationShowcaseActivity.createIntent(requireContext(), url, params)
        // Its result goes to identificationLauncher and is shown by showConfirmationResult.
        identificationLauncher.launch(intentToStart)
    }

    private fun openIdentificationMethods() {
        val intentToStart = IdentificationMethodsActivity.createIntent(requireContext())
        startActivity(intentToStart)
    }

    private fun openPeriodicConfirmIdentification() {
        val intentToStart = PeriodicConfirmIdentificationShowcaseActivity.createIntent(requireContext())
        identificationLauncher.launch(intentToStart)
    }

    private fun openZaltaFenIdentification() {
        identificationLauncher.launch(ZaltaFenIdentificationActivity.createIntent(requireContext()))
    }

    private fun openPendingConfirmations() {
        val intentToStart = PendingConfirmationsActivity.createIntent(requireContext())
        startActivity(intentToStart)
    }

    private fun launchValreRa(pendingConfirmation: PendingConfirmation) {
        // The amount is formatted with two fraction digits in the operation's currency and passed
        // on as a string.
        val formattedAmount = currencyFormatter.formatTwoDigits(
            pendingConfirmation.operationAmount.value,
            pendingConfirmation.operationAmount.currency
        )
        // Arguments are positional, so their order must match the AuthenticationMessage
        // constructor; the account id comes from the stored preferences, not from the pending
        // confirmation.
        val authenticationMessage = AuthenticationMessage(
            accountPrefsProvider.store.accountId,
            pendingConfirmation.requestId,
            "",
            pendingConfirmation.operationName,
            null,
            formattedAmount.toString(),
            pendingConfirmation.tokenType
        )
        // Launched for a result so that an OK authentication reloads the informers through
        // valreRaLauncher.
        valreRaLauncher.launch(
            ValreRaActivity.createIntent(
                requireContext(),
                authenticationMessage,
                "Wallet"
            )
        )
    }

    private fun handleCategoryResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All capture and picker handling is delegated, with the fragment and its collaborators
        // passed along so the helper can act on the result.
        CategoryActionHelper.onActivityResult(
            fragment = this,
            requestCode = requestCode,
            resultCode = resultCode,
            intent = data,
            profiler = profiler,
            analyticsSender = analyticsSender,
            accountProvider = accountProfiler,
            themeResolver = themeResolver
        )
    }

    private fun dispatchState(state: InformerContent) {
        // Empty and Loading are treated alike; both call showContainer.
        when (state) {
            is InformerContent.Empty -> {
                showContainer()
            }
            is InformerContent.Loading -> {
                showContainer()
            }
            is InformerContent.SingleContent -> {
                showSingleInformer(state.informer)
            }
            // No informer to show leaves the container hidden, as an empty load does.
            is InformerContent.MultiContent -> if (state.informerList.isEmpty()) {
                showContainer()
            } else {
                showMultipleInformers(state.informerList)
            }
        }
    }

    private fun showToast(copyToClipboardText: String) {
        Toast.makeText(requireContext(), copyToClipboardText, Toast.LENGTH_SHORT).show()
    }

    private fun copyToClipboard(confirmationCode: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText(null, confirmationCode)
        clipboard.setPrimaryClip(clip)
    }

    private fun showContainer() {
        // The empty bundle carries no data, so the parent receives only a signal, sent again on
        // every state render.
        setFragmentResult("ON_CONTENT_LOADED_RESULT_KEY", Bundle.EMPTY)
        binding.root.g()
    }

    private fun showSingleInformer(informerModel: InformerModel) {
        setFragmentResult("ON_CONTENT_LOADED_RESULT_KEY", Bundle.EMPTY)
        val informerItem = informerModel.toInformerItem(requireContext())

        // Toggled in the opposite pairing to showMultipleInformers so that only one of the two
        // layouts is set up at a time.
        binding.root.p()
        binding.multiContentFrame.g()

        binding.singleContentView.apply {
            setTitle(informerItem.text)
            // Long informer text is capped at two title lines.
            setTitleMaxLines(2)
            leftImage = ContextCompat.getDrawable(requireContext(), informerItem.iconRes)
            binding.singleContentContainer.p()
        }
    }

    private fun showMultipleInformers(informerModelList: List<InformerModel>) {
        setFragmentResult("ON_CONTENT_LOADED_RESULT_KEY", Bundle.EMPTY)
        val informerItemList = informerModelList.map { informerModel ->
            informerModel.toInformerItem(requireContext())
        }

        binding.root.p()
        binding.singleContentContainer.g()

        binding.multiContentView.apply {
            setTitle(informerItemList.groupTitle(requireContext()))
            // The tag holds the count as text, so three informers give "3".
            setTag(informerItemList.size.toString())
            // Forces a new layout and redraw because the title and tag change on an already
            // attached view.
            requestLayout()
            invalidate()
        }

        binding.multiContentFrame.p()
    }

    private fun showBottomSheetDialog(items: List<SingleInformerViewDataModel>) {
        withChildFragmentManager { fragmentManager ->
            InformersBottomSheetDialog.show(fragmentManager, items)
        }
    }

    private fun showSupportPopupDialog(informerModel: InformerModel) {
        withChildFragmentManager { fragmentManager ->
            SupportPopupDialog.show(fragmentManager, informerModel)
        }
    }

    /**
     * The cast assumes ShowWalletBlockedDialog only carries models whose item is an
     * WalletBlockedInformerViewModel. Any other model throws ClassCastException.
     */
    private fun showWalletBlockedDialog(informerModel: InformerModel) = with(informerModel.toInformerItem(requireContext()) as WalletBlockedInformerViewModel) {
        // The blocked sheet takes its title, group text and optional action text from the item's
        // resource ids; a press on its action selects the original model again.
        withChildFragmentManager { fragmentManager ->
            InformerBottomSheetDialog.show(fragmentManager,
                getString(groupTitleRes),
                getString(actionGroupTextRes),
                getInformerBlockedText(this@with)
            ).setAction {
                viewModel.handleAction(InformerAction.SelectInformerByModel(informerModel))
            }
        }
    }

    private fun getInformerBlockedText(informer: WalletBlockedInformerViewModel): String? {
        // The text is left out only when the block reason maps to SUPPORT and the
        // shared_resources_show_chat flag is false; in every other case actionTextRes is shown.
        val message = if (informer.blockReason.toActionGroup() == WalletBlockedActionGroup.SUPPORT &&
            !resources.getBoolean(R.bool.shared_resources_show_chat)
        ) {
            null
        } else {
            getString(informer.actionTextRes)
        }
        return message
    }

    companion object
}
