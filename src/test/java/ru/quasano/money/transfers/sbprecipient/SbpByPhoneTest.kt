package ru.quasano.money.transfers.sbprecipient

import android.Manifest
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.pelvenix.PelveNixActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.SettingsActivity
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity

/**
 * A transfer by phone number through SBP from the program's start, for an identified user: online, the servers' configuration turns SBP on;
 * "Transfers" on the home, "By phone number", the typed number, the SBP row, the servers' banks with the number's
 * default bank chosen, the amount, the transfer confirmed to that bank (which the servers keep) with the name the bank
 * holds for the number, the access code; the money leaves the wallet and, back on the home, the balance and the
 * history show it, its details those of an SBP transfer (the recipient's name, number and bank; no repeat). Then the
 * wallet chosen as the default bank from the settings with the code sent by SMS, kept at the servers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SbpByPhoneTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theTransferByPhoneLeavesTheWalletAndEntersTheHistory() {
        run.backend.wallet.status = "identified"
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS)
        run.start()
        run.signIn()
        run.goOnline()
        run.tap("first_button")
        run.follow()
        assertTrue(run.waitFor { "By phone number" in run.texts() })
        run.tapText("By phone number")
        run.follow()
        run.top.findViewById<TextInputView>(io.you.money.R.id.text_input)!!.editText.setText("+7 912 345-67-89")
        assertTrue(run.waitFor { "Nobody found" in run.texts() })
        run.tapText("Nobody found")
        run.followTo(PelveNixActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Default bank", "River Bank", "Other banks", "North Bank")) })
        run.tap("confirm")
        run.followTo(TransferActivity::class.java)
        assertTrue(run.texts().toString(), "River Bank" in run.texts() && run.texts().any { it.filter(Char::isDigit) == "79123456789" })
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("500")
        run.tap("action_button")
        assertTrue(run.waitFor { run.dialogTexts().any { it.startsWith("Recipient: Ivan Petrovich S. (") } })
        run.tapDialogButton("Yes")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.follow()

        assertEquals(BigDecimal("14500.00"), run.backend.wallet.balance)
        assertEquals("Transfer by phone +7 912 345-67-89", run.backend.wallet.operations.first().title)
        assertEquals(listOf("River Bank"), run.backend.sbp.recipientBanks.values.map { it.name })
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap("menu_home")
        // The home puts fresh sections in place each time the account's info arrives, as it does on coming back: the
        // row is tapped in the history that shows once that has come.
        val work = WorkManager.getInstance(App.getInstance())
        assertTrue(run.waitFor { work.getWorkInfosForUniqueWork("AccountInfoWorker").get().all { it.state.isFinished } })
        assertTrue(run.waitFor { run.texts().containsAll(listOf("14,500.00\u00a0₽", "Transfer by phone +7 912 345-67-89")) })
        run.tapText("Transfer by phone +7 912 345-67-89")
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { "Done" in run.dialogTexts() })
        assertFalse("Repeat" in run.dialogTexts())
        val details = run.views(run.dialogShowing("Done").window!!.decorView).filterIsInstance<RecyclerView>().single()
        details.scrollToPosition(details.adapter!!.itemCount - 1)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Ivan Petrovich S.", "+79123456789", "River Bank")) })
        run.back()
        run.followTo(WalletActivity::class.java)

        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        run.tapText("Settings")
        run.followTo(SettingsActivity::class.java)
        assertTrue(run.waitFor { "Default bank for SBP transfers" in run.texts() })
        run.tapText("Default bank for SBP transfers")
        run.followTo(SbpDefaultBankActivity::class.java)
        assertTrue(run.waitFor { run.backend.sbp.sent.size == 1 })
        run.top.findViewById<EditText>(io.you.money.R.id.code_input)!!.setText(run.backend.sbp.sent.values.single())
        run.followTo(SettingsActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Selected", "The default bank has been set")) })
        assertTrue(run.backend.sbp.isDefaultBank)
    }
}
