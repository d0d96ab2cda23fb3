package ru.quasano.money.offers.details

import android.content.Intent
import android.net.Uri
import java.net.URI
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.offers.details.presentation.OfferDetailsActivity
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.offers.search.presentation.OffersSearchActivity

/**
 * The partner offers, signed in: the wallet's promo link opens all the offers the servers hold, a cashback type chosen
 * in the filters narrows them, an offer opens its details, and the search finds an offer by a typed word.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OffersTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun theOffersAreListedFilteredOpenedAndFound() {
        run.start()
        run.signIn()
        val host = URI(run.backend.url).host
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://$host/promo")).addCategory(Intent.CATEGORY_BROWSABLE))
        run.followTo(AllOffersActivity::class.java)
        assertTrue(run.waitFor { listOf("Book House", "Green Grocer", "Pizza Corner", "Cinema Star").all { it in run.texts() } })
        // The guide over the list may start after the list shows, or with a later list.
        if ("Guide tooltip skip" in run.texts()) run.tapText("Guide tooltip skip")

        run.tapText("Recommended filters")
        run.follow()
        assertTrue(run.waitFor { "Bonus points" in run.texts() })
        run.tapText("Bonus points")
        run.tap("primary_button")
        run.followTo(AllOffersActivity::class.java)
        assertTrue(run.waitFor { "Cinema Star" in run.texts() && "Green Grocer" !in run.texts() })

        run.tapText("Pizza Corner")
        run.followTo(OfferDetailsActivity::class.java)
        assertTrue(run.waitFor { "15% bonus points on pizza" in run.texts() })
        run.back()
        run.followTo(AllOffersActivity::class.java)

        run.tapText("Search")
        run.followTo(OffersSearchActivity::class.java)
        run.type("book")
        assertTrue(run.waitFor { "Book House" in run.texts() })
        assertFalse("Pizza Corner" in run.texts())
    }
}
