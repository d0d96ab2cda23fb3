package ru.quasano.money.migration_account

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import backend.Wallet
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.ProgramRun
import ru.quasano.money.core.utils.cipher.deviceFingerprint
import ru.quasano.money.migrationAccount.MigrationAccountActivity
import ru.quasano.money.view.WalletActivity

/**
 * An account not yet migrated, moved here from the app that holds it, through the program: the transfer's screen
 * hands the account's data on to the welcome screen, which opens the migration screen; "Open the new app" signs in,
 * and the wallet home says the move has started and shows the moved account's main screen buttons.
 */
@RunWith(RobolectricTestRunner::class)
class TransferredAccountMigrationTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun theMovedAccountIsMigratedAndSignedIn() {
        run.start()
        run.signIn()
        shadowOf(run.top.packageManager).addResolveInfoForIntent(
            Intent(REQUEST),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = OTHER; name = "$OTHER.Transfer" } }
        )
        val screen = run.open(Intent(DATA))
        run.tap(run.textView("Move the account"))
        run.waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).nextStartedActivity
        val ticket = request.getStringExtra(TICKET)!!
        val token = run.backend.wallet.issue(Wallet.Token.Kind.ACCESS)
        val data = """{"type":"NOT_MIGRATED_ACCOUNT","account":{"uid":"${run.backend.wallet.account}","accessToken":"$token"},
            |"theme":"ElectricPurple","mainMenuButtons":["-2","-4","527119"]}""".trimMargin()
        val sealed = run.backend.tokenTransfer.handOver(ticket, token, data, deviceFingerprint())
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(TICKET, ticket).putExtra(MESSAGE, sealed))

        run.followTo(MigrationAccountActivity::class.java)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Your account has been moved", "Open the new app")))
        run.tap(run.textView("Open the new app"))
        run.follow()
        run.typeCredentials(run.login, run.password)

        run.followTo(WalletActivity::class.java)
        // The wallet signed in before the move may show first; the app goes on to the new one, which shows the sheet.
        assertTrue(run.waitFor { run.follow(); "The move has started" in run.dialogTexts() })
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Transfers", "Pay by code", "Bills")))
        assertTrue(run.texts().toString(), "Mobile" !in run.texts())
    }

    private companion object {
        const val DATA = "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_DATA_ACTION"
        const val REQUEST = "ru.quasano.money.PROCESS_YOO_MONEY_TRANSFER_REQUEST_ACTION"
        const val TICKET = "ru.quasano.money.SESSION_TICKET_EXTRA"
        const val MESSAGE = "ru.quasano.money.TRANSFER_MESSAGE_EXTRA"
        const val OTHER = "other.app"
    }
}
