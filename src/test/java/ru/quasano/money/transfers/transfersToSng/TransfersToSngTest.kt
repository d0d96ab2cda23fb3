package ru.quasano.money.transfers.transfersToSng

import android.os.Looper
import android.view.View
import android.widget.EditText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.quasano.money.ProgramRun
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity
import ru.quasano.money.view.AccessCodeActivity
import ru.quasano.money.view.WalletActivity

/**
 * A transfer abroad from the program's start: the transfers abroad opened from the wallet home as the transfers list's
 * row opens them, the servers' countries listed, Kyrgyzstan chosen, whose card transfer (the app's link to the transfer
 * to an Elcart card) takes only an Elcart card; an amount over the balance refused, then the transfer confirmed with
 * the access code: the money leaves the wallet, and the home shows the balance and the transfer in the history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransfersToSngTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aTransferToAKyrgyzCardLeavesTheWallet() {
        run.start()
        run.signIn()
        run.launch(TransfersToSngActivity.createIntent(run.top))
        assertTrue(run.waitForFrames {
            run.composeTexts() == listOf("Elcart", "Kyrgyzstan", "Kortimilli", "Tajikistan", "Transfers abroad")
        })
        run.tapCompose("Kyrgyzstan")
        // The frame that the tap asked of the list is drawn: the host's clock stands still, and the work posted to the
        // main thread waits behind that frame.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        // The app's link opens the catalogue's transfers with the card transfer on top: the top one is followed.
        assertTrue(run.waitFor { shadowOf(run.top).peekNextStartedActivity() != null })
        val started = generateSequence { shadowOf(run.top).nextStartedActivity }.toList()
        run.open(started.first { it.component?.className == TransferToCardActivity::class.java.name })
        val number = run.top.findViewById<TextInputView>(io.you.money.R.id.cardNumber)!!.editText
        val next = run.top.findViewById<View>(io.you.money.R.id.next)!!
        number.setText("4111 1111 1111 1111")
        run.follow()
        assertTrue(!next.isEnabled)
        number.setText("9417 0000 1234 5672")
        assertTrue(run.waitFor { next.isEnabled })
        run.tap(next)
        run.followTo(TransferActivity::class.java)
        val amount = run.top.findViewById<EditText>(io.you.money.R.id.amount_input)!!
        amount.setText("20000")
        run.follow()
        assertTrue("Not enough money in the wallet" in run.texts())
        assertTrue(!run.top.findViewById<View>(io.you.money.R.id.action_button)!!.isEnabled)
        amount.setText("1200")
        run.follow()
        run.tap("action_button")
        run.followTo(AccessCodeActivity::class.java)
        run.typeAccessCode("1357")
        run.followTo(TransferToCardActivity::class.java)

        assertEquals(BigDecimal("13800.00"), run.backend.wallet.balance)
        assertEquals("Transfer to card *5672", run.backend.wallet.operations.first().title)
        run.top.onBackPressed()
        run.followTo(TransfersToSngActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("13,800.00\u00a0₽", "Transfer to card *5672")) })
    }
}
