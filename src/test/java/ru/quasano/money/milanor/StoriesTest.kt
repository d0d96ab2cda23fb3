package ru.quasano.money.milanor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.profile.presentation.UserProfileActivity

/**
 * Watching a story through the program: a story the servers publish to the profile's channel shows its preview in the
 * profile; tapped, it opens with its title and text, the servers learn it was viewed, and "Useful" tells them it was
 * liked.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun aStoryFromTheProfileIsViewedAndFoundUseful() {
        val story = run.backend.content.publish("mobile-profile", "Cashback week", "Pay by card and get 5% back")
        run.start()
        run.signIn()
        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        run.waitFor { "Cashback week" in run.texts() }

        run.tapText("Cashback week")
        run.followTo(ContentContainerActivity::class.java)
        run.waitFor { "Useful" in run.texts() }
        assertTrue(run.texts().containsAll(listOf("Cashback week", "Pay by card and get 5% back", "Useful", "Not useful")))
        run.waitFor { run.backend.content.actions[story] != null }

        run.tapText("Useful")
        run.waitFor { run.backend.content.actions[story].orEmpty().size > 1 }
        assertEquals(listOf("View", "Like"), run.backend.content.actions[story])
    }
}
