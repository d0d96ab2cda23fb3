package ru.quasano.money.galraTra

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.SurveyCalls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.quasano.money.ProgramRun
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder

/**
 * Feedback through the program: the wallet home, online, learns of the open NPS survey; the next time the home shows,
 * the survey's sheet asks for a score, the user picks 9, writes why and sends it: the sheet thanks the user and the
 * server has the answer.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSurveyTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun theNpsSurveyIsAnsweredFromTheHome() {
        run.start()
        run.signIn()
        run.goOnline()
        run.waitFor { GalraTraFeatureComponentHolder.component.analyticsFeature.getPoll() != null }
        run.leave(1000)

        val manager = (run.top as FragmentActivity).supportFragmentManager
        run.waitFor { manager.findFragmentByTag("NpsFragment") != null }
        val sheet = (manager.findFragmentByTag("NpsFragment") as DialogFragment).dialog!!.window!!.decorView
        run.waitFor { "Close" in run.composeTexts(sheet) }
        assertTrue(run.composeTexts(sheet).contains("How likely are you to recommend us to a friend?"))

        run.tapCompose("9", sheet)
        run.typeInCompose("Quick transfers", sheet)
        run.tapCompose("Send", sheet)
        run.waitFor { run.backend.surveys.answers.isNotEmpty() }

        assertEquals(listOf("Thank you!", "Your answers help us make the app better.", "Close"), run.composeTexts(sheet))
        assertEquals(listOf(SurveyCalls.PollAnswer("nps-1", "B2cNps", "Main", 9, "Quick transfers")), run.backend.surveys.answers)
    }
}
