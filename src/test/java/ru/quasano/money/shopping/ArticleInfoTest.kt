package ru.quasano.money.shopping

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun

/**
 * An article's info page, signed in and online: from the Shopping tab, a category's article, then More under its details
 * opens the info page with the article's title, price and the servers' description; back returns to the article.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleInfoTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anArticlesInfoPageShowsItsDescription() {
        run.start()
        run.signIn()
        run.goOnline()
        assertTrue(run.waitFor { run.top.findViewById<View>(io.you.money.R.id.menu_shopping)?.isShown == true })
        run.tap("menu_shopping")
        assertTrue(run.waitFor { "Books" in run.texts() })
        run.tapText("Books")
        run.followTo(ShoppingActivity::class.java)
        assertTrue(run.waitFor { "The Little Prince" in run.texts() })
        run.tapText("The Little Prince")
        assertTrue(run.waitFor { "More" in run.texts() })

        run.tapText("More")
        assertTrue(run.waitFor {
            run.top.findViewById<TextView>(io.you.money.R.id.article_info_description)?.takeIf { it.isShown }?.text ==
                "A hardcover edition with the author's drawings."
        })
        assertTrue("The Little Prince" in run.texts())
        assertFalse("Add to cart" in run.texts())
        run.back()
        assertTrue(run.waitFor { "Add to cart" in run.texts() })
    }
}
