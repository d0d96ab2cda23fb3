package ru.quasano.money.deeplink

import android.content.Intent
import android.net.Uri
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.entryPoint.presentation.EntryPointActivity
import ru.quasano.money.search.SearchActivity

/**
 * A deep link through the program's router under its own application (App): the launcher gets the router from the
 * application graph, and a search link opens the search screen with the link's query.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRoutingTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun aSearchLinkOpensTheSearchScreenWithItsQuery() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val launcher = Robolectric.buildActivity(EntryPointActivity::class.java).create().get()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://search/taxi"))

        launcher.intentHandler.handle(launcher, link)

        val opened = shadowOf(launcher).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component!!.className)
        assertEquals("taxi", opened.getStringExtra("query"))
    }
}
