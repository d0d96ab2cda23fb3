package ru.quasano.money.identification.fns

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.identification.IdentificationMethodsActivity
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.view.WalletActivity

/**
 * Getting identified by passport through the tax service, through the program as it runs: an anonymous wallet's
 * statuses from the app's identification link, the named status's action, a person's passport details that the tax
 * service doesn't hold refused, the user's typed and the INN that the servers hold for them confirmed; the servers make
 * the account named, which the statuses then show, and the identified status's action lists the ways to get
 * identified.
 */
@RunWith(RobolectricTestRunner::class)
class FnsIdentificationTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun passportAndInnMakeTheAccountNamed() {
        // The servers hold a wallet whose owner has not been identified yet: it starts on the onboarding, left for home.
        run.backend.wallet.status = "anonymous"
        run.start()
        run.signIn(screen = OnboardingMainActivity::class.java)
        run.back()
        run.followTo(WalletActivity::class.java)

        openStatuses()
        assertTrue(run.texts().containsAll(listOf("Anonymous", "Your current status", "Named", "Identified")))
        run.tap(run.textView("Current status"))
        assertEquals(1, run.top.findViewById<ViewPager>(R.id.id_res2_r)!!.currentItem)
        run.tap(run.textView("Named status available"))
        @Suppress("UNCHECKED_CAST")
        run.followTo(Class.forName("ru.quasano.money.identification.fns.IdentificationFnsActivity") as Class<Activity>)

        assertTrue(run.waitFor { "Continue" in run.texts() })
        run.type("Sidorov", "Pavel", "Andreevich", "1990-03-07", "4612654321", "2010-03-20")
        val next = run.textView("Continue")
        assertTrue(run.waitFor { next.isEnabled })
        run.tap(next)
        assertTrue(run.waitFor { "The tax service could not confirm your details. Check them and try again" in run.texts() })
        run.type("Petrov", "Ivan", "Sergeevich", "1985-04-12", "4510123456", "2005-05-20")
        assertTrue(run.waitFor { next.isEnabled })
        run.tap(next)
        assertTrue(run.waitFor { "Taxpayer number 500100732259 was found by your passport details" in run.texts() })
        assertTrue(run.texts().containsAll(listOf("Petrov", "Ivan")))
        run.top.findViewById<RecyclerView>(R.id.ident_fns_confirm_personal_data_fragment_recycler_view)!!.scrollToPosition(4)
        assertTrue(run.waitFor { run.texts().containsAll(listOf("12.04.1985", "4510 123456")) })
        run.tap("next")
        assertTrue(run.waitFor { "Identification started" in run.texts() })
        assertEquals("named", run.backend.wallet.status)
        run.back()

        openStatuses()
        assertEquals("Your current status", run.texts().let { it[it.indexOf("Named") + 1] })
        // The user has let the app know the device's location, which the ways to get identified are chosen by.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        run.tap(run.textView("Identified status available"))
        run.followTo(IdentificationMethodsActivity::class.java)
        assertTrue(run.waitFor { "Sber ID" in run.texts() })
        assertTrue(run.texts().containsAll(listOf("Online", "Sber ID", "In person", "At a partner's office")))
    }

    /** Opens the app's identification link: the account's statuses show, one a page. */
    private fun openStatuses() {
        run.open(Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://identification_methods")))
        run.followTo(IdentificationStatusesActivity::class.java)
        assertTrue(run.waitFor { "Current status" in run.texts() || "Identified status available" in run.texts() })
    }
}
