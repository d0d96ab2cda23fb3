package ru.quasano.money.favorites

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.FavoriteCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.quasano.money.ProgramRun
import ru.quasano.money.favorites.adapter.FavoritesAdapter
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity

/**
 * The favourites in edit mode, from the program's start: the home's Favourites offers Edit, which turns to Done, and a
 * favourite dragged by its handle to another place stays there, the rows in the order the list holds, while one dropped
 * where it was picked up moves nothing; Done saves the order at the servers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProgramRun.StackStarts::class])
class FavoritesEditTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aFavouriteIsDraggedToAnotherPlaceInEditMode() {
        run.start()
        run.signIn()
        for (name in listOf("Ann", "Bob", "Cat")) {
            run.backend.favorites.favorites +=
                FavoriteCalls.Favorite(name, "op-$name", "$name's phone", "Mobile operator One", "repeat-$name", emptyMap())
        }
        run.tap("favorites_title")
        run.followTo(FavoritesAndVelvirenActivity::class.java)
        assertTrue(run.waitForFrames { "Cat's phone" in run.texts() && "Edit" in run.texts() })
        run.tapText("Edit")
        assertTrue(run.waitForFrames { "Done" in run.texts() })

        val list = run.views(run.top.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is FavoritesAdapter }
        val adapter = list.adapter as FavoritesAdapter
        val touch = FavoritesAdapter::class.java.getDeclaredField("touchCallback").apply { isAccessible = true }
            .get(adapter) as ItemTouchHelper.Callback
        fun title(row: View) = run.views(row).filterIsInstance<TextView>().first { it.text.endsWith("phone") }.text.toString()
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)
        // Drags the row at the first position by its handle over each next one, a row at a time, and drops it.
        fun drag(vararg positions: Int) {
            val held = title(row(positions.first())!!.itemView)
            positions.toList().zipWithNext { from, to ->
                touch.onMove(list, row(from)!!, row(to)!!)
                assertTrue(run.waitForFrames { row(to)?.itemView?.let(::title) == held })
            }
            touch.clearView(list, row(positions.last())!!)
        }
        fun shows(vararg names: String) {
            val order = names.map { "$it's phone" }
            assertTrue(run.waitForFrames { adapter.currentList.map { it.title } == order && !list.hasPendingAdapterUpdates() })
            assertEquals(order, (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map(::title))
        }

        drag(0, 1, 2)
        shows("Bob", "Cat", "Ann")
        // A row dropped where it was picked up moves nothing, nor the row dragged after it.
        drag(0, 1, 0)
        shows("Bob", "Cat", "Ann")
        drag(1, 2)
        shows("Bob", "Ann", "Cat")
        // Done saves the new order at the servers and leaves edit mode.
        run.tapText("Done")
        assertTrue(run.waitForFrames { "Edit" in run.texts() })
        assertEquals(listOf("Bob", "Ann", "Cat"), run.backend.favorites.favorites.map { it.id })
    }
}
