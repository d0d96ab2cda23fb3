package ru.quasano.money.cards.prolongation

import android.view.View
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.cards.currencyPackage.CardCurrencyPackageDetailsActivity
import ru.quasano.money.cards.detailsCoordinator.presentation.CardDetailsCoordinatorActivity
import ru.quasano.money.cards.mireLix.presentation.ExpirationPeriodProlongationActivity
import ru.quasano.money.view.WalletActivity

/**
 * A card's multi-currency package and its prolonged term, through the program: with the package held at the servers,
 * the cards tab marks the card, whose details open the package's terms; the card that expires this month brings the
 * cards tab's prolongation informer, which opens its notice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardProlongationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun thePackageAndTheProlongationShow() {
        run.backend.cards.issue("virtual-mir", YearMonth.now())
        run.backend.cardPackages.take()
        run.start()
        run.signIn()
        run.tap("menu_card")
        assertTrue(run.waitFor { "Multi-currency" in run.texts() })
        run.tap(run.textView("Virtual card").parent as View)
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        assertTrue(run.waitFor { "Multi-currency package" in run.texts() })
        run.tap(run.textView("Multi-currency package").parent as View)
        run.followTo(CardCurrencyPackageDetailsActivity::class.java)
        val end = DateTimeFormatter.ofPattern("d MMMM yyyy").format(run.backend.cardPackages.taken!!.plusYears(1))
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Multi-currency card", end)) })

        run.back()
        run.followTo(CardDetailsCoordinatorActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)
        run.tap(run.textView("Your card's term is prolonged").parent as View)
        run.followTo(ExpirationPeriodProlongationActivity::class.java)
        assertTrue("Your card's term is prolonged" in run.texts())
        run.tap("ok_button")
        run.followTo(WalletActivity::class.java)
    }
}
