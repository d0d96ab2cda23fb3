package ru.quasano.money.chatthreads.service

import android.net.Uri
import api.result.Outcome
import app.chat.di.ChatListener
import app.chat.model.ChatClientInfo
import app.chat.model.ChatSendRequest
import app.chat.model.ClientInfoModels
import app.chat.model.ConsultantMessages
import app.chat.model.UploadState
import app.chat.model.generateCorrelationId
import app.chat.model2.DeviceInfoResponse
import app.chat.model2.GetMessagesResponse
import app.chat.model2.MessageResponse
import app.chat.socket.ChatEventObserver
import app.chat.socket.ChatSocket
import app.chat2.ChatUrlSource
import app.chat2.DispatcherProvider
import app.chat3.AlertView
import app.chat3.ChatPresenter
import app.chat3.ChatView
import app.chat3.DeletedMessageState
import app.chat4.ChatThreadMessages
import app.chat4.ChatThreadMessagesImpl
import app.chat4.LiveTexChatStorage
import app.chat4.SendProgressListener
import app.chatthreads.ThreadsChatMessage
import app.chatthreads.event.ChatEvent
import app.chatthreads.event.ConnectEvent
import app.chatthreads.event.ErrorEvent
import app.chatthreads2.ChatThreadsApi
import app.chatthreads2.LocalAttachmentStore
import app.chatthreads2.ThreadsInfoSource
import app.validation3.UriPartitioner
import app.validation3.Validator
import chat.attachments2.downloadUrl
import chat.attachments2.toLocalAttachmentEntity
import chat.content.CloseThreadContent
import chat.content.Content
import chat.content.MessageContent
import chat.content.ReopenThreadContent
import chat.content.RequestCloseThreadContent
import chatthreads.HistoryMessagesRequest
import fileerrors.UploadMessages
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mockdata.MockDataParser
import org.threeten.bp.OffsetDateTime
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.model.ChatMessage
import ru.quasano.money.chatthreads.model.DefaultConsultant
import ru.quasano.money.chatthreads.model.local.LocalUserChatMessage

/**
 * The chat's logic while the chat service runs: keeps the socket to the chat server, sends the
 * client's texts and images, keeps the unsent ones in the outbox and hands the view what the
 * server sends. View calls always run through [mainThreadScheduler], and only while a view is
 * attached. [context] is the service's notification side: once the service is asked to stop, it
 * shows the progress of the sends still running and is let go when they end.
 */
internal class ChatMessageServicePresenter(
    private val mainThreadScheduler: (() -> Unit) -> Unit,
    private val scope: CoroutineScope,
    private val threadsIntegrationRepository: ThreadsInfoSource,
    val fileUploadRepository: LocalAttachmentStore,
    private val context: AlertView,
    private val api: ChatSocket,
    private val chatPreferences: LiveTexChatStorage,
    val messageHistoryUseCase: (HistoryMessagesRequest) -> Outcome<ConsultantMessages>,
    private val chatRepository: ChatThreadsApi,
    private val clientInfoProvide: (chatId: String) -> ClientInfoModels.ClientInfo,
    private val accountNumberProvide: () -> String,
    private val chatUrlProvider: ChatUrlSource,
    private val clientInfo: ChatClientInfo,
    private val resourceManager: UploadMessages,
    private val uriPartitioner: UriPartitioner,
    private val coroutineDispatcherProvider: DispatcherProvider,
    private val fileExistValidator: Validator<File>,
    private val chatAssetsParser: MockDataParser
) : ChatPresenter, ChatEventObserver {

    private var view: ChatView? = null

    private var deletedMessageState: DeletedMessageState? = null

    /** Messages sent and not yet confirmed by the server, keyed by their correlation id. */
    val messageQueue: ChatThreadMessages = ChatThreadMessagesImpl()

    /** Ids of the server messages already handed to the view. */
    val processedMessageIds: MutableSet<String> = mutableSetOf()

    /** Creation time of the last history message shown, null before the first page. */
    var lastSentAt: OffsetDateTime? = null

    /** True once the server has registered the device on the open socket. */
    @Volatile
    var connected: Boolean = false

    /** True after the first device registration of this presenter. */
    @Volatile
    var active: Boolean = false

    private var socketStarted = false

    private val sendProgress = object : SendProgressListener {
        override fun onProgress(sentCount: Int, total: Int) {
            context.showDialog(resourceManager.sentFilesHeader(), resourceManager.formatProgress(sentCount, total))
            if (sentCount >= total) {
                finish()
            }
        }
    }

    /**
     * Runs [action] on the main thread with the attached view; nothing happens without a view.
     */
    fun onView(action: (ChatView) -> Unit) {
        mainThreadScheduler {
            view?.let(action)
        }
    }

    /**
     * Asks the view to bring its outbox in line with the messages this presenter holds.
     */
    fun requestMessageHistoryOf() {
        onView { it.syncDiff() }
    }

    /**
     * A message with text and an attachment is shown as two items: the text alone, then the
     * attachment.
     */
    fun isMessageNotifiableOf(message: ThreadsChatMessage): Boolean =
        message.attachment != null && message.text.isNotBlank()

    /**
     * Loads one page of history older than [time] (the newest page for null) off the main thread.
     */
    fun loadHistory(time: OffsetDateTime?, count: Int, callback: ChatListener) {
        scope.launch(coroutineDispatcherProvider.io) {
            LoadHistoryAction(time, this@ChatMessageServicePresenter, count, callback).invoke()
        }
    }

    /**
     * Keeps [message] in the outbox of the current account and in the queue of sent messages.
     */
    fun saveMessage(message: ChatMessage) {
        chatPreferences.saveMessage(message, accountNumberProvide())
        messageQueue.addMessage(message)
    }

    /**
     * Opens the socket once, after the chat integration token has been obtained; without it the
     * view shows a technical error. The server's answers arrive in [onEvent].
     */
    private fun startSocket() {
        if (!socketStarted) {
            socketStarted = true
            scope.launch {
                when (threadsIntegrationRepository.getThreadsInfo()) {
                    is Outcome.Success -> {
                        api.addObserver(this@ChatMessageServicePresenter)
                        api.run()
                    }
                    is Outcome.Failure -> {
                        socketStarted = false
                        onView(ShowTokenError)
                    }
                }
            }
        }
    }

    private fun stopSocket() {
        if (socketStarted) {
            socketStarted = false
            connected = false
            api.stop()
            api.removeObserver(this)
        }
    }

    private fun sendContent(correlationId: String, content: Content) {
        api.send(
            ChatSendRequest(
                requestId = correlationId,
                content = ChatSendRequest.SendContentRequest(
                    deviceAddress = chatPreferences.getAccountId().orEmpty(),
                    clientContent = content,
                    strictThreadIdMatch = false
                )
            )
        )
    }

    /**
     * Keeps the message in the outbox off the main thread, then sends it: texts go out over the
     * socket; an image is uploaded to the chat's files first.
     */
    private fun deliver(message: ChatMessage) {
        message.state = ChatMessage.State.PROGRESS
        scope.launch(coroutineDispatcherProvider.io) {
            saveMessage(message)
            val localAttachment = message.toLocalAttachmentEntity()
            if (localAttachment == null) {
                sendContent(message.localId, MessageContent(message.text))
            } else {
                when (val result = fileUploadRepository.saveAttachment(localAttachment)) {
                    is UploadState.Success -> {
                        message.attachment = result.attach
                        onDelivered(message)
                    }
                    is UploadState.Fail -> onFailed(message, result.throwable.message.orEmpty())
                    is UploadState.Cancel, null -> Unit
                }
            }
        }
    }

    private fun onDelivered(message: ChatMessage) {
        message.state = ChatMessage.State.SUCCESS
        messageQueue.removeMessage(message)
        chatPreferences.deleteMessage(message.localId, accountNumberProvide())
        onView { it.onMessageSelected(message) }
    }

    /**
     * The failed message leaves the sends in progress; it stays in the outbox to be sent again.
     */
    private fun onFailed(message: ChatMessage, reason: String) {
        message.state = ChatMessage.State.ERROR
        messageQueue.removeMessage(message)
        onView(ShowSentMessage(message, reason))
    }

    /**
     * Closes the socket and lets the service go.
     */
    private fun finish() {
        messageQueue.unsubscribe()
        stopSocket()
        context.onCancel()
        context.onConfirm()
    }

    override fun onEvent(event: ChatEvent) {
        when (event) {
            is ConnectEvent -> {
                // The device registers under the address it got last time (empty at first).
                api.send(
                    ClientInfoModels(
                        clientInfo = clientInfoProvide(chatPreferences.getAccountId().orEmpty()),
                        requestId = generateCorrelationId()
                    )
                )
            }
            is DeviceInfoResponse -> {
                event.data?.deviceAddress?.let { chatPreferences.setAccountId(it) }
                val firstRegistration = !active
                DeviceInfoReceivedHandler(this).invoke(event)
                if (firstRegistration) {
                    onView { it.onStarted() }
                }
            }
            is MessageResponse -> {
                val message = messageQueue.getMessages()
                    .firstOrNull { it.localId == event.getCorrelationId() } ?: return
                val data = event.data
                if (data != null && data.isSuccess) {
                    onDelivered(message)
                } else {
                    onFailed(message, data?.getError()?.toString().orEmpty())
                }
            }
            is GetMessagesResponse -> event.data?.messages.orEmpty().forEach { message ->
                if (processedMessageIds.add(message.messageId)) {
                    when (val content = message.content) {
                        // Support's message shows under the default consultant, as the welcome
                        // message does; its id stays null, as a message's id names its local
                        // image file, which a text has none of.
                        is MessageContent -> onView(
                            ShowNewMessage(
                                ThreadsChatMessage(
                                    id = null,
                                    text = content.text,
                                    timestamp = message.sentAt,
                                    sender = DefaultConsultant.empty
                                )
                            )
                        )
                        is RequestCloseThreadContent -> {
                            onView { it.showRequestCloseThread() }
                            scope.launch { CloseThreadAfterDelay(content, this@ChatMessageServicePresenter).invoke(this) }
                        }
                        is CloseThreadContent -> onView(CloseThreadView)
                        is ReopenThreadContent -> onView(Reopen)
                        else -> Unit
                    }
                }
            }
            is ErrorEvent -> {
                connected = false
                onView { it.showConnectionLost() }
            }
            else -> Unit
        }
    }

    /**
     * A view coming back ends the stop: the service no longer waits for the sends to finish. A new view of a chat
     * whose device is already registered (the chat opened again) gets the thread's history once its binding is done.
     */
    override fun attachView(view: ChatView) {
        val reopened = connected && this.view !== view
        this.view = view
        messageQueue.unsubscribe()
        messageQueue.setViewStatus(ChatMessageServiceViewStatus.ATTACHED)
        startSocket()
        if (reopened) scope.launch(coroutineDispatcherProvider.main) { loadHistory() }
    }

    override fun detachView() {
        view = null
        messageQueue.setViewStatus(ChatMessageServiceViewStatus.DETACHED)
    }

    override fun bindView(view: ChatView) {
        attachView(view)
    }

    /**
     * The view adds the text to the chat and hands the message back through [forwardMessage].
     */
    override fun sendMessage(message: String) {
        onView(ShowSendingText(LocalUserChatMessage.Text(generateCorrelationId(), message)))
    }

    override fun sendText(text: String) {
        sendMessage(text)
    }

    /**
     * Like [sendMessage]: the view adds the image and hands it back through [forwardMessage].
     */
    override fun sendImage(imagePath: String?) {
        if (imagePath == null) {
            return
        }
        onView(ShowSendingImage(LocalUserChatMessage.Image(generateCorrelationId(), imagePath = imagePath)))
    }

    /**
     * An image whose file is gone can't be sent again; the message is marked failed instead.
     */
    override fun resendMessage(message: ChatMessage) {
        val path = message.toLocalAttachmentEntity()?.path
        if (path != null && fileExistValidator.validate(File(path)) is Outcome.Failure) {
            onFailed(message, resourceManager.generalError().toString())
        } else {
            deliver(message)
        }
    }

    override fun forwardMessage(message: ChatMessage) {
        deliver(message)
    }

    /**
     * Starts the history from the newest page again.
     */
    override fun loadHistory() {
        lastSentAt = null
        processedMessageIds.clear()
        onView { it.onStarted() }
    }

    override fun loadMoreMessages(limit: Int, callback: ChatListener) {
        loadHistory(null, limit, callback)
    }

    override fun showChatInfo() {
        onView { it.showRequestCloseThread() }
    }

    /**
     * A quick reply is sent as the client's text.
     */
    override fun performAction(actionId: String) {
        sendMessage(actionId)
    }

    override fun submitSurvey(survey: SurveyEntity) {
        onView(CompleteSurvey)
    }

    override fun deleteMessage(message: ChatMessage) {
        if (message.state == ChatMessage.State.PROGRESS) {
            scope.launch { CancelSendComplexMessage(message, this@ChatMessageServicePresenter).invoke(this) }
        }
        messageQueue.removeMessage(message)
        chatPreferences.deleteMessage(message.localId, accountNumberProvide())
    }

    /**
     * Valid files are sent as images; the rejected ones are reported in one message.
     */
    override fun attachFiles(uris: List<Uri>) {
        scope.launch {
            val (validPaths, failures) = withContext(coroutineDispatcherProvider.io) {
                uriPartitioner.partition(uris)
            }
            if (failures.isNotEmpty()) {
                val errorMessage = failures.joinToString("\n") { resourceManager.errorMessage(it) }
                onView(ShowFileErrors(validPaths, errorMessage))
            }
            validPaths.forEach(::sendImage)
        }
    }

    override fun markAsRead() {
        chatPreferences.setNewMessagesCount(0)
    }

    /**
     * Cancels every send still running, then lets the service go.
     */
    override fun retryConnection() {
        fileUploadRepository.clear()
        messageQueue.clear()
        finish()
    }

    /**
     * The service is asked to stop: with sends still running it stays in the foreground and shows
     * their progress until the last one ends; otherwise it is let go at once.
     */
    override fun onResume() {
        detachView()
        if (messageQueue.hasMessages()) {
            context.showTitle(resourceManager.sentFilesHeader())
            messageQueue.subscribe(sendProgress)
        } else {
            finish()
        }
    }

    override fun refresh() {
        onView(RefreshUi)
    }

    override fun restoreState(state: DeletedMessageState) {
        deletedMessageState = state
    }

    override suspend fun getDraftText(): String = chatPreferences.getEditorMessage()

    override suspend fun getMessages(): List<ChatMessage>? = messageQueue.getMessages()

    override suspend fun isMessageDelivered(correlationId: String?): Boolean =
        getLocalMessages().none { it.correlationId == correlationId }

    /**
     * Remembers the message picked at [itemIndex], so the action chosen for it can be undone.
     */
    override fun updateMessageAt(itemIndex: Int, message: LocalUserChatMessage) {
        deletedMessageState?.let {
            it.deletedMessage = message
            it.deletedItemIndex = itemIndex
        }
    }

    override suspend fun getLocalMessages(): List<LocalUserChatMessage> =
        withContext(coroutineDispatcherProvider.io) {
            chatPreferences.loadMessages(accountNumberProvide())
        }

    override suspend fun loadUnreadMessages(): List<LocalUserChatMessage> = messageQueue.localUserMessages

    /**
     * Opens the file of the message's attachment.
     */
    override fun openAttachment(message: ChatMessage) {
        val attachment = message.attachment ?: return
        val fileUrl = message.downloadUrl ?: attachment.url ?: return
        onView(ShowAttachment(attachment.optional.name, fileUrl))
    }

    /**
     * The view has brought its outbox in line with the queue: the messages that ended while no view
     * was attached are let go.
     */
    override fun refreshOutbox() {
        messageQueue.clearPending()
    }

    override fun cancelMessage(message: ChatMessage) {
        scope.launch { CancelSendComplexMessage(message, this@ChatMessageServicePresenter).invoke(this) }
    }

    override fun confirmCloseThread() {
        sendContent(generateCorrelationId(), CloseThreadContent())
        onView(CloseThreadView)
    }

    override fun declineCloseThread() {
        sendContent(generateCorrelationId(), ReopenThreadContent())
        onView(Reopen)
    }

    override fun saveInputText(text: String) {
        chatPreferences.setEditorMessage(text)
    }

    /**
     * The view goes away; the socket stays open for the service.
     */
    override fun stop() {
        detachView()
    }
}
