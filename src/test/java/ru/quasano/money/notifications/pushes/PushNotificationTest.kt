package ru.quasano.money.notifications.pushes

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import app.navigation2.AppNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.appwidget.updater.PushWidgetUpdater
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.push_notifications.messages.DismissNotificationService
import ru.quasano.money.push_notifications.messages.NotificationTrampolineActivity

/**
 * A push data message through the program's own push path under its App: the handler is built as
 * FcmMessagingServiceImpl builds it (widget updater, the app's navigator, the app's remote config), a
 * Money sender's plain-text message is parsed, and its notifier posts a notification whose tap goes
 * through the notification trampoline to the app's start screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Sends a Money sender's plain-text push through the handler and returns the one notification it posts. */
    private fun postTextPush(): Notification {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val handler = PushHandler(PushWidgetUpdater(), AppNavigator(), App.getMetricsStore())

        handler.handleMessage(
            app, Sender.Money,
            mapOf("type" to "1", "title" to "Hello", "message" to "Your balance changed", "from" to "FCM_SENDER_ID")
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        return posted[0]
    }

    @Test
    fun aTextPushPostsANotificationThatOpensTheAppThroughTheTrampoline() {
        val notification = postTextPush()
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your balance changed", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // posted on the general channel, which App.onCreate creates with the other channels
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("general", notification.channelId)
        assertTrue(manager.getNotificationChannel("general") != null)

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationTrampolineActivity::class.java.name, tap.component!!.className)
        assertEquals("ru.quasano.money.action.CONTENT", tap.action)
        assertEquals("SIMPLE_TEXT_MESSAGE", tap.getStringExtra("ru.quasano.money.extra.NOTIFICATION_TAG"))
        @Suppress("DEPRECATION")
        val target = tap.getParcelableExtra<android.content.Intent>("ru.quasano.money.extra.INTENT")!!
        assertEquals(EntryPointActivity::class.java.name, target.component!!.className)
    }

    /**
     * The tap: the trampoline hands the notification's data to DismissNotificationService and opens the target;
     * the service, created as the system creates it, injects itself through the application graph and handles
     * the tap's action.
     */
    @Test
    fun theTapOpensTheTargetAndTheDismissServiceHandlesIt() {
        val tap = shadowOf(postTextPush().contentIntent).savedIntent

        val trampoline = Robolectric.buildActivity(NotificationTrampolineActivity::class.java, tap).setup().get()

        val dismiss = shadowOf(trampoline).nextStartedService
        assertEquals(DismissNotificationService::class.java.name, dismiss.component!!.className)
        assertEquals("ru.quasano.money.action.CONTENT", dismiss.action)
        assertEquals(EntryPointActivity::class.java.name, shadowOf(trampoline).nextStartedActivity.component!!.className)

        val service = Robolectric.buildService(DismissNotificationService::class.java, dismiss).create().startCommand(0, 1)
        assertTrue(service.get() is DismissNotificationService)
    }
}
