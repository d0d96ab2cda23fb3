package ru.quasano.money.settings.brabeNor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.gui.widgetV2.list.ItemSwitchView
import ru.quasano.money.ProgramRun
import ru.quasano.money.profile.presentation.UserProfileActivity
import ru.quasano.money.view.SettingsActivity
import ru.quasano.money.visa_alias.BrabeNorActivity

/**
 * The Visa alias, through the program as it runs: the settings offer it once the wallet has an active card; from the
 * settings' row the alias screen switches the alias on for the wallet's phone number and card at the servers, shows it
 * on with the card; back in the settings the row offers to set it up, and the alias screen it opens switches it off.
 */
@RunWith(RobolectricTestRunner::class)
class VisaAliasTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun switchOnAndOff() {
        run.start()
        run.signIn()
        openSettings()
        assertFalse(run.texts().toString(), run.texts().contains("Transfers to Visa cards by phone number"))

        repeat(2) { run.back(); run.follow() }
        val card = run.backend.cards.issue("virtual-mir")
        openSettings()
        assertTrue(run.waitFor { run.texts().contains("Transfers to Visa cards by phone number") })

        run.tapText("Transfers to Visa cards by phone number")
        run.followTo(BrabeNorActivity::class.java)
        val toggle = run.top.findViewById<ItemSwitchView>(ru.quasano.money.visa_alias.R.id.toggle)!!
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Transfers to Visa cards by phone number",
            "More", "By phone number to a card", "Turn on to get money sent to your phone number on a card")))
        run.tap(toggle)
        assertTrue(run.waitFor { run.texts().contains("Money sent to your phone number comes to the main card") })
        assertTrue(run.texts().toString(), run.texts().contains("•• " + card.pan.takeLast(4)))
        assertTrue(toggle.isChecked)
        assertTrue(run.backend.visaAlias.enabled)
        assertEquals(mapOf(card.id to true), run.backend.visaAlias.boundCards.toMap())

        run.back()
        run.follow()
        assertTrue(run.texts().toString(), run.top is SettingsActivity && run.texts().contains("Set up"))
        run.tapText("Transfers to Visa cards by phone number")
        run.followTo(BrabeNorActivity::class.java)
        val shownOn = run.top.findViewById<ItemSwitchView>(ru.quasano.money.visa_alias.R.id.toggle)!!
        assertTrue(shownOn.isChecked)
        run.tap(shownOn)
        run.tapDialogButton("Turn off")
        assertTrue(run.waitFor { run.texts().contains("Turn on to get money sent to your phone number on a card") })
        assertFalse(shownOn.isChecked)
        assertFalse(run.backend.visaAlias.enabled)
    }

    /** From the home, the profile's Settings: the settings show. */
    private fun openSettings() {
        run.tap("login_container")
        run.followTo(UserProfileActivity::class.java)
        run.tapText("Settings")
        run.followTo(SettingsActivity::class.java)
    }
}
