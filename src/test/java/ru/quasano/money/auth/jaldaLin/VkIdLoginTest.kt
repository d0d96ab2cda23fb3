package ru.quasano.money.auth.jaldaLin

import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.main.VkClientAuthActivity
import io.you.money.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.quasano.money.App
import ru.quasano.money.ProgramRun

/**
 * Job 50, logging in with VK ID from the welcome screen: its login sheet offers VK ID, which the servers' configuration
 * makes available, and once confirmed, opens the VK login SDK as the auth SDK's VK ID step sets it up.
 */
@RunWith(RobolectricTestRunner::class)
class VkIdLoginTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun vkIdOpensTheVkLogin() {
        run.start()
        run.goOnline()
        // The servers' configuration, which the app asks for once online, offers login with social accounts.
        assertTrue(run.waitFor { App.getInstance().getSharedPreferences("remote_config", 0).contains("identificationAfterRegistration") })
        run.tap("login_button")
        run.waitFor { ShadowDialog.getLatestDialog() != null }
        val accounts = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.ViewIds.social_accounts_view)!!
        assertTrue("${accounts.isShown} ${accounts.childCount}", run.waitFor { accounts.isShown && accounts.childCount == 1 })
        run.tap(accounts.getChildAt(0))
        assertTrue(run.waitFor { "Sign in with the social network ID?" in run.dialogTexts() })
        run.tapDialogButton("Sign in")
        val vkLogin = run.followTo(VkClientAuthActivity::class.java)
        assertTrue(run.waitFor { vkLogin.supportFragmentManager.findFragmentByTag("CHOOSE_METHOD")?.isVisible == true })
    }
}
