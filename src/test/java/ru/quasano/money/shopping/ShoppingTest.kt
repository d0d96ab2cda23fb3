package ru.quasano.money.shopping

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun

/**
 * Shopping in the marketplace, signed in and online: the Shopping tab that the servers' configuration turns on lists
 * the servers' categories; a category's articles, an article's page, the article saved to the wishlist, kept by the
 * servers and listed in the tab's Wishlist. Its bookmark in the list, in its page and in the Wishlist takes it out again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun anArticleIsFoundInItsCategoryAndSavedToTheWishlist() {
        run.start()
        run.signIn()
        run.goOnline()
        assertTrue(run.waitFor { run.top.findViewById<View>(io.you.money.R.id.menu_shopping)?.isShown == true })
        run.tap("menu_shopping")
        assertTrue(run.waitFor { "Books" in run.texts() })

        run.tapText("Books")
        run.followTo(ShoppingActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("The Little Prince", "Atlas of Remote Islands")) })
        run.tap(bookmarks().first())
        assertTrue(run.waitFor { run.backend.shopping.wishlist.isNotEmpty() })
        run.tap(bookmarks().first())
        assertTrue(run.waitFor { run.backend.shopping.wishlist.isEmpty() })
        run.tapText("The Little Prince")
        assertTrue(run.waitFor { "A hardcover edition with the author's drawings." in run.texts() })

        run.tap("bookmark_icon_layout")
        assertTrue(run.waitFor { "Added to the wish list" in run.texts() })
        assertEquals(listOf("The Little Prince"), run.backend.shopping.wishlist.map { it.article.title })
        run.tap("bookmark_icon_layout")
        assertTrue(run.waitFor { run.backend.shopping.wishlist.isEmpty() })
        run.tap("bookmark_icon_layout")
        assertTrue(run.waitFor { run.backend.shopping.wishlist.isNotEmpty() })

        run.back()
        run.back()
        run.follow()
        run.tapText("Wishlist")
        run.followTo(ShoppingActivity::class.java)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("Wish list", "The Little Prince")) })

        run.tap(bookmarks().single())
        run.tapDialogButton(run.top.getString(io.you.money.R.string.available_article_dialog_positive))
        assertTrue(run.waitFor { run.backend.shopping.wishlist.isEmpty() && "The Little Prince" !in run.texts() })
    }

    /** The bookmarks of the articles shown. */
    private fun bookmarks() = run.views(run.top.window.decorView).filter { it.id == io.you.money.R.id.bookmarkLayout && it.isShown }
}
