package ru.quasano.money.galraTra.csi.presentation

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
 * The CSI survey through the program: with the NPS survey answered before, the servers offer the CSI survey; the
 * wallet home, online, learns of it and shows its sheet when it shows again; the user picks 4, writes what to improve
 * and sends it: the sheet thanks the user and the server has the answer.
 */
@RunWith(RobolectricTestRunner::class)
class CsiSurveyTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun theCsiSurveyIsAnsweredFromTheHome() {
        run.backend.surveys.open.remove("nps-1")
        run.start()
        run.signIn()
        run.goOnline()
        run.waitFor { GalraTraFeatureComponentHolder.component.analyticsFeature.getPoll() != null }
        run.leave(1000)

        val manager = (run.top as FragmentActivity).supportFragmentManager
        run.waitFor { manager.findFragmentByTag("CsiFragment") != null }
        val sheet = (manager.findFragmentByTag("CsiFragment") as DialogFragment).dialog!!.window!!.decorView
        run.waitFor { "Close" in run.composeTexts(sheet) }
        assertEquals(listOf("Rate", "Rate the service", "1", "2", "3", "4", "5", "Very bad", "Very good", "Close"), run.composeTexts(sheet))

        run.tapCompose("4", sheet)
        assertTrue(run.composeTexts(sheet).containsAll(listOf("Good", "What can we improve?")))
        run.typeInCompose("Clear history", sheet)
        run.tapCompose("Send", sheet)
        run.waitFor { run.backend.surveys.answers.isNotEmpty() }

        assertEquals(listOf("Thank you!", "Your answers help us make the app better.", "Close"), run.composeTexts(sheet))
        assertEquals(listOf(SurveyCalls.PollAnswer("csi-1", "Csi", "Main", 4, "Clear history")), run.backend.surveys.answers)
    }
}
