/*
 * Two tests with different reaches. The first drives the whole program through ProgramRun, from
 * sign-in through the cards tab to the order screen, then checks what the fake servers hold:
 * balance, newest operation and card state. The second skips the screens entirely: it builds
 * delivery info entities in memory and reads the status text that getDeliveryStatusText makes from
 * them with the application's resources.
 */
package ru.quasano.money.cards.order

import card.delivery.getDeliveryStatusText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.quasano.money.cards.entity.DeliveryStageRussianPostAbroadEntity
import ru.quasano.money.cards.entity.RussianPostAbroadDeliveryInformationEntity
import ru.quasano.money.cards.order.coordinator.view.CardOrderActivity
import ru.quasano.money.view.WalletActivity

/**
 * Ordering a card from the cards tab: a wallet with no card is offered the cards the wallet's servers issue, and the
 * sticker ordered there is confirmed, its 699 roubles taken from the wallet, and sent by courier to be activated.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardOrderTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own ProgramRun,
     * which stop closes afterwards.
     */
    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anOrderedStickerIsPaidAndSentByCourier() {
        val wallet = run.backend.wallet
        run.start()
        run.signIn()
        run.tap("menu_card")
        // shown() is used because the price may be formatted with a non-breaking space, which
        // would not match this plain-space text.
        assertTrue(run.waitFor { "Sticker for 699 ₽" in shown() })

        run.tap("flat_button")
        run.followTo(CardOrderActivity::class.java)
        assertTrue(run.waitFor { "Continue" in run.texts() })
        assertTrue("A payment sticker, comes by courier with its letter" in run.texts())
        run.tap(run.textView("Continue"))
        assertTrue(run.waitFor { "Sticker ordered" in run.texts() })
        // The 699 sticker is taken from an opening balance of 15000.00, leaving 14301.00; the
        // catalogue test's 250 leaving 14750.00 shows the same opening balance. BigDecimal
        // equality counts scale, so "14301.0" would not match.
        assertEquals(BigDecimal("14301.00"), wallet.balance)
        assertEquals("Sticker: issue", wallet.operations.first().title)
        assertEquals("Issued", run.backend.cards.cards.single().state)

        run.back()
        run.followTo(WalletActivity::class.java)
    }

    @Test
    fun anAbroadDeliveryShowsTheStatusOfItsOwnStage() {
        // Only the stage differs between calls; the shipping date's day, 1, is what both expected
        // texts begin with after their labels.
        fun status(stage: DeliveryStageRussianPostAbroadEntity) = CardDeliveryInfoEntity(
            "card-1", null, "IVAN IVANOV", "4111", null,
            RussianPostAbroadDeliveryInformationEntity(stage, LocalDate.of(2024, 5, 1), "Berlin", "Ivan Ivanov", emptyList(), null),
            false
        ).getDeliveryStatusText(RuntimeEnvironment.getApplication())
        // The prefix check leaves the month's wording to the resources and checks only that each
        // stage picks its own label.
        assertTrue(status(DeliveryStageRussianPostAbroadEntity.SHIPPING_STARTED)!!.startsWith("Shipping started: 1 "))
        assertTrue(status(DeliveryStageRussianPostAbroadEntity.GIVEN_TO_RUSSIAN_POST)!!.startsWith("Posting departed: 1 "))
    }

    /** The texts of the top screen, amounts with plain spaces. */
    private fun shown() = run.texts().map { it.replace('\u00A0', ' ') }
}
