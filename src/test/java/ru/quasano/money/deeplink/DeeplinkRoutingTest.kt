package ru.quasano.money.deeplink

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun
import ru.quasano.money.auth.jaldaLin.JaldaLinActivity
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity
import ru.quasano.money.notifications.pushes.FcmMessagingServiceImpl
import ru.quasano.money.view.SettingsActivity

/**
 * Links and pushes from outside the app, through the program as it runs: a link to the settings opened while signed
 * out shows the welcome screen, is kept through the sign-in and then followed to the settings; a push of the wallet's
 * servers, once tapped, opens the screen that its link names for the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRoutingTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aLinkIsFollowedAfterTheSignInAndATappedPushOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evtatia://settings")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(JaldaLinActivity::class.java, run.open(link).javaClass)
        run.signIn(screen = SettingsActivity::class.java)
        assertTrue("Sign out on all devices" in run.texts())

        val push = Bundle().apply {
            putString("from", "FCM_SENDER_ID")
            putString("type", "1")
            putString("title", "Favourites")
            putString("message", "Pay again in one tap")
            putString("deeplink", "evtatia://favorites")
        }
        Robolectric.buildService(FcmMessagingServiceImpl::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notification = shadowOf(App.getInstance().getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Favourites" }
        run.open(shadowOf(notification.contentIntent).savedIntent)
        run.followTo(FavoritesAndVelvirenActivity::class.java)
        assertTrue("Auto payments" in run.texts())
    }
}
