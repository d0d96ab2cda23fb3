package ru.quasano.sdk.fines

import android.app.Activity
import android.app.Application
import android.os.Looper
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity
import ru.quasano.sdk.fines.presentation.settings.money.SettingsFragment

/**
 * Managing the fines documents, opened the way the app opens it: after the app's SDK set-up, the SDK's settings
 * launcher starts the SDK's activity, which shows the documents' settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FinesSettingsTest {

    @Test
    fun theSettingsLauncherShowsTheDocumentsScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val closedPort = ServerSocket(0).use { it.localPort }
        YooFinesSDK.init(host)
        YooFinesSDK.setDefaultSession(host.packageName)
        YooFinesSDK.setTokenProvider { "http://localhost:$closedPort/" }

        YooFinesSDK.startSettings(host, "token", "instance", 7)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(YooFinesActivity::class.java.name, started.intent.component!!.className)
        val activity = Robolectric.buildActivity(YooFinesActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingsFragment })
    }
}
