package ru.quasano.money.migration_account

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.migration_update.MigrationUpdateActivity

/**
 * The update that the servers require, through the program: the app, online, stores the remote configuration that
 * asks for a newer version; started again, past the access code, it shows only the update screen, whose "Update the
 * app" opens the app's page in the store.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {

    private val run = ProgramRun()

    @After
    fun close() = run.close()

    @Test
    fun anOlderAppIsSentToTheStore() {
        run.start()
        run.signIn()
        run.backend.sbp.requiredVersion = "12.0.0"
        run.backend.sbp.updatePackage = run.top.packageName
        run.goOnline()
        assertTrue(run.waitFor { App.getInstance().getSharedPreferences("remote_config", 0).contains("appUpdate") })

        run.restart()
        run.typeAccessCode("1357")
        run.followTo(MigrationUpdateActivity::class.java)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Time to update", "Update the app")))
        run.tap(run.textView("Update the app"))

        assertTrue(run.waitFor { shadowOf(run.top).peekNextStartedActivity() != null })
        val store = shadowOf(run.top).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=${run.top.packageName}"), store.data)
    }
}
