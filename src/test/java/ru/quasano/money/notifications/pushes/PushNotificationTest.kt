package ru.quasano.money.notifications.pushes

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.soltaNor.history.presentation.SoltaNorActivity
import ru.quasano.money.view.WalletActivity

/**
 * Notifications of the signed-in wallet: pushes handed to the app's messaging service as the push service hands them
 * show their notifications, a tap opens the notification's screen in the signed-in app (the app's home for a text,
 * the transfer's details for an incoming transfer), and the in-app feed of the profile lists the servers'
 * notifications, the ones read there marked read on the servers. Of two money transfers in through SBP, each
 * notification opens its own transfer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {

    private val run = ProgramRun()

    private val app = RuntimeEnvironment.getApplication()

    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun stop() = run.close()

    @Test
    fun pushesShowTheirNotificationsWhichOpenTheirScreensAndTheFeedIsReadOnTheServers() {
        run.start()
        run.signIn()
        val wallet = run.backend.wallet

        push("type" to "1", "title" to "Cashback credited", "message" to "Your cashback is on the wallet")
        val text = notification("Cashback credited")
        assertEquals("Your cashback is on the wallet", text.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(WalletActivity::class.java, tap(text).javaClass)

        val transfer = wallet.receive("Transfer from Ivan", BigDecimal("500.00"))
        push(
            "type" to "2", "account" to wallet.account, "operation_id" to transfer.id,
            "amount" to "500.00", "currency" to "643", "status" to "success"
        )
        val incoming = notification("Incoming transfer")
        assertEquals(
            "500.00 ₽ to account ${wallet.account}",
            incoming.extras.getCharSequence(Notification.EXTRA_TEXT).toString().replace('\u00a0', ' ')
        )
        assertEquals(DetailsResultActivity::class.java, tap(incoming).javaClass)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("+ 500.00\u00a0₽", "Transfer from Ivan")) })
        assertEquals(wallet.account, App.getAccountManager().currentAccount?.accountNumber)

        run.top.finish()
        assertEquals(WalletActivity::class.java, run.follow().javaClass)
        run.tap("login_container")
        assertEquals(UserProfileActivity::class.java, run.follow().javaClass)
        assertTrue(run.waitFor { bellMarked() })
        run.tap(bell())
        assertEquals(SoltaNorActivity::class.java, run.follow().javaClass)
        assertTrue(run.waitFor {
            run.texts().containsAll(listOf("Money received", "Transfer from Ivan: +500.00 ₽", "Top-up from a bank card: +10000.00 ₽"))
        })

        // Read on the screen, the notifications are read on the servers: the profile opened again has no new ones.
        run.waitFor { false }
        run.top.finish()
        run.follow()
        run.top.finish()
        assertEquals(WalletActivity::class.java, run.follow().javaClass)
        run.tap("login_container")
        assertEquals(UserProfileActivity::class.java, run.follow().javaClass)
        assertTrue(run.waitFor { run.texts().contains(wallet.account) && !bellMarked() })

        // Of two money transfers in through SBP, each notification opens its own transfer.
        val first = wallet.receive("Transfer from Anna", BigDecimal("300.00"))
        push(*sbpDeposit(first.id, "300.00"))
        val title = "Sbp deposition"
        val firstShown = notification(title)
        val second = wallet.receive("Transfer from Boris", BigDecimal("700.00"))
        push(*sbpDeposit(second.id, "700.00"))
        assertTrue(run.waitFor {
            notifications.allNotifications.count { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title } == 2
        })
        assertEquals(DetailsResultActivity::class.java, tap(firstShown).javaClass)
        assertTrue(run.waitFor { "Transfer from Anna" in run.dialogTexts() })
    }

    /** The data of a push that tells of the wallet's operation [id] of [amount] roubles, come in through SBP. */
    private fun sbpDeposit(id: String, amount: String) = arrayOf(
        "type" to "70", "account" to run.backend.wallet.account, "operation_id" to id, "amount" to amount,
        "currency" to "RUB", "sbp_operation_number" to "B$id", "sbp_sender_bank" to "North Bank",
        "sbp_operation_date_time_iso" to "2026-12-17T10:00:00+03:00"
    )

    /** Hands a push of the wallet's sender with [data] to the app's messaging service, as the push service does. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, FcmMessagingServiceImpl::class.java)
            .putExtra("from", Sender.Money.fcm.value)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(FcmMessagingServiceImpl::class.java, intent).create().startCommand(0, 1)
    }

    /** The notification shown with [title]. */
    private fun notification(title: String): Notification {
        var shown: Notification? = null
        assertTrue(run.waitFor {
            shown = notifications.allNotifications
                .firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
            shown != null
        })
        return shown!!
    }

    /** Taps [notification]: the screen the system starts is opened and the app followed from it. */
    private fun tap(notification: Notification): android.app.Activity {
        notification.contentIntent.send()
        return run.open(shadowOf(app).nextStartedActivity)
    }

    /** The profile's bell, which opens the feed. */
    private fun bell(): View =
        run.top.window.decorView.findViewById<ViewGroup>(run.top.resources.getIdentifier("rightIconContainer", "id", app.packageName))!!
            .getChildAt(0)

    /** Whether the bell is marked with new notifications. */
    private fun bellMarked(): Boolean = (bell() as ViewGroup).let { icon ->
        (0 until icon.childCount).count { icon.getChildAt(it).visibility == View.VISIBLE } > 1
    }
}
