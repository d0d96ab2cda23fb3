/*
 * Shows a chat thread as a RecyclerView list and connects it to a bound ChatService whose binder
 * supplies the ChatPresenter. onAttach registers a connectivity receiver and reads the title, and
 * onViewCreated builds the adapter, controller, input fragment hooks, scroll listeners and the
 * file-download view model observer. onAccountAvailable starts and binds the service, and once
 * onServiceConnected stores the presenter and raises serviceBound, runOnService forwards user
 * actions to it. The presenter answers through the ChatView callbacks, and history pages arrive
 * through the scroll listener; these add, update or remove rows through ChatMessagesController.
 * Picked files go through the view model as DownloadResult.LoadFiles and come back as
 * ProcessStatus.Finish URIs that are handed to presenter.attachFiles.
 */
package ru.quasano.money.chatthreads

import account.AccountListener
import ui.adapter.ItemListAdapter
import analytics4.AnalyticsListener
import analytics4.trackEvent
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import broadcast.IntentDispatcher
import app.chat.di.ChatDrawableIds
import app.chat.di.ChatMessagesController
import chat.ChatStrings
import app.chat.di.ViewActionListener
import app.chat.di.ViewHolderFactory
import app.chat.di.ViewIds
import ui.binding4.ListProgressBinding
import app.result2.DownloadResult
import app.result2.State as LoadState
import app.result2.ProcessStatus
import api.error.Failure
import api.error.TechnicalFailure
import fileuri.DirectoryUriProcessor
import fileuri.UriListProcessor
import chat.items.ChatMessageItem
import chat.items.ConsultantItem
import chat.items.DateHeaderItem
import chat.items.InfoMessageItem
import chat.items.OutgoingMessageItem
import chat.items.QuickRepliesItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.logging.AppLogger
import chat.items2.toChatItem
import app.common.messages.ResourceFailureMessageProvider
import okhttp3.OkHttpClient
import org.threeten.bp.OffsetDateTime
import app.chat3.BundleDeletedMessageState
import app.chat3.ChatPresenter
import app.chat3.ChatView
import app.resources.first.SharedResources
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponent
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponentHolder
import ru.quasano.money.chatthreads.downloadFiles.impl.DownloadFilesViewModelFactoryImpl
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.item.MessageItemAction
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.Consultant
import ru.quasano.money.chatthreads.model.UserChatMessage
import ru.quasano.money.chatthreads.model.WelcomeChatMessage
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage
import ru.quasano.money.chatthreads.service.ChatService
import ru.quasano.money.chatthreads.survey.ChatSurveyBottomSheet
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findFragmentById
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.showSnackbarWithMessage
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel

/**
 * Acts as the listener for the input fragment, the bottom-sheet menu, the survey sheet, account
 * events and view-holder actions, so most user actions end in runOnService.
 */
class ChatFragment :
    Fragment(),
    ChatView,
    MessageInputFragment.MessageInputListener,
    ViewActionListener,
    AccountListener,
    YmBottomSheetDialog.BottomSheetListener,
    ChatSurveyBottomSheet.SurveyListener {

    /**
     * Written by setServiceBound from onServiceConnected and unbindService, and read through
     * hasUnreadMessages, which gates runOnService.
     */
    @Volatile
    private var serviceBound = false

    /**
     * Set right after bindService in onAccountAvailable and cleared in unbindService.
     */
    private var bindRequested = false

    /**
     * These four lateinit fields are not assigned anywhere in this class, so reading one before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient
    lateinit var imageLoader: ImageLoader
    lateinit var errorMessageRepository: ResourceFailureMessageProvider
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Created in onViewCreated; any callback that touches the list before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemAdapterManager: ChatMessagesController
    internal lateinit var inputFragment: MessageInputFragment
    /**
     * Built in restoreState from the saved presenter bundle, or from an empty Bundle, and written
     * back in onSaveInstanceState.
     */
    internal lateinit var state: BundleDeletedMessageState
    /**
     * Non-null only from onServiceConnected until unbindService clears it.
     */
    private var presenter: ChatPresenter? = null
    private var nameView: TextView? = null
    private var avatarView: ImageView? = null
    private var consultant: Consultant? = null
    private var title: String? = null
    private var _binding: ListProgressBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException when accessed outside onCreateView to
     * onDestroyView, because onDestroyView nulls _binding.
     */
    private val binding: ListProgressBinding
        get() = requireNotNull(_binding)

    private val featureComponent: ChatThreadsFeatureComponent = ChatThreadsFeatureComponentHolder.getComponent()
    /**
     * Kept up to date by the scroll listener added in onViewCreated; it is true only while the
     * list is idle and cannot scroll further down.
     */
    private var autoScrollEnabled: Boolean = true

    private val serviceConnection = object : ServiceConnection {
        // Cleared through setService(null) when unbindService runs.
        private var binder: ChatService.ChatServiceBinder? = null

        fun setService(newBinder: ChatService.ChatServiceBinder?) {
            binder = newBinder
        }

        // The as? cast leaves presenter null for any other binder type. presenter is assigned
        // before setServiceBound(true), so the runOnService call that follows sees a non-null
        // presenter.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            AppLogger.debug(TAG, "onServiceConnected")

            binder = service as? ChatService.ChatServiceBinder
            presenter = binder?.service
            presenter?.attachView(this@ChatFragment)
            setServiceBound(true)
            runOnService { handleServiceConnected(it) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * The tick interval equals the total of 5000 ms, so only onFinish does work.
     */
    private val refreshTimer: RefreshTimer =
        RefreshTimer(TimeUnit.SECONDS.toMillis(5))

    /**
     * Each callback is wrapped in runIfViewCreated, so results that arrive after the view is gone
     * are dropped. The first callback shows the empty state, the second renders a page of history,
     * and the third shows the loader. This object is also handed to presenter.loadMoreMessages in
     * onStarted.
     */
    private val loadHistoryManager =
        MessagesScrollListener(
            3,
            {
                runIfViewCreated {
                    showEmptyState()
                }
            },
            { messages ->
                runIfViewCreated {
                    renderHistory(messages)
                }
            },
            {
                runIfViewCreated {
                    showLoadingState()
                }
            },
            this@ChatFragment
        )

    /**
     * Filled by onFilesAttached, kept across recreation through KEY_SENDING_FILES, and flushed by
     * sendPendingFiles after an outbox update.
     */
    private val pendingFilePaths = ArrayList<Uri>()

    /**
     * Text goes through onTextSubmitted, so a resend also temporarily disables the send button the
     * way a typed message does.
     */
    private fun sendLocalMessage(message: LocalUserChatMessage) {
        when (message) {
            is LocalUserChatMessage.Text -> onTextSubmitted(message.text)
            is LocalUserChatMessage.Image -> sendImage(message.imagePath)
        }
    }

    /**
     * Clears both loaders, then unlocks the input that onViewCreated and setLoading disable.
     */
    private fun enableInput() {
        hideLoading()
        inputFragment.setInputEnabled(true)
    }

    /**
     * With no saved state, state starts from an empty Bundle and the pending file list ends up
     * empty.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState?.getBundle(KEY_PRESENTER_STATE) ?: Bundle()
        state = BundleDeletedMessageState(bundle)
        pendingFilePaths.clear()
        pendingFilePaths.addAll(savedInstanceState?.getParcelableArrayList(KEY_SENDING_FILES) ?: emptyList())
    }

    /**
     * Uses requireContext, so the first access must happen while the fragment is attached.
     * Processed files are placed under the app cache directory path.
     */
    private val interactor: UriListProcessor by lazy {
        DirectoryUriProcessor(requireContext().contentResolver, requireContext().cacheDir.path)
    }
    private val factory by lazy { DownloadFilesViewModelFactoryImpl(interactor) }
    /**
     * The view model is scoped under DOWNLOAD_FILES_KEY and built by factory on first use.
     */
    private val viewModel: RuntimeViewModel<LoadState, DownloadResult, ProcessStatus> by viewModel(DOWNLOAD_FILES_KEY) {
        factory
    }

    /**
     * Built at construction, registered in onAttach and unregistered in onDetach.
     */
    private val connectivityReceiver = createConnectivityReceiver()

    fun createConnectivityReceiver(): IntentDispatcher {
        return IntentDispatcher().addHandler(ConnectivityManager.CONNECTIVITY_ACTION) {
            // A missing extra defaults to false, so any connectivity broadcast without the
            // no-connectivity flag reattaches the view. It does not bind the service.
            val noConnectivity = it.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (!noConnectivity) {
                startService()
            }
        }
    }

    private fun handleServiceConnected(presenter: ChatPresenter) {
        presenter.attachView(this@ChatFragment)
    }

    /**
     * The action runs only when the bound flag is set and a presenter exists; otherwise it is
     * silently dropped.
     */
    internal fun runOnService(action: (presenter: ChatPresenter) -> Unit) {
        if (hasUnreadMessages()) {
            presenter?.let(action)
        }
    }

    private fun runIfAttached(action: () -> Unit) {
        if (hasUnreadMessages()) {
            action()
        }
    }

    // Runs the action only while the fragment has a view
    private fun runIfViewCreated(action: () -> Unit) {
        if (view != null) {
            action()
        }
    }

    private fun processFilesUri(uris: List<Uri>) {
        runOnService { it.attachFiles(uris) }
    }

    /**
     * toList takes a snapshot before clear, so the list handed to the view model is not emptied
     * afterwards.
     */
    private fun sendPendingFiles() {
        sendFiles(pendingFilePaths.toList())
        pendingFilePaths.clear()
    }

    /**
     * The row is dropped from the list immediately, even when unbound. The presenter deletion is
     * launched in lifecycleScope, so it is cancelled if the lifecycle ends first.
     */
    private fun removeItem(item: ChatMessageItem) {
        runOnService { presenter ->
            lifecycleScope.launch { presenter.deleteMessage(item.message) }
        }
        itemAdapterManager.dropItem(item)
    }

    private fun smoothScrollToBottom() {
        // Does nothing while the RecyclerView has no adapter.
        binding.recyclerView.adapter?.run {
            binding.recyclerView.smoothScrollToPosition(itemCount)
        }
    }

    private fun scrollToBottomIfEnabled() {
        if (autoScrollEnabled) {
            smoothScrollToBottom()
        }
    }

    private fun sendImage(imagePath: String) {
        runOnService { it.sendImage(imagePath) }
    }

    private fun sendMessage(chatMessageItem: ChatMessageItem) {
        // The row shows PROGRESS before the presenter is asked to forward the message.
        updateMessageState(chatMessageItem, ChatMessage.State.PROGRESS)
        runOnService { it.forwardMessage(chatMessageItem.message) }
    }

    /**
     * When turning the loader on, a non-empty list gets a bottom loader row, an empty list gets
     * the full-screen progress bar with input disabled, and nothing happens without an adapter.
     * Turning it off hides both loaders but leaves input as it is; enableInput re-enables it.
     */
    private fun setLoading(enable: Boolean) {
        val recyclerView = binding.recyclerView
        val progressBar = binding.progressBar
        if (enable) {
            val adapter = recyclerView.adapter
            if (adapter != null) {
                if (adapter.itemCount > 0) {
                    itemAdapterManager.addBottomLoader()
                } else {
                    progressBar.visibility = View.VISIBLE
                    inputFragment.setInputEnabled(false)
                }
            }
        } else {
            progressBar.visibility = View.GONE
            itemAdapterManager.removeBottomLoader()
        }
    }

    private fun showAttachmentDetails(message: ChatMessage) {
        runOnService { it.openAttachment(message) }
    }

    /**
     * Both outcomes drop the loaders first; Finish passes the processed URIs to the presenter and
     * Error shows the failure snackbar.
     */
    internal fun handleEffect(effect: ProcessStatus) {
        when (effect) {
            is ProcessStatus.Error -> {
                hideLoading()
                showError(effect.failure)
            }

            is ProcessStatus.Finish -> {
                hideLoading()
                processFilesUri(effect.uris)
            }
        }
    }

    /**
     * Menu item ids are the MessageItemAction enum names, which come back as the String cast in
     * itemClick.
     */
    private fun showMessageActionDialog() {
        withChildFragmentManager { fm ->
            val actionDelete = MessageItemAction.DELETE
            val actionSend = MessageItemAction.REPLY_SEND
            YmBottomSheetDialog.create(
                fm,
                YmBottomSheetDialog.Content(
                    arrayOf(
                        YmBottomSheetDialog.ContentItem.MenuItem(actionDelete.name, getString(actionDelete.textResource)),
                        YmBottomSheetDialog.ContentItem.MenuItem(actionSend.name, getString(actionSend.textResource))
                    ).toList()
                )
            ).show(fm)
        }
    }

    /**
     * A message with no row gets one appended first, and the state is written only when it
     * differs. For example, an unread message with no row is appended and then set to PROGRESS.
     */
    internal fun updateMessageStates(messages: List<LocalUserChatMessage>, state: ChatMessage.State) {
        messages.forEach { message ->
            val item = findItemByCorrelationId(message.correlationId) ?: addUserMessageToList(message)
            if (item.message.state != state) {
                updateMessageState(item, state)
            }
        }
    }

    internal fun showLoadingState() {
        setLoading(true)
    }

    internal fun handleViewState(state: LoadState) {
        // Only LoadState.Loading changes the screen; other states are ignored here.
        if (state is LoadState.Loading) {
            showLoadingState()
        }
    }

    override fun hideLoading() {
        setLoading(false)
    }

    /**
     * title is read in onAttach, so the !! holds once the fragment is attached. A top date
     * separator is added only if the list does not already start with one.
     */
    override fun showEmptyState() {
        enableInput()
        val chatMessage = WelcomeChatMessage(text = title!!)
        itemAdapterManager.prependMessage(
            chatMessage.createdAt,
            chatMessage.toChatItem()
        )

        if (!itemAdapterManager.isFirstItemDateSeparator()) {
            itemAdapterManager.insertTopDateSeparator()
        }
    }

    /**
     * Reattaches the view to an already bound presenter; it never binds the service.
     */
    private fun startService() {
        runOnService { presenter ->
            presenter.attachView(this@ChatFragment)
        }
    }

    /**
     * detachView must run before the flag is cleared, because runOnService stops calling the
     * presenter once it is false. Without a bind request, unbindService is skipped, which avoids
     * unbinding a connection that was never bound.
     */
    private fun unbindService() {
        runOnService { it.detachView() }
        if (bindRequested) {
            bindRequested = false
            setServiceBound(false)
            // The connection also drops its own binder reference, so nothing keeps the old service
            // after unbinding.
            requireActivity().unbindService(serviceConnection)
            serviceConnection.setService(null)
            presenter = null
        }
        AppLogger.debug(TAG, "unbindService")
    }

    private fun setConsultant(consultant: Consultant?) {
        this.consultant = consultant

        updateHeader()
    }

    /**
     * The state is written into the message object the row holds, so every holder of that item
     * sees the change.
     */
    private fun updateMessageState(item: ChatMessageItem, state: ChatMessage.State) {
        item.message.state = state
        itemAdapterManager.removeItem(item)
    }

    /**
     * Runs later on the input fragment view's message queue; if that view is null, neither the
     * outbox rows nor pending files are processed. Rows are matched by localId, the attachment is
     * copied first, CANCEL removes the row and any other state is applied to it, then the outbox
     * is refreshed and queued files are sent.
     */
    internal fun updateOutboxMessages(messages: List<ChatMessage>) {
        inputFragment.view?.post {
            messages.forEach { message ->
                findItemByCorrelationId(message.localId)?.let { item ->
                    item.message.attachment = message.attachment
                    if (message.state == ChatMessage.State.CANCEL) {
                        removeItem(item)
                    } else {
                        updateMessageState(item, message.state)
                    }
                }
            }
            runOnService { it.refreshOutbox() }
            sendPendingFiles()
        }
    }

    private fun updateHeader() {
        val context = context
        val nameTextView = nameView
        val avatar = avatarView
        // Returns early until onViewReady has found both views and the fragment has a context.
        if (nameTextView == null || avatar == null || context == null) return

        val placeholderImage = AppCompatResources.getDrawable(context, ChatDrawableIds.secondaryIconId)

        // With no consultant the default name and placeholder icon are shown. Otherwise the avatar
        // loads as a circle with the same placeholder, whose !! throws if the drawable cannot be
        // resolved.
        if (consultant == null) {
            nameTextView.setText(ChatStrings.consultant_default_name)
            avatar.setImageDrawable(placeholderImage)
        } else {
            nameTextView.text = consultant!!.name

            imageLoader.loadUrl(consultant!!.avatar).placeholder(placeholderImage!!).circleCrop()
                .loadIntoView(avatar)
        }
    }

    internal fun renderHistory(historyMessages: List<ChatMessage>) {
        enableInput()
        // Quick replies are shown only for the first page (empty list) and only when its last
        // message has replies.
        val quickRepliesMessage: ChatMessage? =
            if (itemAdapterManager.itemCount == 0 && historyMessages.isNotEmpty()) {
                val lastMessage = historyMessages.last()
                if (lastMessage.quickReplies?.replies.isNullOrEmpty()) null else lastMessage
            } else {
                null
            }

        // Walking the page backwards with prependMessage keeps its order at the top: for [m1, m2,
        // m3] the calls go m3, m2, m1.
        historyMessages.asReversed().forEach { chatMessage ->
            val item = chatMessage.toChatItem().addClickListener {
                showAttachmentDetails(chatMessage)
            }
            itemAdapterManager.prependMessage(chatMessage.createdAt, item)
        }
        if (!itemAdapterManager.isFirstItemDateSeparator()) {
            itemAdapterManager.insertTopDateSeparator()
        }

        quickRepliesMessage?.let { itemAdapterManager.showQuickReplies(it) }
    }

    /**
     * Local rows are stamped with OffsetDateTime.now() rather than a message time.
     */
    private fun addUserMessageToList(message: LocalUserChatMessage): ChatMessageItem {
        val item = when (message) {
            is LocalUserChatMessage.Text -> createTextItem(message)
            is LocalUserChatMessage.Image -> createImageItem(message)
        }

        // Tapping a failed row gives the presenter its current index and message through
        // updateMessageAt and then opens the delete/resend menu. Any other tap opens the
        // attachment.
        item.addClickListener {
            if (item.message.state == ChatMessage.State.ERROR) {
                val index = itemAdapterManager.indexOfItem(item)
                runOnService { it.updateMessageAt(index, message) }
                showMessageActionDialog()
            } else {
                showAttachmentDetails(item.message)
            }
        }
        if (item is OutgoingMessageItem) {
            item.setListener { chatMessage ->
                AppLogger.warn(TAG, "onCancel click")
                runOnService { it.cancelMessage(chatMessage) }
            }
        }

        itemAdapterManager.appendMessage(OffsetDateTime.now(), item)
        scrollToBottomIfEnabled()
        return item
    }

    private fun createImageItem(imageMessage: LocalUserChatMessage.Image): ChatMessageItem {
        // require throws IllegalArgumentException for an empty path.
        require(imageMessage.imagePath.isNotEmpty()) { "imagePath should not be empty" }

        return UserChatMessage(correlationId = imageMessage.correlationId, text = "", localImagePath = imageMessage.imagePath).toChatItem()
    }

    private fun createTextItem(message: LocalUserChatMessage.Text): ChatMessageItem {
        // require throws IllegalArgumentException for empty text.
        require(message.text.isNotEmpty()) { "message should not be empty" }

        return UserChatMessage(
            correlationId = message.correlationId,
            text = message.text
        ).toChatItem()
    }

    private fun sendFiles(uris: List<Uri>) {
        // An empty list sends no action to the view model.
        if (uris.isNotEmpty()) {
            viewModel.handleAction(DownloadResult.LoadFiles(uris))
        }
    }

    /**
     * Linear scan over every row; a null correlationId matches only a message whose localId is
     * also null.
     */
    private fun findItemByCorrelationId(correlationId: String?): ChatMessageItem? {
        return itemAdapterManager.allItems
            .filterIsInstance<ChatMessageItem>()
            .firstOrNull { correlationId == it.message.localId }
    }

    override fun showConsultant(consultant: Consultant?) {
        if (consultant != null) {
            setConsultant(consultant)
            val time = OffsetDateTime.now()
            val lastItem = itemAdapterManager.allItems
                .lastOrNull { it !is QuickRepliesItem }
            // setConsultant has just stored the same object, so in effect the header and
            // consultant row are appended unless the last non-quick-reply row is already a
            // ConsultantItem for an equal consultant.
            val shouldAddItem = lastItem == null ||
                this.consultant != consultant ||
                lastItem !is ConsultantItem ||
                lastItem.consultant != consultant
            if (shouldAddItem) {
                itemAdapterManager.appendMessage(time, DateHeaderItem(time))
                itemAdapterManager.appendMessage(time, ConsultantItem(consultant, imageLoader))
            }

            scrollToBottomIfEnabled()
        }
    }

    override fun showMessage(message: String) {
        // The info row goes above any loader row rather than at the very end.
        itemAdapterManager.addItemAboveLoader(InfoMessageItem(message))
        scrollToBottomIfEnabled()
    }

    override fun onMessageClick(message: ChatMessage) {
        findItemByCorrelationId(message.localId)?.run(::removeItem)
    }

    override fun showMessageMenu(message: LocalUserChatMessage) {
        // The row is created and then forwarded at once with PROGRESS state.
        sendMessage(addUserMessageToList(message))
    }

    /**
     * Files are only queued here; they are sent when the next outbox update runs sendPendingFiles.
     */
    override fun onFilesAttached(filesUri: List<Uri>) {
        if (filesUri.isEmpty()) return

        pendingFilePaths.addAll(filesUri)
    }

    override fun handleMessageAction(action: MessageItemAction, index: Int, message: LocalUserChatMessage) {
        // The index and correlation check skips the action when the row at that index no longer
        // holds this message. REPLY_SEND removes the failed row and sends the content again as a
        // new message.
        if (index < itemAdapterManager.itemCount) {
            val chatItem = itemAdapterManager.getItem(index) as? ChatMessageItem
            if (chatItem != null && chatItem.message.localId == message.correlationId) {
                when (action) {
                    MessageItemAction.DELETE -> {
                        removeItem(chatItem)
                    }

                    MessageItemAction.REPLY_SEND -> {
                        removeItem(chatItem)
                        sendLocalMessage(message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Goes through the download view model; the processed URIs come back in handleEffect.
     */
    override fun onFilesChosen(filesUri: List<Uri>) {
        sendFiles(filesUri)
    }

    /**
     * active is true while the timer is idle. An idle call adds the top loader and starts the
     * timer, and a call while it runs only restarts the countdown. For example, two calls 2 s
     * apart leave one loader, removed 5 s after the second call.
     */
    override fun showLoading() {
        if (refreshTimer.isActive()) {
            itemAdapterManager.addTopLoader()
            scrollToBottomIfEnabled()
            refreshTimer.startTimer()
        } else {
            refreshTimer.restartTimer()
        }
    }

    override fun onViewReady(customView: View) {
        nameView = customView.findViewById(ViewIds.name)
        avatarView = customView.findViewById(ViewIds.avatar)
        // checkNotNull throws IllegalStateException when the header layout lacks either view.
        checkNotNull(nameView) { "${ChatFragment::class.java.name} customView should have TextView with R.id.name" }
        checkNotNull(avatarView) { "${ChatFragment::class.java.name} customView should have ImageView with R.id.avatar" }
        updateHeader()
    }

    override fun showRequestCloseThread() {
        // Called for its side effect of removing the loading row; the returned Boolean is ignored.
        isBlocked()
        itemAdapterManager.addConfirmationItem(
            { runOnService { it.confirmCloseThread() } },
            { runOnService { it.declineCloseThread() } }
        )
        scrollToBottomIfEnabled()
    }

    override fun onMessageFailed(message: ChatMessage, error: String) {
        findItemByCorrelationId(message.localId)?.run {
            updateMessageState(this, ChatMessage.State.ERROR)
        }
    }

    /**
     * Injection runs after super.onCreate and before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureComponent.injectFragment(this)
    }

    fun setServiceBound(value: Boolean) {
        this.serviceBound = value
    }

    override fun showFile(fileUrl: String, fileName: String) {
        startActivity(ImageDetailsActivity.createIntent(requireContext(), fileUrl, fileName))
    }

    override fun syncDiff() {
        // The coroutine is tied to lifecycleScope and hands the presenter's messages, or an empty
        // list, to updateOutboxMessages.
        runOnService { presenter ->
            lifecycleScope.launch { updateOutboxMessages(presenter.getMessages().orEmpty()) }
        }
    }

    override fun showSurvey(survey: SurveyEntity) {
        withChildFragmentManager { ChatSurveyBottomSheet.getOrCreate(survey, it).show(it) }
    }

    override fun onStarted() {
        // Resets the header to the default consultant until showConsultant sends a real one.
        setConsultant(null)
        // Requests 10 messages with loadHistoryManager as the receiver. The two coroutines run
        // independently, so the outbox and unread updates may finish in either order.
        runOnService { presenter ->
            presenter.loadMoreMessages(10, loadHistoryManager)
            lifecycleScope.launch { updateOutboxMessages(presenter.getMessages().orEmpty()) }
            lifecycleScope.launch { updateMessageStates(presenter.loadUnreadMessages(), ChatMessage.State.PROGRESS) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ListProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showNewMessage(message: ChatMessage) {
        // A new message cancels a running refresh countdown and removes the top loader.
        if (!refreshTimer.isActive()) {
            refreshTimer.resetAndRefresh()
        }
        val time = message.createdAt

        val item = message.toChatItem().addClickListener {
            showAttachmentDetails(message)
        }
        itemAdapterManager.appendMessage(time, item)

        scrollToBottomIfEnabled()

        // An analytics event is sent for every incoming message shown.
        analyticsSender.trackEvent("receiveMessageInChat")
    }

    /**
     * restoreState must run first because state and pendingFilePaths are read later. Input stays
     * disabled until history or the empty state calls enableInput.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        inputFragment = findFragmentById(ViewIds.input_fragment) as MessageInputFragment
        inputFragment.setInputEnabled(false)
        val adapter = ItemListAdapter(ViewHolderFactory)
        binding.recyclerView.adapter = adapter
        itemAdapterManager = ChatMessagesController(adapter)

        itemAdapterManager.setOnQuickReplyListener(::onTextSubmitted)
        itemAdapterManager.setOnItemClickListener {
            itemAdapterManager.removeItem(it)
        }

        binding.recyclerView.addOnScrollListener(loadHistoryManager)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollVertically with 1 checks whether more content lies below.
            private val scrollDirection = 1 // 1 for down
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                autoScrollEnabled = newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(scrollDirection)
            }
        })
        inputFragment.setSendFileVisible(true)
        // States go to handleViewState and effects to handleEffect; the last lambda shows a
        // default error snackbar.
        viewModel.observe(
            viewLifecycleOwner,
            ::handleViewState,
            ::handleEffect
        ) {
            showSnackbarWithMessage(getString(SharedResources.error_code_default_title)).show()
        }
    }

    override fun onAccountAvailable() {
        val context = requireContext()
        // Start and bind are both used, with BIND_ABOVE_CLIENT. onServiceConnected arrives later
        // on the main thread, so on a first bind the flag is still false and this runOnService
        // does nothing.
        ChatService.startService(context)
        context.bindService(ChatService.createServiceIntent(context), serviceConnection, Context.BIND_ABOVE_CLIENT)
        bindRequested = true

        AppLogger.debug(TAG, "bindService")
        runOnService { presenter ->
            presenter.attachView(this@ChatFragment)
        }
    }

    override fun hideKeyboard() {
        activity.hideKeyboard()
    }

    override fun onAccountUnavailable() {
        // Not handled
    }

    override fun showConnectionLost() {
        // Not handled
    }

    override fun showFileErrors(
        validPaths: List<String>,
        errorMessage: CharSequence?
    ) {
        // Each valid path is sent as a separate image; any error text is shown as a long toast.
        validPaths.forEach { sendImage(it) }
        errorMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val receiver = connectivityReceiver
        // Paired with unregisterReceiver in onDetach.
        requireContext().registerReceiver(receiver, receiver.createFilter())

        title = context.getString(ChatStrings.chat_title)
    }

    /**
     * If no row matches, it returns early and sends no analytics event.
     */
    override fun onMessageSelected(message: ChatMessage) {
        findItemByCorrelationId(message.localId)?.run {
            this.message.attachment = message.attachment
            updateMessageState(this, ChatMessage.State.SUCCESS)
        } ?: return

        analyticsSender.trackEvent("sendMessageInChat")
    }

    override fun hasUnreadMessages(): Boolean {
        // Reports whether the service is bound; runOnService depends on this result.
        return serviceBound
    }

    override fun showError(error: Failure) {
        // The error is only logged; the notice text is always built from a fresh TechnicalFailure.
        AppLogger.error(TAG, "onError: $error")
        hideLoading()
        val noticeMessage = errorMessageRepository.getFailureMessage(TechnicalFailure())

        showNoticeSnackbar(Notice.createError(noticeMessage)).show()
    }

    override fun onSurveySubmitted(survey: SurveyEntity) {
        runOnService { it.submitSurvey(survey) }
    }

    override fun scrollToBottom() {
        // Shows the survey-passed notice as a plain snackbar; no scrolling happens here.
        showNoticeSnackbar(Notice.createPlain(getString(ChatStrings.survey_passed_success_text))).show()
    }

    override fun isBlocked(): Boolean {
        return itemAdapterManager.removeLoadingItem()
    }

    override fun onTextSubmitted(text: String) {
        // The send button is disabled for a while even when no presenter is bound to take the
        // text.
        inputFragment.setButtonTemporarilyDisable()
        runOnService { it.sendText(text) }
    }

    override fun itemClick(itemId: Any) {
        // The cast throws ClassCastException for an id that is not a String; menu ids from
        // showMessageActionDialog are enum names.
        runOnService { it.performAction(itemId as String) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before unbinding; unbindService does not touch the view.
        _binding = null
        unbindService()
    }

    override fun onDetach() {
        super.onDetach()
        requireContext().unregisterReceiver(connectivityReceiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelableArrayList(KEY_SENDING_FILES, pendingFilePaths)
        outState.putBundle(KEY_PRESENTER_STATE, state.bundle)
    }

    override fun onStop() {
        super.onStop()

        // The input text is saved before stop is called on the presenter.
        runOnService {
            it.saveInputText(inputFragment.messageText)
            it.stop()
        }
    }

    /**
     * An inner class, so it can reach itemAdapterManager to remove the top loader.
     */
    private inner class RefreshTimer(delayMillis: Long) : CountDownTimer(delayMillis, delayMillis) {
        private var active = true
        fun resetAndRefresh() {
            active = true
            cancel()
            itemAdapterManager.removeTopLoader()
        }

        fun isActive() = active

        override fun onFinish() {
            itemAdapterManager.removeTopLoader()
            active = true
        }

        fun startTimer() {
            active = false
            start()
        }

        // Не используется
        override fun onTick(millisUntilFinished: Long) {}

        fun restartTimer() {
            cancel()
            startTimer()
        }
    }

    companion object {
        private const val TAG = "Chat"
        private const val DOWNLOAD_FILES_KEY = "DownloadFiles"
        private const val KEY_SENDING_FILES = "sendingFilePaths"
        private const val KEY_PRESENTER_STATE = "presenterState"

        /**
         * The arguments Bundle is attached as given, null included.
         */
        fun newInstance(args: Bundle?): ChatFragment {
            return ChatFragment().apply {
                arguments = args
            }
        }
    }
}
