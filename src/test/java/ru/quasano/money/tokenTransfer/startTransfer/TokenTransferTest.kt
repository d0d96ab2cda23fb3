package ru.quasano.money.tokenTransfer.startTransfer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import backend.Wallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.ProgramRun
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.core.utils.cipher.deviceFingerprint

/**
 * Moving the account here from the app that holds it, through the program: the transfer's screen opened as that app
 * opens it, "Move the account" gets a session ticket from the servers and hands it to that app, which takes it and
 * seals the account's data; the ticket verified at the servers opens the data, which goes on to the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class TokenTransferTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun theAccountsDataComesFromTheAppThatHoldsIt() {
        run.start()
        run.signIn()
        shadowOf(run.top.packageManager).addResolveInfoForIntent(
            Intent(REQUEST),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = OTHER; name = "$OTHER.Transfer" } }
        )
        val screen = run.open(Intent(DATA))
        assertTrue(run.texts().containsAll(listOf("The account is moving", "Move the account")))

        run.tap(run.textView("Move the account"))
        run.waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        // Started in a task of its own, the other app would cancel the request at once and its answer would be lost.
        assertEquals(0, request.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        shadowOf(screen).nextStartedActivity
        val ticket = request.getStringExtra(TICKET)!!
        val data = """{"type":"MIGRATED_ACCOUNT","theme":"dark","mainMenuButtons":["transfers"]}"""
        val token = run.backend.wallet.issue(Wallet.Token.Kind.ACCESS)
        val sealed = run.backend.tokenTransfer.handOver(ticket, token, data, deviceFingerprint())
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(TICKET, ticket).putExtra(MESSAGE, sealed))

        val welcome = run.followTo(JaldaLinActivity::class.java)
        assertEquals(listOf(ticket), run.backend.tokenTransfer.verified)
        assertEquals(data, welcome.intent.getStringExtra("ru.quasano.money.extra.EXTRA_TRANSFER_ACCOUNT_DATA"))
    }

    private companion object {
        const val DATA = "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_DATA_ACTION"
        const val REQUEST = "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_REQUEST_ACTION"
        const val TICKET = "ru.quasano.money.SESSION_TICKET_EXTRA"
        const val MESSAGE = "ru.quasano.money.TRANSFER_MESSAGE_EXTRA"
        const val OTHER = "other.app"
    }
}
