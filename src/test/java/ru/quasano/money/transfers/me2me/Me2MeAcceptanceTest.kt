package ru.quasano.money.transfers.me2me

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.notifications.pushes.FcmMessagingServiceImpl
import ru.quasano.money.notifications.pushes.Sender
import ru.quasano.money.transfers.me2me.confirmation.accept.presentation.Me2MeTransferToAnotherBankAcceptanceActivity
import ru.quasano.money.view.WalletActivity

/**
 * Another bank's pull from the wallet through SBP, as the signed-in user meets it: the servers' push asks for it, its
 * notification opens the acceptance screen with the amount and the bank, where the user gives and revokes that bank's
 * consent to transfers without asking, and Confirm sends the amount from the wallet to the user's account in that bank.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class], qualifiers = "w360dp-h760dp")
class Me2MeAcceptanceTest {

    private val run = ProgramRun()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = run.close()

    @Test
    fun thePullAcceptedFromItsNotificationLeavesTheWalletForTheBank() {
        run.start()
        run.signIn()

        // The push service hands the app the servers' push of North Bank's request.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, FcmMessagingServiceImpl::class.java)
            .putExtra("from", Sender.Money.fcm.value)
        run.backend.me2me.requestPull("100000000011", BigDecimal("1500.00")).forEach { (key, value) -> push.putExtra(key, value) }
        Robolectric.buildService(FcmMessagingServiceImpl::class.java, push).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var shown: Notification? = null
        assertTrue(run.waitFor {
            shown = notifications.allNotifications.firstOrNull { "1,500" in it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
            shown != null
        })
        shown!!.contentIntent.send()
        run.open(shadowOf(app).nextStartedActivity)
        run.followTo(Me2MeTransferToAnotherBankAcceptanceActivity::class.java)
        assertTrue(run.waitFor {
            run.texts().containsAll(listOf(
                "1,500.00\u00a0₽",
                "North Bank asks to transfer this amount from the wallet to your account in that bank.",
                "Confirm"
            ))
        })

        // Transfers to that bank without asking: the box ticked, then cleared, each change asked about in a dialog whose
        // Confirm makes it at the servers.
        val north = "100000000011"
        run.tap("check_box")
        run.dialogShowing("Transfers from North Bank will be allowed without asking.")
        assertTrue("Give consent?" in run.dialogTexts())
        run.tapDialogButton("Confirm")
        assertTrue(run.waitFor { run.backend.me2me.agreements[north] == "Granted" })
        run.tap("check_box")
        run.dialogShowing("Transfers from the other bank will no longer be allowed without asking.")
        assertTrue("Revoke consent?" in run.dialogTexts())
        run.tapDialogButton("Confirm")
        assertTrue(run.waitFor { run.backend.me2me.agreements[north] == "Revoked" })

        run.tap("button")
        run.followTo(WalletActivity::class.java)
        assertEquals(BigDecimal("13500.00"), run.backend.wallet.balance)
        assertEquals("Transfer to your account in North Bank", run.backend.wallet.operations.first().title)
    }
}
