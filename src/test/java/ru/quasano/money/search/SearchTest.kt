package ru.quasano.money.search

import android.os.Looper
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.result.details.DetailsResultActivity

/**
 * Searching the app, from the program's start: the catalogue tab's search says so of a query that matches nothing,
 * then finds the replacement's showcases and the wallet's operations whose titles hold the query, and a found
 * operation opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aQueryFindsShowcasesAndOperationsAndOneThatMatchesNothingSaysSo() {
        run.backend.wallet.pay("Home Credit loan", BigDecimal("500.00"))
        run.start()
        run.signIn()
        run.tap("menu_catalog")
        run.tap("search")
        run.followTo(SearchActivity::class.java)

        search("parking")
        assertTrue(run.waitFor { "Nothing found" in run.texts() })

        search("credit")
        assertTrue(run.waitFor { "History" in run.texts() })
        val texts = run.texts().map { it.replace('\u00A0', ' ') }
        assertTrue(texts.toString(), texts.containsAll(listOf("Services", "History", "- 500.00 ₽")))
        assertEquals(texts.toString(), 2, texts.count { it == "Home Credit loan" }) // the showcase and the payment
        assertTrue(texts.toString(), "City Bank loan" !in texts && "Top-up from a bank card" !in texts && "Nothing found" !in texts)

        run.tapText(run.texts().last()) // the found operation's amount
        run.followTo(DetailsResultActivity::class.java)
        assertTrue(run.waitFor { "Home Credit loan" in run.dialogTexts() })
        assertTrue(run.dialogTexts().any { "500.00" in it })
    }

    /** Types [query] into the search field and lets the pause after the last key pass, as the search waits for it. */
    private fun search(query: String) {
        run.type(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}
