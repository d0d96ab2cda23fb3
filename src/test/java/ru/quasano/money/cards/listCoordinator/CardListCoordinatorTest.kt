package ru.quasano.money.cards.listCoordinator

import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity

/**
 * The cards tab: it lists the cards the wallet's servers hold (a virtual card and a sticker on its way to the user),
 * and the virtual card opens its details and its requisites, read from the servers: its number, expiry, holder and
 * secure code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardListCoordinatorTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theTabListsTheCardsAndACardShowsItsRequisites() {
        val virtual = run.backend.cards.issue("virtual-mir")
        val sticker = run.backend.cards.issue("sticker-mir")
        run.start()
        run.signIn()
        run.tap("menu_card")
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Virtual card", "Sticker", "Given to the courier")) })
        assertTrue(run.texts().any { it.endsWith(virtual.pan.takeLast(4)) } && run.texts().any { it.endsWith(sticker.pan.takeLast(4)) })

        run.tap(run.textView("Virtual card").parent as View)
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        assertTrue(run.waitFor { "Requisites" in run.texts() })
        run.tap(run.textView("Requisites").parent as View)
        val expiry = "%02d/%02d".format(virtual.expiry.monthValue, virtual.expiry.year % 100)
        assertTrue(run.waitFor { run.dialogTexts().containsAll(listOf(expiry, "USER", virtual.secureCode)) })
        assertTrue(run.dialogTexts().any { it.endsWith(virtual.pan.takeLast(4)) })
    }
}
