/*
 * Keeps a chat backend connection alive in a service that builds one ChatPresenter on the first
 * bind or start command and hands it to clients through ChatServiceBinder. Dependencies are
 * injected in onCreate, and the platform runs onCreate before onBind and onStartCommand, so
 * initPresenter can read the injected fields. A state field tracks whether the service is idle,
 * running, waiting to be destroyed or destroyed. ACTION_STOP and onConfirm move it toward
 * destruction, which runs two seconds later on the main looper unless a bind or ACTION_START
 * removes the pending runnable first. As an AlertView the service turns titles and texts into its
 * foreground notification.
 */
package ru.quasano.money.chatthreads.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import account.AccountProvider
import account.prefs.di.AccountPrefsProvider
import app.chat.model.ChatClientInfo
import app.chat2.ChatApiProvider
import app.chat2.ChatUrls
import app.chat2.ClientInfoProvider
import app.chat3.AlertView
import app.chat3.ChatPresenter
import app.chat4.LiveTexPreferences
import app.chatthreads2.ThreadsInfoSource
import app.logging.AppLogger
import app.preferences.SettingsStore
import deviceid.DeviceIdSupplier
import fileerrors.ResourceUploadMessages
import fileerrors.UploadMessages
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import ru.quasano.money.chatthreads.di.ChatThreadsFeatureComponentHolder
import ru.quasano.money.chatthreads.mock.MockChatDataAssetsParser
import ru.quasano.money.chatthreads.net.ChatFilesApiServiceProvider
import ru.quasano.money.chatthreads.provider.ChatRepositoryProvider
import ru.quasano.money.chatthreads.provider.CoroutineDispatcherProviderImpl
import ru.quasano.money.chatthreads.provider.complexFilesValidatorProvider
import ru.quasano.money.chatthreads.repository.FileUploadRepositoryImpl
import ru.quasano.money.chatthreads.usecase.MessageHistoryUseCase
import ru.quasano.money.chatthreads.utils.validator.FileExistValidator
import ru.quasano.money.core.utils.Async
import kotlin.jvm.JvmStatic

/**
 * Используется для поддержания соединения с серверной частью чата
 */
class ChatService : LifecycleService(), AlertView {

    /**
     * Starts at IDLE. onBind and ACTION_START set RUNNING, ACTION_STOP and onConfirm set
     * SCHEDULE_DESTROY, and destroyService sets DESTROYED.
     */
    private enum class ChatServiceState {
        IDLE,
        RUNNING,
        SCHEDULE_DESTROY,
        DESTROYED
    }

    /**
     * Reads presenter on each access, so it yields null until initPresenter has run; onBind runs
     * initPresenter before returning this binder.
     */
    inner class ChatServiceBinder : Binder() {
        val service: ChatPresenter?
            get() = presenter
    }

    /**
     * Filled by featureComponent.injectService in onCreate; reading any of these injected fields
     * before that throws for an uninitialized lateinit property.
     */
    @Inject
    lateinit var threadsIntegrationRepository: ThreadsInfoSource

    @Inject
    lateinit var deviceIdProvider: DeviceIdSupplier

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    @Named("ImageLoad")
    lateinit var imageHttpClient: OkHttpClient

    /**
     * Built at most once per service instance, inside the synchronized null check in
     * initPresenter.
     */
    private var presenter: ChatPresenter? = null

    private val featureComponent = ChatThreadsFeatureComponentHolder.getComponent()

    /**
     * Main-looper handler used only to post and remove destroyRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val binder by lazy {
        ChatServiceBinder()
    }

    /**
     * Kept as a single instance so removeCallbacks cancels exactly the runnable that onConfirm
     * posted.
     */
    private val destroyRunnable = Runnable {
        destroyService()
    }

    /**
     * Volatile so a read on any thread sees the latest write.
     */
    @Volatile
    private var state = ChatServiceState.IDLE

    private fun createChannelIfNeeded(resourceUploadMessages: UploadMessages) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this, resourceUploadMessages.serviceName())
        }
    }

    /**
     * Throws if AccountProvider has no current account, because of the non-null assertion.
     * Example: release "14" gives os "Android 14", and manufacturer "Acme" with model "X1" gives
     * device "Acme X1".
     */
    private fun createClientInfo(appVersionName: String): ChatClientInfo {
        val ymAccount = AccountProvider.from(this).account!!
        val osVersion = "Android " + Build.VERSION.RELEASE
        val configurationCompat = ConfigurationCompat.getLocales(resources.configuration)
        val locale = configurationCompat.get(0)
        // With an empty locale list, get(0) returns null and the country falls back to an empty
        // string.
        val deviceCountry = locale?.country ?: ""
        val deviceInfo = Build.MANUFACTURER + " " + Build.MODEL

        return ChatClientInfo(
            packageName = packageName,
            os = osVersion,
            usersLocal = deviceCountry,
            device = deviceInfo,
            appVersion = appVersionName,
            accountName = ymAccount.accountName,
            avatarUrl = ymAccount.accountInfo.avatar?.url,
            accountId = ymAccount.accountId,
            accountStatus = ymAccount.accountInfo.accountStatus.code
        )
    }


    /**
     * Calls after the first do nothing, because the null check runs inside the lock. The first
     * call also creates the notification channel on Android O and later.
     */
    private fun initPresenter() {
        synchronized(this) {
            if (presenter == null) {
                val resourceUploadMessages = ResourceUploadMessages(resources)
                createChannelIfNeeded(resourceUploadMessages)
                // Throws if the package has no versionName.
                val appVersionName = application.applicationContext.packageManager.getPackageInfo(
                    application.applicationContext.packageName, 0
                ).versionName!!
                val clientInfo = createClientInfo(appVersionName)
                val accountProvider = AccountPrefsProvider.get(this)
                val accountId = accountProvider.store.accountId
                val foundationPreferences = SettingsStore.getInstance(this)
                val chatUrlProvider = ChatUrls
                val chatPreferences = LiveTexPreferences(this, accountId, foundationPreferences)
                val chatRepository = ChatRepositoryProvider.chatRepository(
                    foundationPreferences, chatPreferences, imageHttpClient
                )
                val api = ChatFilesApiServiceProvider(
                    foundationPreferences, chatPreferences, okHttpClient
                ).getService()
                val fileUploadRepository = FileUploadRepositoryImpl(api)
                // accountNumberProvide returns the accountId read above, which stays fixed for
                // this presenter's lifetime. clientInfoProvide builds fresh client info for each
                // chatId from the captured appVersionName. The presenter gets the service's
                // lifecycleScope, so coroutines launched there are cancelled when the service is
                // destroyed.
                presenter = ChatMessageServicePresenter(
                    mainThreadScheduler = Async.getMainThreadExecutor(),
                    scope = this.lifecycleScope,
                    threadsIntegrationRepository = threadsIntegrationRepository,
                    fileUploadRepository = fileUploadRepository,
                    context = this,
                    api = ChatApiProvider.getApi(),
                    chatPreferences = chatPreferences,
                    messageHistoryUseCase = MessageHistoryUseCase(
                        chatRepository = chatRepository,
                        urlProvider = chatUrlProvider
                    ),
                    chatRepository = chatRepository,
                    clientInfoProvide = { chatId ->
                        ClientInfoProvider.createClientInfo(
                            packageName = applicationContext.packageName,
                            appVersionName = appVersionName,
                            chatId = chatId,
                            deviceIdProvider = deviceIdProvider
                        )
                    },
                    accountNumberProvide = { accountId },
                    chatUrlProvider = chatUrlProvider,
                    clientInfo = clientInfo,
                    resourceManager = resourceUploadMessages,
                    uriPartitioner = complexFilesValidatorProvider(this),
                    coroutineDispatcherProvider = CoroutineDispatcherProviderImpl(),
                    fileExistValidator = FileExistValidator(),
                    chatAssetsParser = MockChatDataAssetsParser(applicationContext)
                )
            }
        }
    }

    /**
     * Binding also cancels a pending destroy, so a client that binds within the two-second window
     * keeps the service alive.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        initPresenter()
        state = ChatServiceState.RUNNING
        handler.removeCallbacks(destroyRunnable)
        return binder
    }

    /**
     * Injection must happen here, before onBind or onStartCommand reads the lateinit fields.
     */
    override fun onCreate() {
        super.onCreate()
        featureComponent.injectService(this)
    }

    override fun onDestroy() {
        AppLogger.debug(DEFAULT_LOGGING_TAG, "onDestroy()")
        if (state == ChatServiceState.RUNNING) {
            presenter?.onResume()
        }
        super.onDestroy()
    }

    /**
     * Actions arrive through startService from the companion helpers or from the notification's
     * cancel action. An intent with no action or an unknown one only passes through super before
     * returning.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_START -> {
                initPresenter()
                state = ChatServiceState.RUNNING
                handler.removeCallbacks(destroyRunnable)
            }
            ACTION_STOP -> {
                // While still IDLE, onConfirm schedules destroyService for two seconds later. In
                // any other state, the state becomes SCHEDULE_DESTROY, the presenter is called,
                // and no destroy is posted here.
                if (state == ChatServiceState.IDLE) {
                    onConfirm()
                } else {
                    state = ChatServiceState.SCHEDULE_DESTROY
                    presenter?.onResume()
                }
            }
            // The notification's cancel action sends this action, and it triggers retryConnection
            // only while the state is RUNNING.
            ACTION_CANCEL_ALL -> {
                if (state == ChatServiceState.RUNNING) {
                    presenter?.retryConnection()
                }
            }
        }
        // If the system kills the process, the service is not recreated unless new start intents
        // are pending.
        return START_NOT_STICKY
    }

    /**
     * Posts under NOTIFICATION_ID, which replaces the notification shown by showTitle instead of
     * adding a second one.
     */
    override fun showDialog(title: CharSequence, text: CharSequence) {
        AppLogger.debug(DEFAULT_LOGGING_TAG, "updateNotification $text")
        val notification = buildNotification(this, title, text)
        getNotificationManager(this)?.notify(
            NOTIFICATION_ID,
            notification
        )
    }

    /**
     * Passing true also removes the notification when leaving the foreground.
     */
    override fun onCancel() {
        AppLogger.debug(DEFAULT_LOGGING_TAG, "stopForeground")
        stopForeground(true)
    }

    /**
     * An onBind or ACTION_START that arrives within the 2000 ms removes destroyRunnable and sets
     * RUNNING again.
     */
    override fun onConfirm() {
        AppLogger.debug(DEFAULT_LOGGING_TAG, "schedule destroyService")
        state = ChatServiceState.SCHEDULE_DESTROY
        handler.postDelayed(destroyRunnable, 2000L)
    }

    /**
     * Uses the same NOTIFICATION_ID as showDialog, so later text updates edit this foreground
     * notification.
     */
    override fun showTitle(title: CharSequence) {
        AppLogger.debug(DEFAULT_LOGGING_TAG, "startForeground")
        val notification = buildNotification(this, title)
        startForeground(
            NOTIFICATION_ID,
            notification
        )
    }

    /**
     * stopSelf ends the service only once no clients remain bound.
     */
    private fun destroyService() {
        state = ChatServiceState.DESTROYED
        stopForeground(true)
        stopSelf()
    }

    companion object ChatServiceCompanion {

        private const val DEFAULT_LOGGING_TAG = "ChatSocketSrv"
        private const val NOTIFICATION_ID: Int = 555
        private const val ACTION_START = "chat_service_action_start"
        private const val ACTION_STOP = "chat_service_action_stop"
        private const val ACTION_CANCEL_ALL = "chat_service_action_cancell_all"

        fun createServiceIntent(context: Context) =
            Intent(context, ChatService::class.java)

        /**
         * Builds the intent that the notification's cancel action wraps in a PendingIntent.
         */
        fun createCancelAllIntent(context: Context): Intent {
            return createServiceIntent(context)
                .apply {
                    action = ACTION_CANCEL_ALL
                }
        }

        fun startService(context: Context) {
            context.startService(
                createServiceIntent(context)
                    .apply {
                        action = ACTION_START
                    }
            )
        }

        /**
         * Sends ACTION_STOP through startService instead of calling Context.stopService, so the
         * stop goes through the state checks in onStartCommand. JvmStatic lets Java callers call
         * it directly on ChatService.
         */
        @JvmStatic
        fun stopService(context: Context) {
            context.startService(
                createServiceIntent(context)
                    .apply {
                        action = ACTION_STOP
                    }
            )
        }
    }
}
