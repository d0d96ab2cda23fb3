package ru.quasano.money.topUpWidget

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.EditText
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.payments.payment.BankCardActivity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.view.WalletActivity

/**
 * Topping up the wallet from the program's start: the home's "Top up" offers the ways the wallet's servers give (a
 * bank card, another bank through SBP, Sber Pay with the bank's app on the phone), the card top-up offers the linked
 * card, and 1,500 from it with its CVC puts the money into the wallet: the result shows the top-up's status, date and
 * transaction ID, and the home its balance and history. 700 through Sber Pay are handed to the bank's app, which pays
 * them and opens the wallet's return link: the app completes the top-up and shows its result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class AddFundsTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theLinkedCardAndSberPayTopTheWalletUp() {
        val bankApp = ComponentName("ru.sberbankmobile", "ru.sberbankmobile.PayActivity")
        shadowOf(App.getInstance().packageManager).apply {
            addActivityIfNotPresent(bankApp)
            addIntentFilterForActivity(bankApp, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        }
        run.start()
        run.signIn()
        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("From any bank card", "From your account in another bank")) })

        run.tapText("From any bank card")
        run.followTo(TransferActivity::class.java)
        run.tap("default_style")
        run.tapDialogRow("Visa")
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("1500")
        run.tap("action_button")

        run.followTo(BankCardActivity::class.java)
        run.top.findViewById<EditText>(io.you.money.R.id.card_csc)!!.setText("123")
        run.tap("accept")
        run.followTo(DetailsResultActivity::class.java)
        val id = run.backend.wallet.operations.first().id
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("Status", "Done", "Date and time", "Transaction ID", id)) })
        run.back()
        run.followTo(WalletActivity::class.java)

        assertEquals(BigDecimal("16500.00"), run.backend.wallet.balance)
        assertEquals(BigDecimal("1500.00"), run.backend.wallet.operations.first().amount)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("16,500.00\u00a0₽", "+ 1,500.00\u00a0₽")) })

        run.tap("deposit_button")
        run.followTo(AddFundsListActivity::class.java)
        assertTrue(run.waitFor { "From a bank account" in run.texts() })
        run.tapText("From a bank account")
        run.followTo(TransferActivity::class.java)
        assertTrue(run.waitFor { "Through a payment app" in run.texts() })
        run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!.setText("700")
        run.tap("action_button")
        assertTrue(run.waitFor { shadowOf(run.top).peekNextStartedActivity() != null })
        val handed = shadowOf(run.top).nextStartedActivity
        assertEquals(bankApp, handed.component)
        // The bank's app pays on the bank's page, which sends it back to the wallet's return link; the system opens
        // the link in the app, whose entry point routes the app's links.
        val page = URL(handed.dataString).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = Uri.parse(page.getHeaderField("Location"))
        run.open(Intent(Intent.ACTION_VIEW, back))
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf("+ 700.00\u00a0₽", "Top-up through Sber Pay", "Done")) })
        run.back()
        run.followTo(WalletActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("17,200.00\u00a0₽", "+ 700.00\u00a0₽")) })
    }
}
