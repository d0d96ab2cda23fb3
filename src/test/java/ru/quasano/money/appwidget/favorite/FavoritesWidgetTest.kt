package ru.quasano.money.appwidget.favorite

import backend.FavoriteCalls
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun

/**
 * The favourites widget on the home screen, through the program: signed in, the launcher adds the widget, whose set-up
 * screen offers the signed-in wallet; chosen and added, the widget shows the wallet's balance and its favourites from
 * the servers, and after the host's update the favourite saved since.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesWidgetTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theFavoritesWidgetShowsTheWalletsFavorites() {
        save("Mum's phone", BigDecimal("100.00"))
        run.start()
        run.signIn()

        val id = run.addWidget("ru.quasano.money.appwidget.favorite.FavoritesWidgetProvider")
        assertTrue("Widget setup" in run.texts())
        run.tapText(run.login)
        run.tap(run.textView("Add"))
        run.follow()

        assertTrue(run.waitFor { shown(id) == listOf("Favourites", run.login, "14,900.00 ₽", "Mum's phone", "100.00 ₽") })
        save("Home internet", BigDecimal("500.00"))
        run.updateWidget(id)
        assertTrue(run.waitFor { shown(id).drop(3) == listOf("Mum's phone", "100.00 ₽", "Home internet", "500.00 ₽") })
    }

    /** Pays [amount] for [title] from the wallet at the servers and keeps the payment there as a favourite. */
    private fun save(title: String, amount: BigDecimal) {
        val operation = run.backend.wallet.pay(title, amount)!!
        run.backend.favorites.favorites += FavoriteCalls.Favorite(
            "favorite-${operation.id}", operation.id, title, "$amount ₽", "repeat-${operation.id}", emptyMap()
        )
    }

    private fun shown(id: Int) = run.widgetTexts(id).map { it.replace('\u00A0', ' ') }
}
