package ru.quasano.money.milanor.questionnaires

import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.profile.presentation.UserProfileActivity

/**
 * Answering a questionnaire through the program: a questionnaire the servers publish to the profile's channel shows
 * its preview in the profile; tapped, it asks its questions one by one, each chosen answer is marked and goes to the
 * servers, and "Done" ends it with thanks.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun aQuestionnaireFromTheProfileIsAnswered() {
        val questionnaire = run.backend.content.publishQuestionnaire(
            "mobile-profile", "Your wallet", "Two questions",
            mapOf("How often do you pay?" to listOf("Daily", "Weekly"), "What do you pay for?" to listOf("Food", "Travel"))
        )
        run.start()
        run.signIn()
        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        run.waitFor { "Your wallet" in run.texts() }

        run.tapText("Your wallet")
        run.followTo(ContentContainerActivity::class.java)
        run.waitFor { "How often do you pay?" in run.texts() }
        run.tapText("Weekly")
        run.waitFor { run.textView("Next").isEnabled }
        // The chosen answer's check box shows another mark than the other answer's.
        fun mark(answer: String) = ((run.textView(answer) as CompoundButton).buttonDrawable as StateListDrawable).let {
            it.findStateDrawableIndex(it.state)
        }
        assertNotEquals(mark("Daily"), mark("Weekly"))
        run.tapText("Next")
        run.waitFor { "What do you pay for?" in run.texts() }
        run.tapText("Travel")
        run.waitFor { run.textView("Done").isEnabled }
        run.tapText("Done")

        assertTrue(run.waitFor { "Thank you!" in run.texts() })
        assertEquals(
            mapOf("How often do you pay?" to listOf("Weekly"), "What do you pay for?" to listOf("Travel")),
            run.backend.content.answers[questionnaire]
        )
    }
}
