package ru.quasano.money.pendingConfirmations

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import backend.Wallet
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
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
import ru.quasano.money.ProgramRun
import ru.quasano.money.auth_confirm.presentation.AuthConfirmActivity
import ru.quasano.money.notifications.pushes.FcmMessagingServiceImpl
import ru.quasano.money.notifications.pushes.Sender
import ru.quasano.money.valreRa.ValreRaActivity

/**
 * What waits for the user's confirmation: the payments, from the wallet home's informer (the list shows them, one is
 * confirmed on its own screen, and the wallet's servers pay it from the balance, the other still waiting), and a
 * sign-in from another device, confirmed from its push; and a sign-in by QR code in a browser, told by its push, let
 * be or refused by logging out on all devices.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PendingConfirmationsTest {

    private val run = ProgramRun()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.close()

    @Test
    fun aPaymentWaitingForConfirmationIsConfirmedFromTheList() {
        val wallet = run.backend.wallet
        val now = OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        wallet.operations.add(0, Wallet.Operation("pending-1", "Online shop", BigDecimal("-1250.00"), now, "in_progress"))
        wallet.operations.add(0, Wallet.Operation("pending-2", "Cinema tickets", BigDecimal("-700.00"), now, "in_progress"))
        val balance = wallet.balance

        run.start()
        run.signIn()
        run.waitFor { "2 operations" in run.texts() }
        run.tapText("2 operations")
        run.followTo(PendingConfirmationsActivity::class.java)
        assertTrue(run.waitFor { "Online shop" in run.texts() && "Cinema tickets" in run.texts() })

        run.tapText("Online shop")
        run.followTo(ValreRaActivity::class.java)
        assertTrue("Online shop" in run.texts())
        run.tap(run.textView("Confirm"))
        run.follow()

        assertTrue(run.waitFor { run.texts().containsAll(listOf("Confirmed", "You have confirmed it.")) })
        assertEquals(balance - BigDecimal("1250.00"), wallet.balance)
        assertEquals(listOf("pending-2"), wallet.operations.filter { it.status == "in_progress" }.map { it.id })
        assertEquals("Online shop" to BigDecimal("-1250.00"), wallet.operations.first().let { it.title to it.amount })
        run.back()
        run.followTo(PendingConfirmationsActivity::class.java)
    }

    @Test
    fun aSignInRequestIsConfirmedFromItsPush() {
        run.start()
        run.signIn()
        val requestId = run.backend.confirmations.requestSignIn()
        push(
            "type" to "4", "request_id" to requestId, "account" to run.backend.wallet.account,
            "title" to "Sign-in request", "message" to "Sign-in from Firefox on Windows"
        )
        openNotification("Sign-in request")
        assertTrue(run.waitFor { "Sign-in from Firefox on Windows" in run.texts() })
        run.tap(run.textView("Confirm"))

        assertTrue(run.waitFor { "Confirmed" in run.texts() })
        assertEquals(true, run.backend.confirmations.signIns[requestId])
    }

    @Test
    fun aSignInByQrCodeIsLetBeOrRefused() {
        run.start()
        run.signIn()
        val qrSignIn = arrayOf(
            "type" to "68", "platform" to "Windows", "browser" to "Firefox", "ipAddress" to "192.0.2.10",
            "date_time_iso" to "2026-12-14T07:30:00Z"
        )
        push(*qrSignIn)
        openNotification("Sign-in by QR code")
        assertTrue(run.waitFor {
            run.texts().containsAll(listOf("Device", "Windows", "Browser", "Firefox", "IP address", "192.0.2.10", "Time"))
        })
        val tokens = run.backend.wallet.tokens.keys.toSet()
        run.tap(run.textView("Confirm"))
        assertTrue(run.follow() !is AuthConfirmActivity)
        // Let be, the sign-in keeps its session: the servers revoke none of the wallet's tokens.
        assertTrue(run.backend.wallet.tokens.keys.containsAll(tokens))

        push(*qrSignIn)
        openNotification("Sign-in by QR code")
        run.tap(run.textView("Layout ids secondary"))
        run.tapDialogButton("Style ids second")
        assertTrue(run.waitFor { run.backend.wallet.tokens.isEmpty() })
        assertTrue(run.follow() !is AuthConfirmActivity)
    }

    /** Hands a push of the wallet's sender with [data] to the app's messaging service, as the push service does. */
    private fun push(vararg data: Pair<String, String>) {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, FcmMessagingServiceImpl::class.java)
            .putExtra("from", Sender.Money.fcm.value)
        data.forEach { (key, value) -> push.putExtra(key, value) }
        Robolectric.buildService(FcmMessagingServiceImpl::class.java, push).create().startCommand(0, 1)
    }

    /** Taps the notification shown with [title] once it shows: its screen opens and the app is followed from it. */
    private fun openNotification(title: String) {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = { notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == title } }
        assertTrue(run.waitFor { shown() != null })
        shown()!!.contentIntent.send()
        run.open(shadowOf(app).nextStartedActivity)
    }
}
